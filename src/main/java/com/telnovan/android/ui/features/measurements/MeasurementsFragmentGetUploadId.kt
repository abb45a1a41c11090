/*
 * Asks the view model to fetch the measurement report data remotely.
 */
package com.telnovan.android.ui.features.measurements

internal fun MeasurementsFragment.getUploadID(viewModel: MeasurementsChildViewModel) {
    viewModel.getRequestMeasurementReportDataRemote()
}
