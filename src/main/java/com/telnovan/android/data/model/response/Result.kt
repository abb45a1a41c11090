/*
 * Holds a response's status and data, both kept as plain strings read from JSON.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("data")
    val data: String,
    @SerializedName("status")
    val status: String
)
