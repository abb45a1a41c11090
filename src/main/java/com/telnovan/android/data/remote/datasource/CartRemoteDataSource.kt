/*
 * Reads the current User's sign-in state, cart entries, total price and measurement-video flag,
 * and changes the cart by position. Every mutating method edits User.current() first and then
 * calls saveInBackground, so the local change is visible at once while the server save finishes
 * later. getMeasurementDate is the only member that calls a cloud function, handing its Task back
 * to the caller.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.parse.ParseCloud
import com.parse.boltsinternal.Task
import com.google.common.collect.ImmutableMap

class CartRemoteDataSource {

    val isLoggedIn: Boolean
        get() = User.current().isLoggedIn

    // ////Show cart items list
    val cartItems: List<CartEntry>?
        get() = User.current().cartItems


    fun removeCartItem(cartItem: CartItem, position: Int) {
        User.current().removeCartItem(position)
        User.current().saveInBackground()
    }

    /**
     * indices is passed straight through, so what a null or repeated index does is decided by
     * User.removeCartItems.
     */
    fun removeCartItems(indices: Iterable<Int>?) {
        User.current().removeCartItems(indices)
        User.current().saveInBackground()
    }

    fun incrementCartItem(position: Int) {
        User.current().incrementCartItemQuantity(position)
        User.current().saveInBackground()
    }

    fun decrementCartItem(position: Int) {
        User.current().decrementCartItemQuantity(position)
        User.current().saveInBackground()
    }

    fun getTotalCartPriceDollars(): Double {
        return User.current().computeTotalCartPriceDollars()
    }

    fun hasRecordedMeasurementVideo(): Boolean {
        return User.current().hasRecordedMeasurementVideo()
    }

    // to get measurement date
    fun getMeasurementDate(): Task<Map<String?, String?>?>? {
        return ParseCloud.callFunctionInBackground("hasPossibleUploadJSON", ImmutableMap.of<String, Any>())
    }
}
