/*
 * Logs a user in through the mt_login cloud function and can make a given session token the
 * current Parse user. It also reads or updates the current user's cart and measurement-video flag.
 * The network methods return pending tasks and leave waiting and chaining to the caller.
 */
package com.telnovan.android.data.remote.datasource

import com.google.common.collect.ImmutableMap
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestGetToken
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseUser
import com.parse.boltsinternal.Task

class SignInRemoteDataSource {
    val cartItems: List<CartEntry>?
        get() = User.current().cartItems

    val gender: User.Gender
        get() = User.current().gender

    var onCloseAddLinkBtnListener: ((requestData: Map<String, String?>, exception: ParseException?) -> Unit)? = null

    /**
     * ImmutableMap.of throws on null values, so username, password and uploadId must all be
     * non-null.
     */
    fun getTokenCall(request: RequestGetToken): Task<Map<String, String>>? {
        return ParseCloud.callFunctionInBackground("mt_login",
            ImmutableMap.of("username", request.username,
                "password", request.password, "uploadId", request.uploadId))
    }

    /**
     * Makes the user owning this session token the current Parse user once the task completes.
     */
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

    /**
     * Sets the flag and saves in the background, the same way addCartItems does.
     */
    fun setHasRecordedMeasurementVideo() {
        User.current().setHasRecordedMeasurementVideo()
        User.current().saveInBackground()
    }

    fun hasRecordedMeasurementVideo(): Boolean {
        return User.current().hasRecordedMeasurementVideo()
    }
}
