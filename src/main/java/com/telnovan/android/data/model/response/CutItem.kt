/*
 * Holds one item record as Gson reads it, with each property bound to the upper-case JSON key
 * named in its annotation.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The two restriction lists default to empty ArrayLists when a caller omits them.
 */
data class CutItem(
    @SerializedName("DETAILS_IMAGES") val DETAILS_IMAGES: List<String>,
    @SerializedName("BACKEND_NAME") val BACKEND_NAME: String,
    @SerializedName("ITEM_PREVIEW_FILE") val ITEM_PREVIEW_FILE: String,
    @SerializedName("FLAVOR_TEXT") val FLAVOR_TEXT: String,
    @SerializedName("DETAILS_TEXT") val DETAILS_TEXT: String,
    @SerializedName("HUMAN_READABLE_NAME") val HUMAN_READABLE_NAME: String,
    @SerializedName("RESTRICTED_TO") val RESTRICTED_TO: List<String> = ArrayList(),
    @SerializedName("RESTRICTED_FROM") val RESTRICTED_FROM: List<String> = ArrayList()
)
