package com.telnovan.android.ui.features.partnermeasurement

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel

// Resolves the activity-scoped view model shared with the fragment.
class MeasurementChildViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: cb.a_2?,
    private val parameters: Function0<*>?,
) : () -> ViewModel {
    /**
     * Each call requests MeasurementActivityChildViewModel with the qualifier and parameters
     * captured at construction, passed unchanged.
     */
    override fun invoke(): ViewModel =
        V5.a_2.D(fragment, qualifier, MeasurementActivityChildViewModel::class, parameters)
}
