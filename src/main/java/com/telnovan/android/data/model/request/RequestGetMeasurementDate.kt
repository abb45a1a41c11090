/*
 * Gson request body with a Date under createdAt; its text format follows Gson's date settings.
 */
package com.telnovan.android.data.model.request

import java.util.Date

import com.google.gson.annotations.SerializedName

data class RequestGetMeasurementDate(
    @SerializedName("createdAt")
    var date: Date
)
