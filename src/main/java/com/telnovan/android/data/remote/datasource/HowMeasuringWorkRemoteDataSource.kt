/*
 * Adds entries to the current User's cart and saves it, and reads the cart, its upper and lower
 * body needs and the user's gender.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry

class HowMeasuringWorkRemoteDataSource {
    fun addCartItems(items: List<CartEntry>?) {
        User.current().addCartItems(items)
        User.current().saveInBackground()
    }

    fun doesCurrentCartRequireUpperBody(): Boolean {
        return User.current().doesCurrentCartRequireUpperBody()
    }

    fun doesCurrentCartRequireLowerBody(): Boolean {
        return User.current().doesCurrentCartRequireLowerBody()
    }

    val cartItems: List<CartEntry>?
        get() = User.current().cartItems

    val gender: User.Gender
        get() = User.current().gender

    /**
     * Unlike addCartItems, this only sets the flag on the local User and does not call
     * saveInBackground.
     */
    fun setHasRecordedMeasurementVideo() {
        User.current().setHasRecordedMeasurementVideo()
    }
}
