package com.telnovan.android.ui.features.partnermeasurement

import kotlinx.coroutines.CoroutineScope

// Coroutine body that asks the view model to load the measurement report.
internal fun PartnerMeasurementViewModel.requestUploadId(): suspend CoroutineScope.() -> Unit = {
    getRequestMeasurementReportDataRemote()
}
