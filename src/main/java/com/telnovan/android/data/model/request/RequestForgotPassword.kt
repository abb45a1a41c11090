package com.telnovan.android.data.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property is named email, but its tag is "username".
 */
data class RequestForgotPassword(
    @b_2("username")
    var email: String
)
