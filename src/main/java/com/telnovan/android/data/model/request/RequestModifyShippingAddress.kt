package com.telnovan.android.data.model.request

import java.util.HashMap

import com.google.gson.annotations.SerializedName as b_2

/**
 * Address keys and values must be non-null strings. orderId is always required.
 */
data class RequestModifyShippingAddress(
    @b_2("shippingAddress")
    var shippingAddress: HashMap<String, String>,
    @b_2("orderId")
    var orderId: String,
    @b_2("postponeVerification")
    var postponeVerification: Boolean
)
