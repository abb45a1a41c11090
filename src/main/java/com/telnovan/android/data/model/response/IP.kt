/*
 * Holds the one address string that Gson reads from the JSON key ip.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class IP(
    @SerializedName("ip") val ip: String
)
