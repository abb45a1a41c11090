/*
 * Gson request body that changes an order's shipping address and carries a postponeVerification
 * flag.
 */
package com.telnovan.android.data.model.request

import java.util.HashMap

import com.google.gson.annotations.SerializedName

data class RequestModifyShippingAddress(
    @SerializedName("shippingAddress")
    var shippingAddress: HashMap<String, String>,
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("postponeVerification")
    var postponeVerification: Boolean
)
