/*
 * Gson request body that sends the email value under the JSON key username.
 */
package com.telnovan.android.data.model.request

import com.google.gson.annotations.SerializedName

data class RequestForgotPassword(
    @SerializedName("username")
    var email: String
)
