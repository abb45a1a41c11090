/*
 * Wraps the error message read from the "error" JSON key.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("error")
    val error: String
)
