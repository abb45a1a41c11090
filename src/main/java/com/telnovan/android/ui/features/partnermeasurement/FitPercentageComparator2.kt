/*
 * Sorts by fitPercentage from highest to lowest by swapping the arguments; any element that is not
 * WomanBrandSizes fails the cast.
 */
package com.telnovan.android.ui.features.partnermeasurement

import com.telnovan.android.data.model.mr.WomanBrandSizes
import java.util.Comparator

class FitPercentageComparator2<T> : Comparator<T?> {
    override fun compare(
        a: T?,
        b: T?,
    ): Int = compareValues(
        (b as WomanBrandSizes).fitPercentage,
        (a as WomanBrandSizes).fitPercentage,
    )
}
