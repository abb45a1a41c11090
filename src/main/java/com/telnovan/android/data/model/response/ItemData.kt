package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

//For All item expected Now
data class ItemData(
    @SerializedName("BACKEND_NAME") val BACKEND_NAME: String,
    @SerializedName("ITEM_PREVIEW_FILE") val ITEM_PREVIEW_FILE: String,
    @SerializedName("FLAVOR_TEXT") val FLAVOR_TEXT: String,
    @SerializedName("HUMAN_READABLE_NAME") val HUMAN_READABLE_NAME: String
)
