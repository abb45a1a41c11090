/*
 * Gives the sign-in flow one entry point for the user's gender, the measurement-video flag, cart
 * entries, token requests and user data lookup by session token. All of these go to the remote
 * data source.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.SignInLocalDataSource
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestGetToken
import com.telnovan.android.data.remote.datasource.SignInRemoteDataSource
import com.parse.ParseException

class SignInRepository(
    private val localDataSource: SignInLocalDataSource,
    private val remoteDataSource: SignInRemoteDataSource
) {

    /**
     * Nullable callback that takes either a string map or a ParseException. This class only holds
     * it for callers to set and read.
     */
    var onCloseAddLinkBtnListener: ((Map<String, String>?, ParseException?) -> Unit)? = null

    fun getGender(): User.Gender = remoteDataSource.gender

    fun hasRecordedMeasurementVideo(): Boolean = remoteDataSource.hasRecordedMeasurementVideo()

    fun setHasRecordedMeasurementVideo() = remoteDataSource.setHasRecordedMeasurementVideo()

    /**
     * The list may be null and is passed on unchanged.
     */
    fun addCartItems(items: List<CartEntry>?) = remoteDataSource.addCartItems(items)

    fun getCartItems() = remoteDataSource.cartItems

    fun getTokenCall(request: RequestGetToken) = remoteDataSource.getTokenCall(request)

    fun getUserData(sessionToken: String) = remoteDataSource.getUserData(sessionToken)
}
