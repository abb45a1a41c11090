/*
 * Reads the current User's cart and adds or replaces an item, saving the user in the background
 * after each change.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.Item
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry

class CustomizationRemoteDataSource {
    // ////Show cart items list
    val cartItems: List<CartEntry>?
        get() = User.current().cartItems

    fun addCartItem(cartItem: Item) {
        User.current().addItem(cartItem)
        User.current().saveInBackground()
    }

    /**
     * The argument order flips here: User.editCartItem takes the position first, then the item.
     */
    fun editCartItem(cartItem: Item, position: Int) {
        User.current().editCartItem(position, cartItem)
        User.current().saveInBackground()
    }

}
