/*
 * Gives a cart details screen the remote cart list, read afresh on each access, and a way to
 * remove a cart item.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.CartDetailsLocalDataSource
import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.remote.datasource.CartDetailsRemoteDataSource

class CartDetailsRepository(
    private val localDataSource: CartDetailsLocalDataSource,
    private val remoteDataSource: CartDetailsRemoteDataSource
) {

    val cartItems: List<CartEntry>? get() = remoteDataSource.cartItems

    /**
     * Passes the item and its list position on unchanged and returns nothing.
     */
    fun removeCartItem(cartItem: CartItem, position: Int) {
        remoteDataSource.removeCartItem(cartItem, position)
    }

}
