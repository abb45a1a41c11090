/*
 * Describes the sign-up fields that Gson maps to and from JSON, with each JSON key fixed by a
 * SerializedName annotation.
 */
package com.telnovan.android.data.model.request

import com.google.gson.annotations.SerializedName

data class RequestSignUp(
    @SerializedName("username")
    var email: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("firstName")
    var firstName:String,
    @SerializedName("lastName")
    var lastName:String,
    @SerializedName("height_in")
    var height_in:Int,
    @SerializedName("measurementUnits")
    var measurementUnits:String,
    @SerializedName("__uploadId")
    var __uploadId:String=""
)
