package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike ItemData, holds only BACKEND_NAME and HUMAN_READABLE_NAME, no preview or text.
 */
data class LookItem(
    @b_2("BACKEND_NAME") val BACKEND_NAME: String,
    @b_2("HUMAN_READABLE_NAME") val HUMAN_READABLE_NAME: String
)
