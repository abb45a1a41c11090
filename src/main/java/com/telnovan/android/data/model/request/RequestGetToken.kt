/*
 * Gson request body for getting a token from credentials and an upload id.
 */
package com.telnovan.android.data.model.request

import com.google.gson.annotations.SerializedName

data class RequestGetToken(
    @SerializedName("username")
    var username: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("uploadId")
    var uploadId: Any
)
