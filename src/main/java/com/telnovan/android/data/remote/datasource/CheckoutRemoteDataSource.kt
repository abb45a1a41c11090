/*
 * Supplies the current User's preferred address and cart entries, and wraps three cloud functions
 * that each return a Task resolving to a string map. The address is a Guava Optional, so callers
 * check isPresent rather than comparing with null. No method here waits on its Task.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.parse.ParseCloud
import com.parse.boltsinternal.Task
import com.google.common.base.Optional
import com.telnovan.android.data.model.pojo.MyAddress
import com.google.common.collect.ImmutableMap

class CheckoutRemoteDataSource {

    // /////////////// Preferred address
    val address: Optional<MyAddress>
        get() = User.current().preferredMyAddress

    // ////Show cart items list
    val cartItems: List<CartEntry>?
        get() = User.current().cartItems

    /**
     * parameters go to getCartValueJSON_v2 exactly as given, so building the right keys is the
     * caller's job.
     */
    fun fetchCartValue(parameters: Map<String, Any?>): Task<Map<String, String>> {
        return ParseCloud.callFunctionInBackground("getCartValueJSON_v2", parameters)
    }

    fun fetchPreferredPaymentMethod(): Task<Map<String, String>> {
        return ParseCloud.callFunctionInBackground("getPreferredPaymentMethod", ImmutableMap.of<String, Any>())
    }

    // to get measurement date
    fun getMeasurementDate(): Task<Map<String, String>> {
        return ParseCloud.callFunctionInBackground("hasPossibleUploadJSON", ImmutableMap.of<String, Any>())
    }
}
