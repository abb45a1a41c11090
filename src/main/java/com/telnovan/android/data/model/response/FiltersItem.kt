package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as SerializedNameAnnotation

/**
 * Each annotation maps the upper-case JSON key to its same-named property.
 */
data class FiltersItem(
    @SerializedNameAnnotation("FILTER")
    val FILTER: String,
    @SerializedNameAnnotation("BACKEND_NAME")
    val BACKEND_NAME: String,
    @SerializedNameAnnotation("HUMAN_READABLE_NAME")
    val HUMAN_READABLE_NAME: String,
    @SerializedNameAnnotation("COLOR_CODE")
    val COLOR_CODE: String
)
