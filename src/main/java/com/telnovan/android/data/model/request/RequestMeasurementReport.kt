package com.telnovan.android.data.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are required. None of them is nullable or has a default.
 */
data class RequestMeasurementReport(
    @b_2("bodyLevel")
    var bodyLevel: String,
    @b_2("gender")
    var gender: String,
    @b_2("uploadId")
    var uploadId: String,
    @b_2("shouldHardcode")
    var shouldHardcode: Boolean
)
