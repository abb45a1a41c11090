/*
 * Waits until the size card has been laid out, copies its measured size into the fragment's
 * adapter, and then passes the checked brand sizes to the fragment to fill the adapter.
 */
package com.telnovan.android.ui.features.partnermeasurement

import android.view.ViewTreeObserver
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.databinding.ContainerMeasurementWomenBinding
import java.util.ArrayList

class SetBrandSizesPreDrawListener(
    private val binding: ContainerMeasurementWomenBinding,
    private val fragment: PartnerMeasurementFragment,
    private val brandSizeCheckedList: ArrayList<WomanBrandSizes>,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (binding.cvSize.viewTreeObserver.isAlive) {
            // Removing itself first limits this to a single frame; without it, each redraw would
            // push the list again.
            binding.cvSize.viewTreeObserver.removeOnPreDrawListener(this)
        }
        fragment.adapter.itemHeight = binding.cvSize.height
        fragment.adapter.itemWidth = binding.cvSize.width
        // Runs after the size fields are set, so the adapter already has the card dimensions when
        // the data arrives.
        fragment.setDataToAdapter(brandSizeCheckedList)
        return true
    }
}
