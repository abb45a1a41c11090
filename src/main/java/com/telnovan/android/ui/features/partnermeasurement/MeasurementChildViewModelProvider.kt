/*
 * Works as a lazy factory: each invoke asks Koin for the MeasurementActivityChildViewModel tied to
 * the fragment's activity and passes along the optional qualifier and parameters.
 */
package com.telnovan.android.ui.features.partnermeasurement

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the activity-scoped view model shared with the fragment.
class MeasurementChildViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?,
) : () -> ViewModel {
    /**
     * The instance lives in the activity's store, so calls from sibling fragments of the same
     * activity get the same object.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel<MeasurementActivityChildViewModel>(qualifier, parameters = parameters as ParametersDefinition?)
}
