/*
 * Gson request body for partner sign-up; only height_in is required.
 */
package com.telnovan.android.data.model.request

import com.google.gson.annotations.SerializedName

data class RequestPartnerSignUp(
    @SerializedName("height_in")
    var height_in: Int,
    @SerializedName("measurementUnits")
    var measurementUnits: String = "",
    @SerializedName("__uploadId")
    var __uploadId: String = "",
)
