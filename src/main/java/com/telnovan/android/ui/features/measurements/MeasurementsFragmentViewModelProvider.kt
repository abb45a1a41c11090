package com.telnovan.android.ui.features.measurements

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Represents to get the viewModel instance.
 */
internal fun MeasurementsFragment.childViewModel(): Lazy<MeasurementsChildViewModel> = viewModel()
