/*
 * Reads the current User's cart entries and measurement-video flag, and adds an item to the cart,
 * saving the user in the background right after the local change.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.Item
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry

class DetailsRemoteDataSource {

    // ////Show cart items list
    val cartItems: List<CartEntry>?
        get() = User.current().cartItems

    fun hasRecordedMeasurementVideo(): Boolean {
        return User.current().hasRecordedMeasurementVideo()
    }

    fun addCartItem(cartItem: Item) {
        User.current().addItem(cartItem)
        User.current().saveInBackground()
    }
}
