/*
 * Renders brand size tiles in a RecyclerView, with small gaps between the first four cells. The
 * caller sets context, the tile dimensions and a click callback, then assigns data, whose setter
 * redraws the whole list. Each item's type picks one of two looks inside the same inflated layout.
 * Type -1 shows a brand's logo, name, category label and size on a background chosen by category.
 * Any other type shows a "view all" tile with an optional count, and tapping it calls
 * onItemClickListener. Logos load through Glide from the CDN base URL joined with the item's
 * relative path.
 */
package com.telnovan.android.ui.features.measurements

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.widget.LinearLayout
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.adapter.YourBrandSizesItem
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show

/**
 * The adapter class for the RecyclerView, contains the brand size items.
 */
class BestFittingBrandSizesAdapter :
    RecyclerView.Adapter<BestFittingBrandSizesAdapter.BestFittingBrandSizesListHolder>() {
    /**
     * Called only by the "view all" tile; brand size tiles get no click handler here.
     */
    var onItemClickListener: (() -> Unit)? = null
    /**
     * Must be set before any row binds, because bind dereferences it with !! for strings and
     * drawables.
     */
    var context: Context? = null
    /**
     * itemWidth and itemHeight become the pixel width and height of every tile's layout params,
     * and both default to zero.
     */
    var itemWidth = 0
    var itemHeight = 0

    /**
     * Gets the number of items to show.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Assigning a new list redraws every row, because notifyDataSetChanged gives no finer change
     * information.
     */
    @set:SuppressLint("NotifyDataSetChanged")
    var data: List<YourBrandSizesItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The item's type is reported as the view type, but onCreateViewHolder ignores it and inflates
     * one layout for all types.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestFittingBrandSizesListHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.best_fitting_brand_sizes_item, parent, false)
        return BestFittingBrandSizesListHolder(view)
    }

    override fun onBindViewHolder(holder: BestFittingBrandSizesListHolder, position: Int) {
        holder.bind(data[position])

    }

    /**
     * Represents a view holder to display the item.
     */
    inner class BestFittingBrandSizesListHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val ivBrand: ImageView = itemView.findViewById(R.id.iv_brand_logo)
        private val clBackground: ConstraintLayout = itemView.findViewById(R.id.cl_background)
        private val tvBrandName: TextView = itemView.findViewById(R.id.tv_brand_name)
        private val tvType: TextView = itemView.findViewById(R.id.tv_type)
        private val tvSize: TextView = itemView.findViewById(R.id.tv_size)
        private val tvCount: TextView = itemView.findViewById(R.id.tv_count)
        private val tvViewAll: TextView = itemView.findViewById(R.id.tv_view_all)
        private val iv_arrow_all: ImageView = itemView.findViewById(R.id.iv_arrow_all)

        fun bind(listItem: YourBrandSizesItem) {


            // Fresh params on each bind, so a recycled view does not keep margins from a previous
            // position.
            val margin = LinearLayout.LayoutParams(itemWidth, itemHeight)

            // Positions 0 to 3 get 5-pixel margins only on their inner sides, so the gaps fall
            // between neighbouring cells of a two-by-two arrangement. For example, position 0 gets
            // right and bottom margins and position 3 gets left and top. Positions past 3 keep
            // zero margins.
            when (absoluteAdapterPosition) {
                0 -> {
                    margin.setMargins(0, 0, 5, 5)
                }
                1 -> {
                    margin.setMargins(5, 0, 0, 5)
                }
                2 -> {
                    margin.setMargins(0, 5, 5, 0)
                }
                3 -> {
                    margin.setMargins(5, 5, 0, 0)
                }
            }

            clBackground.layoutParams = margin

            // Type -1 is a single brand size; any other type is the "view all" tile
            if (listItem.type == -1) {

                ivBrand.show()
                tvBrandName.show()
                tvType.show()
                tvSize.show()
                tvCount.hide()
                tvViewAll.hide()
                iv_arrow_all.hide()

                // For type -1, womenBrandSize must be non-null, or the !! throws. An empty logo
                // path hides the image instead of requesting the bare CDN URL.
                if (listItem.womenBrandSize!!.brandLogoWatermarkUrl.isNotEmpty()) {
                    ivBrand.justLoadImageNoCacheNoPlaceholder("${TelnoVanConfig.baseCdnUrl}${listItem.womenBrandSize!!.brandLogoWatermarkUrl}")
                } else {
                    ivBrand.hide()
                }

                tvBrandName.text = listItem.womenBrandSize!!.brandName
                tvType.text = listItem.womenBrandSize!!.categoryLabelHuman
                tvSize.text = listItem.womenBrandSize!!.sizeValue

                // Category values other than these three leave the background as it already was.
                when (listItem.womenBrandSize!!.category) {
                    "bottomSize" -> {
                        clBackground.background = ContextCompat.getDrawable(context!!, R.drawable.round_corner_bottom)
                    }
                    "topSize" -> {
                        clBackground.background = ContextCompat.getDrawable(context!!, R.drawable.round_corner_top)
                    }
                    "dressSize" -> {
                        clBackground.background = ContextCompat.getDrawable(context!!, R.drawable.round_corner_dress)
                    }
                }


            } else {

                ivBrand.hide()
                tvBrandName.hide()
                tvType.hide()
                tvSize.hide()

                tvCount.show()
                tvViewAll.show()
                iv_arrow_all.show()

                // A positive type is treated as a count. For example, type 7 shows "7" followed by
                // the plus string. Zero and negative values other than -1 show the plain "view
                // all" label.
                if (listItem.type > 0) {
                    tvCount.text = listItem.type.toString() + context!!.getString(R.string.best_fitting_brands_survey_view_all_plus)
                } else {
                    tvCount.text = context!!.getString(R.string.best_fitting_brands_survey_view_all)
                }

                clBackground.background = ContextCompat.getDrawable(context!!, R.drawable.best_fitting_brand_view_all)
                clBackground.setOnClickListener { onItemClickListener?.invoke() }
            }

        }
    }

    /**
     * Loads the URL into this ImageView through Glide with the disk cache turned off, and shows
     * image_placeholder until the image arrives.
     */
    fun ImageView.justLoadImageNoCacheNoPlaceholder(url: String?) {
        val request = Glide.with(context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE) as RequestBuilder<*>
        request.placeholder(R.drawable.image_placeholder).into(this)
    }
}
