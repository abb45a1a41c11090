/*
 * Shows partner shops as rows in a RecyclerView, with a card that can be expanded and collapsed.
 * Each row is filled by holder.bind. It sets the click listeners, loads the tile image from the
 * CDN base URL plus the partner's path, fills in the texts, then restores the expansion and link
 * state. The expanded flag is stored on the PartnersShopItem itself, so it survives holder
 * recycling and rebinds. The adapter's context must be set before binding, because every string
 * and colour in setUIData is read through it.
 */
package com.telnovan.android.ui.features.partners

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.adapter.PartnersShopItem
import com.telnovan.android.ui.common.extensions.view.justLoadImageWhitBlackPlaceholder
import com.telnovan.android.ui.common.extensions.view.loadUrlWithCallbackAndBlur
import com.telnovan.android.ui.features.collapse
import com.telnovan.android.ui.features.expand

class PartnersAdapter : RecyclerView.Adapter<PartnersAdapter.PartnersShopListHolder>() {

    /**
     * Called with the bound item from the row root and from five child views. While it is null,
     * those clicks do nothing.
     */
    var onItemClickListener: ((item: PartnersShopItem) -> Unit)? = null
    /**
     * Only assigning a new list redraws the rows. Adding to or removing from the current list in
     * place does not notify the RecyclerView.
     */
    var data: MutableList<PartnersShopItem> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value; notifyDataSetChanged()
        }
    /**
     * Read only by setUIData. While it is null, the linked/unlinked texts are set to null and
     * their colours stay unchanged.
     */
    var context: Context? = null

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: PartnersShopListHolder, position: Int) {
        // run makes the item at this position the receiver, so the click lambda below keeps that
        // item and not the position.
        this@PartnersAdapter.data[position].run {
            holder.bind(this)
            holder.itemView.setOnClickListener { onItemClickListener?.invoke(this) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnersShopListHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_partner_shop, parent, false)
        return PartnersShopListHolder(layout)
    }

    /**
     * Inner, so the holder can reach the adapter's onItemClickListener and context.
     */
    inner class PartnersShopListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder and reused on every later bind.
         */
        private val cvExpanded: CardView = itemView.findViewById(R.id.cvExpanded)
        private val cvMain: CardView = itemView.findViewById(R.id.cvMain)
        private val ivPartnerImageBlurred: ImageView = itemView.findViewById(R.id.ivPartnerImageBlurred)
        private val ivPartnerImage: ImageView = itemView.findViewById(R.id.ivPartnerImage)
        private val ivMeasurement: ImageView = itemView.findViewById(R.id.ivMeasurement)
        private val ivInfo: ImageView = itemView.findViewById(R.id.ivInfo)
        private val ivMeasurementExpanded: ImageView = itemView.findViewById(R.id.ivMeasurementExpanded)
        private val ivLinkExpanded: ImageView = itemView.findViewById(R.id.ivLinkExpanded)
        private val tvPartnerExpandedDesc: TextView = itemView.findViewById(R.id.tvPartnerExpandedDesc)
        private val tvPartnerName: TextView = itemView.findViewById(R.id.tvPartnerName)
        private val tvPartnerDesc: TextView = itemView.findViewById(R.id.tvPartnerDesc)
        private val tvMeasurementLinkType: TextView = itemView.findViewById(R.id.tvMeasurementLinkType)
        private val tvMeasurementLink: TextView = itemView.findViewById(R.id.tvMeasurementLink)

        private fun addListeners(listItem: PartnersShopItem) {
            // The info icon toggles the expanded card; every other part forwards the click
            ivInfo.setOnClickListener { onInfoClick(listItem, it) }
            cvMain.setOnClickListener { this@PartnersAdapter.onItemClickListener?.invoke(listItem) }
            cvExpanded.setOnClickListener { this@PartnersAdapter.onItemClickListener?.invoke(listItem) }
            ivLinkExpanded.setOnClickListener { this@PartnersAdapter.onItemClickListener?.invoke(listItem) }
            ivMeasurement.setOnClickListener { this@PartnersAdapter.onItemClickListener?.invoke(listItem) }
            ivMeasurementExpanded.setOnClickListener { this@PartnersAdapter.onItemClickListener?.invoke(listItem) }
        }

        /**
         * Flips the item's flag, animates the card to match and stores the new value back on the
         * item. For example, false becomes true: the card expands, true is returned and saved, so
         * the next bind of this item keeps it open.
         */
        fun onInfoClick(listItem: PartnersShopItem, view: View) {
            listItem.expanded = toggleLayout(
                !listItem.expanded, cvExpanded
            )
        }

        /**
         * Both branches set the same seven views, so a recycled holder keeps none of the other
         * state's icons, texts or colours.
         */
        private fun setUIData(listItem: PartnersShopItem) {
            if (!listItem.isLinked) {
                tvPartnerDesc.text = this@PartnersAdapter.context?.getString(R.string.partner_no_info_yet)
                ivMeasurement.setBackgroundResource(R.drawable.measurement_icon)
                ivMeasurementExpanded.setBackgroundResource(R.drawable.measurement_icon)
                this@PartnersAdapter.context?.resources?.getColor(R.color.linkTypeNotLink, null)?.let {
                    tvMeasurementLinkType.setTextColor(it)
                }
                ivLinkExpanded.setBackgroundResource(R.drawable.ic_measurement_partner)
                tvMeasurementLink.text = this@PartnersAdapter.context?.getString(R.string.measurement_not_linked)
                tvMeasurementLinkType.text = this@PartnersAdapter.context?.getString(R.string.link_type_not_linked)
                this@PartnersAdapter.context?.resources?.getColor(R.color.textColorLink, null)?.let {
                    tvMeasurementLink.setTextColor(it)
                }
            } else {
                tvPartnerDesc.text = this@PartnersAdapter.context?.getString(R.string.auto_interlink_available)
                ivMeasurement.setBackgroundResource(R.drawable.measurement_linked_icon)
                ivMeasurementExpanded.setBackgroundResource(R.drawable.measurement_linked_icon)
                this@PartnersAdapter.context?.resources?.getColor(R.color.linkTypeAuto, null)?.let {
                    tvMeasurementLinkType.setTextColor(it)
                }
                ivLinkExpanded.setBackgroundResource(R.drawable.ic_measurement_pos)
                tvMeasurementLink.text = this@PartnersAdapter.context?.getString(R.string.measurement_linked)
                tvMeasurementLinkType.text = this@PartnersAdapter.context?.getString(R.string.link_type_auto)
                this@PartnersAdapter.context?.resources?.getColor(R.color.textColorLightBlue, null)?.let {
                    tvMeasurementLink.setTextColor(it)
                }
            }
        }

        /**
         * Returns its input unchanged, so onInfoClick can assign the result straight back to the
         * item. The info icon switches drawable together with the card.
         */
        private fun toggleLayout(isExpanded: Boolean, layoutExpand: View): Boolean {
            isExpanded.let {
                if (it) {
                    ivInfo.setBackgroundResource(R.drawable.ic_info_expanded)
                    layoutExpand.expand()
                } else {
                    ivInfo.setBackgroundResource(R.drawable.ic_info_item)
                    layoutExpand.collapse()
                }
            }

            return isExpanded
        }

        fun bind(listItem: PartnersShopItem) {
            addListeners(listItem)
            // The blurred background and the sharp tile use the same URL. A null path leaves both
            // image views as they were from an earlier bind.
            listItem.partner.tileImageUrl?.let { ivPartnerImageBlurred.loadUrlWithCallbackAndBlur(TelnoVanConfig.baseCdnUrl + it) }
            listItem.partner.tileImageUrl?.let { ivPartnerImage.justLoadImageWhitBlackPlaceholder(TelnoVanConfig.baseCdnUrl + it) }
            // A null name or description leaves the text from an earlier bind in place.
            listItem.partner.frontendName?.let { tvPartnerName.text = it }
            listItem.partner.descriptionCopy?.let { tvPartnerExpandedDesc.text = it }
            // The info icon and the expanded card follow listItem.expanded on every bind.
            toggleLayout(listItem.expanded, cvExpanded)
            // Runs last, after the listeners and the expansion state, and picks one of two looks
            // from isLinked.
            setUIData(listItem)
        }
    }

}
