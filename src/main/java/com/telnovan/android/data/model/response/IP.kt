package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class, so equality and hashing depend on ip alone.
 */
data class IP(
    @b_2("ip") val ip: String
)
