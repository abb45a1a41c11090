/*
 * Waits until the size card has been laid out, then copies its measured height and width into the
 * fragment's adapter and assigns the fragment's bestBrandSizesList as the adapter data.
 */
package com.telnovan.android.ui.features.partnermeasurement

import android.view.ViewTreeObserver
import com.telnovan.android.databinding.ContainerMeasurementWomenBinding

class CreateEmptyBrandSizesPreDrawListener(
    private val binding: ContainerMeasurementWomenBinding,
    private val fragment: PartnerMeasurementFragment,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (binding.cvSize.viewTreeObserver.isAlive) {
            // Unregistering here makes the setup run on one frame only, so later redraws do not
            // reassign adapter data.
            binding.cvSize.viewTreeObserver.removeOnPreDrawListener(this)
        }
        fragment.adapter.itemHeight = binding.cvSize.height
        fragment.adapter.itemWidth = binding.cvSize.width
        fragment.adapter.data = fragment.bestBrandSizesList
        // Returning true lets the current frame draw.
        return true
    }
}
