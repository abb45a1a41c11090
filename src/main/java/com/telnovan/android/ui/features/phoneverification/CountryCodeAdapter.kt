/*
 * Shows a list of countries, one row each with flag, name and dial code, and reports which row the
 * user tapped. Rows only display what `data` holds, so the screen changes by assigning a new list.
 * Taps go through `onItemClickListener`, which the host sets.
 */
package com.telnovan.android.ui.features.phoneverification

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telnovan.android.R

import java.util.ArrayList

class CountryCodeAdapter : RecyclerView.Adapter<CountryCodeAdapter.CountryCodeHolder>() {
    /**
     * Assigning a list, even a filtered copy, replaces the whole list and redraws every row, since
     * no finer change events are sent.
     */
    var data: List<CountryCodeItem> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var context: Context? = null
    /**
     * Stays null until the host sets it; taps made before that are ignored.
     */
    var onItemClickListener:((data: CountryCodeItem) -> Unit)? = null
    override fun onBindViewHolder(holder: CountryCodeHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_country_code, parent, false)
        return CountryCodeHolder(view)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Inner so that each row can reach the adapter's current `onItemClickListener`.
     */
    inner class CountryCodeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvCountryFlag: TextView = itemView.findViewById(R.id.tvTypeIcon)
        private val tvCountryName: TextView = itemView.findViewById(R.id.tvTypeName)
        private val tvCountryPhoneCode: TextView = itemView.findViewById(R.id.tvCountryPhoneCode)

        fun bind(data: CountryCodeItem) {
            tvCountryFlag.text = data.flag
            tvCountryName.text = data.name
            tvCountryPhoneCode.text = data.dial_code
            // Set again on every bind, so a recycled row reports the item it shows now and not an
            // earlier one.
            itemView.setOnClickListener {
                onItemClickListener?.invoke(data)
            }
        }
    }
}
