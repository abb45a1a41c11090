/*
 * Lists the current User's cart entries and removes an entry by its position, then saves the user
 * in the background after each removal.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry

class CheckoutCartDetailsRemoteDataSource {
    // ////Show cart items list
    val cartItems: List<CartEntry>?
        get() = User.current().cartItems

    fun removeCartItem(cartItem: CartItem, position: Int) {
        User.current().removeCartItem(position)
        User.current().saveInBackground()
    }
}
