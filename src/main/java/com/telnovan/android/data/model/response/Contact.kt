/*
 * An email address, phone number and chat URL read by Gson from upper-case JSON keys; Serializable
 * allows Java serialization of the whole object.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Contact(
    @SerializedName("EMAIL_ADDRESS")
    val EMAIL_ADDRESS: String,
    @SerializedName("PHONE_NUMBER")
    val PHONE_NUMBER: String,
    @SerializedName("CHAT_SUPPORT_URL")
    val CHAT_SUPPORT_URL: String
) : Serializable
