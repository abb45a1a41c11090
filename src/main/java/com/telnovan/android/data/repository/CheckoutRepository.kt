/*
 * Supplies checkout with the address, cart items and measurement date from a remote source, and
 * forwards fetches of the cart value and the preferred payment method. All three properties
 * re-read the remote source on every access.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.remote.datasource.CheckoutRemoteDataSource
import com.parse.boltsinternal.Task

class CheckoutRepository(
    private val remoteDataSource: CheckoutRemoteDataSource
) {

    val address get() = remoteDataSource.address
    val cartItems: List<CartEntry>? get() = remoteDataSource.cartItems
    val measurementDate: Task<Map<String, String>>? get() = remoteDataSource.getMeasurementDate()

    fun fetchCartValue(parameters: Map<String, Any?>) =
        remoteDataSource.fetchCartValue(parameters)

    fun fetchPreferredPaymentMethod() = remoteDataSource.fetchPreferredPaymentMethod()
}
