/*
 * Lazily gets the activity-scoped measurement view model through Koin, so the fragment and its
 * activity share one instance.
 */
package com.telnovan.android.ui.features.measurements

import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal fun MeasurementsFragment.sharedActivityViewModel(): Lazy<MeasurementActivityChildViewModel> = sharedViewModel()
