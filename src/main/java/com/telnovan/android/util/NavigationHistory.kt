package com.telnovan.android.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The bottom-navigation items selected so far, oldest first; null while nothing was pushed.
 */
@Parcelize
class NavigationHistory(private val items: ArrayList<Int> = ArrayList()) : Parcelable {
    val lastSelectedItem: Int?
        get() = items.lastOrNull()

    fun pushItem(item: Int) {
        items.add(item)
    }
}
