package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as SerializedNameAnnotation

/**
 * Wraps only an error string, and that field is non-nullable.
 */
data class Source(
    @SerializedNameAnnotation("error")
    val error: String
)
