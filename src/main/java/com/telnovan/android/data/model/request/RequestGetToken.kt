package com.telnovan.android.data.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * uploadId is typed Any: any non-null value is accepted, not only strings.
 */
data class RequestGetToken(
    @b_2("username")
    var username: String,
    @b_2("password")
    var password: String,
    @b_2("uploadId")
    var uploadId: Any
)
