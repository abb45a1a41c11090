package com.telnovan.android.data.model.request

import java.util.Date

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property is named date, but its tag is "createdAt".
 */
data class RequestGetMeasurementDate(
    @b_2("createdAt")
    var date: Date
)
