/*
 * Registers a new user through the mt_signup cloud function and can make a given session token the
 * current Parse user. It also reads or updates the current user's cart and measurement-video flag.
 * Network calls return pending tasks for the caller to wait on.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestSignUp
import com.parse.ParseCloud
import com.parse.ParseUser
import com.parse.boltsinternal.Task

class SignUpRemoteDataSource {
    val cartItems: List<CartEntry>?
        get() = User.current().cartItems

    val gender: User.Gender
        get() = User.current().gender

    /**
     * Uses a HashMap rather than ImmutableMap, so null request fields are sent as null values
     * instead of throwing; the email is sent as username.
     */
    fun signUpRemoteCall(request: RequestSignUp): Task<Map<String, String>>? {
        val params = HashMap<String, Any?>()

        params["username"] = request.email
        params["password"] = request.password
        params["firstName"] = request.firstName
        params["lastName"] = request.lastName
        params["height_in"] = request.height_in
        params["measurementUnits"] = request.measurementUnits
        // __uploadId is added only when non-empty, so an empty value leaves the key out.
        if (request.__uploadId.length > 0)
            params["__uploadId"] = request.__uploadId

        return ParseCloud.callFunctionInBackground<Map<String, String>>("mt_signup", params)
    }

    fun getUserData(sessionToken: String): Task<ParseUser>? {
        return ParseUser.becomeInBackground(sessionToken)
    }

    /**
     * Changes User.current() and then saves it in the background; the save result is not awaited.
     */
    fun addCartItems(cartItems: List<CartEntry>?) {
        User.current().addCartItems(cartItems)
        User.current().saveInBackground()
    }

    fun hasRecordedMeasurementVideo(): Boolean {
        return User.current().hasRecordedMeasurementVideo()
    }

    /**
     * Unlike addCartItems, this only sets the flag on the current user and does not save it here.
     */
    fun setHasRecordedMeasurementVideo() {
        User.current().setHasRecordedMeasurementVideo()
    }

}
