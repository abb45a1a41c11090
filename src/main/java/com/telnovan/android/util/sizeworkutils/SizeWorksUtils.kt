/*
 * Builds picker labels that flag a recommended option with a bullet, and formats custom size
 * values. getFitArray and getSizeArray give every option the same tab padding and put the bullet
 * only in matching entries. setValueToCustomSizes picks its rounding and suffix from the current
 * user's measurement units.
 */
package com.telnovan.android.util.sizeworkutils

import android.annotation.SuppressLint
import android.widget.TextView

import com.telnovan.android.data.model.parse.User

import java.util.ArrayList

import kotlin.math.round

object SizeWorksUtils {
    fun getFitArray(
        valueRecommended: String, valueRecommend: Array<String>,
        valueToShow: Array<String>
    ): Array<String> {
        val list = ArrayList<String>();
        // Entries are paired by index, so valueToShow must be at least as long as valueRecommend;
        // every equal entry is marked.
        for (i in valueRecommend.indices) {
            if (valueRecommend[i] == valueRecommended) {
                list.add(valueToShow[i] + "\t•\t")
            } else {
                list.add(valueToShow[i] + "\t   \t")
            }
        }
        return list.toTypedArray()
    }

    fun getSizeArray(valueRecommended: Int): Array<String> {
        val list = ArrayList<String>();
        // Always 100 labels for 1..100, so a recommendation outside that range marks none.
        for (i in 1..100) {
            if (valueRecommended == i) {
                list.add("\t •\t$i")
            } else {
                list.add("\t   \t$i")
            }
        }
        return list.toTypedArray()
    }

    private fun getFitValueForCustomSizes(value: String): String {
        // Takes the two characters after the first dot, so "12.50" gives 50 and returns "5". Fewer
        // than two digits after the dot throws, and 35, 65 or 90 and above fall to "0".
        val fitValue =
            value.substring(value.indexOf(".") + 1, value.indexOf(".") + 3)
        val intValue = fitValue.toInt()
        when {
            ((intValue in 16..34)) -> {
                return "25"
            }
            (intValue in 36..64) -> {
                return "5"
            }
            (intValue in 66..89) -> {
                return "75"
            }
            else -> {
                return "0"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setValueToCustomSizes(value: Double, textView: TextView) {
        if (User.current().measurementUnits == User.MeasurementUnits.SI) {
            // Scales by 2.54 and rounds to the nearest half, so 10.3 gives 26.0. The other branch
            // rounds to quarters, so 10.3 gives 10.25.
            textView.text =
                (round(value * 2.54 * 2) / 2).toString() + User.current().measurementUnits.disValue
        } else {
            textView.text =
                (round(value * 4) / 4).toString() + User.current().measurementUnits.disValue
        }
    }
}
