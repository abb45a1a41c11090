/*
 * Submits a changed shipping address for an order to the modifyShippingAddressOnOrderSubmission
 * cloud function.
 */
package com.telnovan.android.data.remote.datasource

import com.google.common.collect.ImmutableMap
import com.telnovan.android.data.model.request.RequestModifyShippingAddress
import com.parse.ParseCloud
import com.parse.boltsinternal.Task

class ShippingRemoteDataSource {
    /**
     * postponeVerification is fixed to true for every call; ImmutableMap.of rejects nulls, so
     * shippingAddress and orderId must be non-null.
     */
    fun modifyShippingAddress(request: RequestModifyShippingAddress): Task<Map<String, String>>? {
        return ParseCloud.callFunctionInBackground(
            "modifyShippingAddressOnOrderSubmission",
            ImmutableMap.of("shippingAddress", request.shippingAddress,
                "orderId", request.orderId,
                "postponeVerification", true))
    }
}
