/*
 * Gson request body for a measurement report. Every field, including the shouldHardcode flag, is a
 * required constructor argument with no default.
 */
package com.telnovan.android.data.model.request

import com.google.gson.annotations.SerializedName

data class RequestMeasurementReport(
    @SerializedName("bodyLevel")
    var bodyLevel: String,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("uploadId")
    var uploadId: String,
    @SerializedName("shouldHardcode")
    var shouldHardcode: Boolean
)
