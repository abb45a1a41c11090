/*
 * Works like CartDetailsRepository but has no local source: it reads the cart list from the remote
 * source on each access and removes an item given the item and its position.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.remote.datasource.CheckoutCartDetailsRemoteDataSource

class CheckoutCartDetailsRepository(
    private val remoteDataSource: CheckoutCartDetailsRemoteDataSource
) {

    val cartItems: List<CartEntry>? get() = remoteDataSource.cartItems

    fun removeCartItem(cartItem: CartItem, position: Int) {
        remoteDataSource.removeCartItem(cartItem, position)
    }

}
