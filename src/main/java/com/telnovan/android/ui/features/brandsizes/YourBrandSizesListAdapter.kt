/*
 * Binds a list of brand-size records to rows showing a round brand logo, category, brand name,
 * size and a colored fit line with a percentage. Assigning data replaces the list and redraws
 * every row. Each row passes its record to onItemClickListener when tapped. The fit share is
 * rounded by roundOffDecimal, then scaled to a whole percent.
 */
package com.telnovan.android.ui.features.brandsizes

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.loadCircleImage
import java.text.NumberFormat
import kotlin.math.roundToInt

class YourBrandSizesListAdapter :
    RecyclerView.Adapter<YourBrandSizesListAdapter.YourBrandSizesListHolder>() {
    var context: Context? = null
    var onItemClickListener: ((WomanBrandSizes) -> Unit)? = null

    /**
     * Every assignment rebinds all rows, even unchanged ones, because the setter sends one full
     * change notice.
     */
    var data: List<WomanBrandSizes> = arrayListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = data.size


    // Rounds to two decimals using the default locale for both formatting and parsing
    fun roundOffDecimal(number: Double): Double {
        val instance = NumberFormat.getInstance()
        // Both steps use the default locale, so the decimal separator that format writes is the
        // one that parse accepts. For example, 0.256 becomes "0.26" and then 0.26.
        return instance.parse(String.format("%.2f", number))!!.toDouble()
    }


    override fun onBindViewHolder(holder: YourBrandSizesListHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YourBrandSizesListHolder =
        YourBrandSizesListHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.p_row_your_brand_sizes,
                parent,
                false
            )
        )

    /**
     * The holder is an inner class, so it can read the adapter's onItemClickListener and
     * roundOffDecimal.
     */
    inner class YourBrandSizesListHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val ivBrandImage: ImageView = itemView.findViewById(R.id.iv_profile_image)
        private val tvBrandName: TextView = itemView.findViewById(R.id.tv_brand_name)
        private val tvBrandType: TextView = itemView.findViewById(R.id.tv_brand_type)
        private val tvSize: TextView = itemView.findViewById(R.id.tv_size)
        private val tvFit: TextView = itemView.findViewById(R.id.tv_fit)
        private val divider: View = itemView.findViewById(R.id.divider)

        fun bind(listItem: WomanBrandSizes) {
            // Holders are recycled. A holder that once showed row 0 would keep its divider hidden
            // unless it is made visible again here.
            if (absoluteAdapterPosition == 0) divider.hide() else divider.visibility = View.VISIBLE
            // The logo URL is the CDN base joined directly to the record's logo path, and
            // R.drawable.placeholder is passed as the fallback image.
            ivBrandImage.loadCircleImage(
                "${TelnoVanConfig.baseCdnUrl}${listItem.brandLogoUrl}",
                R.drawable.placeholder
            )
            tvBrandType.text = listItem.categoryLabelHuman
            tvBrandName.text = listItem.brandName
            tvSize.text = listItem.sizeValue
            // The fit shares are fractions. For example, 0.254 rounds to 0.25 and shows as "25%".
            // The scaled value is rounded to the nearest whole percent.
            tvFit.text = listItem.fitDescription+" - "+(roundOffDecimal(listItem.fitPercentage) * 100).roundToInt()+"%"
            // The stored color has no leading '#', so one is added. If the text is not a valid
            // color, parseColor throws while the row is being bound.
            tvFit.setTextColor(Color.parseColor("#" + listItem.fitDescriptionColor))
            // The listener is read at tap time, so it can be set after the adapter is created.
            // Each bind replaces the row's click handler with one for the current record.
            itemView.setOnClickListener {
                onItemClickListener?.invoke(listItem)
            }
        }
    }
}
