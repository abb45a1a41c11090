package com.telnovan.android.ui.features.partnermeasurement

import androidx.lifecycle.ViewModelStoreOwner as E0_2
import androidx.lifecycle.ViewModel

class PartnerViewModelProvider(
    private val owner: E0_2,
    private val qualifier: cb.a_2?,
    private val parameters: Function0<*>?,
) : () -> ViewModel {
    /**
     * Always requests PartnerMeasurementViewModel, passing owner, qualifier and parameters through
     * unchanged.
     */
    override fun invoke(): ViewModel =
        a.a_2.F(owner, qualifier, PartnerMeasurementViewModel::class, parameters)
}
