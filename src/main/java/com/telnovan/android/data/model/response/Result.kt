package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as SerializedNameAnnotation

/**
 * Both fields are non-null Strings, and data stays raw text rather than a parsed object.
 */
data class Result(
    @SerializedNameAnnotation("data")
    val data: String,
    @SerializedNameAnnotation("status")
    val status: String
)
