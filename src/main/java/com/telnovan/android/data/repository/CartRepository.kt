/*
 * Gathers cart operations for a cart screen. The remote source holds items, the total price, the
 * measurement date and video status, and it performs every item change by position. The local
 * source only clears customization preferences. Each property is a custom getter, so every read
 * calls the remote source again, and measurementDate calls getMeasurementDate each time.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.CartLocalDataSource
import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.remote.datasource.CartRemoteDataSource
import com.parse.boltsinternal.Task

class CartRepository(
    private val localDataSource: CartLocalDataSource,
    private val remoteDataSource: CartRemoteDataSource
) {

    val cartItems: List<CartEntry>? get() = remoteDataSource.cartItems
    val measurementDate: Task<Map<String?, String?>?>? get() = remoteDataSource.getMeasurementDate()
    val totalCartPriceDollars: Double get() = remoteDataSource.getTotalCartPriceDollars()

    fun isLoggedIn() = remoteDataSource.isLoggedIn
    suspend fun cleanCustomizationPrefs() {
        localDataSource.cleanCustomizationPrefs()
    }

    fun decrementCartItem(position: Int) = remoteDataSource.decrementCartItem(position)
    fun hasRecordedMeasurementVideo() = remoteDataSource.hasRecordedMeasurementVideo()
    fun incrementCartItem(position: Int) = remoteDataSource.incrementCartItem(position)
    fun removeCartItem(cartItem: CartItem, position: Int) =
        remoteDataSource.removeCartItem(cartItem, position)

    /**
     * Takes any Iterable of indices, so a list, set or range can be passed.
     */
    fun removeCartItems(indices: Iterable<Int>) = remoteDataSource.removeCartItems(indices)
}
