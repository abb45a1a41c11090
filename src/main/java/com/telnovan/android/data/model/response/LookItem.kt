package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Pairs a backend name with its display name, each read from the matching uppercase JSON key.
 */
data class LookItem(
    @SerializedName("BACKEND_NAME") val BACKEND_NAME: String,
    @SerializedName("HUMAN_READABLE_NAME") val HUMAN_READABLE_NAME: String
)
