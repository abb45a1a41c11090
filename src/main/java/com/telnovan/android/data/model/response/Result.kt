package com.telnovan.android.data.model.response

import annotations.SerializedNameAnnotation

/**
 * Both fields are non-null Strings, and data stays raw text rather than a parsed object.
 */
data class Result(
    @SerializedNameAnnotation("data")
    val data: String,
    @SerializedNameAnnotation("status")
    val status: String
)
