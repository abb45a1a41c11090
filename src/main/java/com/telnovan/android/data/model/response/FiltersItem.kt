/*
 * Holds one filter entry as Gson maps it from JSON, with each property bound to the upper-case key
 * in its annotation.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class FiltersItem(
    @SerializedName("FILTER")
    val FILTER: String,
    @SerializedName("BACKEND_NAME")
    val BACKEND_NAME: String,
    @SerializedName("HUMAN_READABLE_NAME")
    val HUMAN_READABLE_NAME: String,
    @SerializedName("COLOR_CODE")
    val COLOR_CODE: String
)
