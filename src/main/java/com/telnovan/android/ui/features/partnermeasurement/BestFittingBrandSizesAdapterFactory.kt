/*
 * Supplies a new BestFittingBrandSizesAdapter on every invoke, so it can serve wherever a
 * no-argument adapter-producing function is expected.
 */
package com.telnovan.android.ui.features.partnermeasurement

import com.telnovan.android.ui.features.measurements.BestFittingBrandSizesAdapter

internal object BestFittingBrandSizesAdapterFactory : () -> BestFittingBrandSizesAdapter {
    override fun invoke(): BestFittingBrandSizesAdapter {
        return BestFittingBrandSizesAdapter()
    }
}
