package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as b_2

//For All item expected Now
data class ItemData(
    @b_2("BACKEND_NAME") val BACKEND_NAME: String,
    @b_2("ITEM_PREVIEW_FILE") val ITEM_PREVIEW_FILE: String,
    @b_2("FLAVOR_TEXT") val FLAVOR_TEXT: String,
    @b_2("HUMAN_READABLE_NAME") val HUMAN_READABLE_NAME: String
)
