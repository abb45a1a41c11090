/*
 * Serves the sign-up flow. It reads the gender, the measurement-video flag and cart entries, sends
 * the sign-up request and fetches user data, all through the remote data source, and clears
 * customization preferences locally.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.SignUpLocalDataSource
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestSignUp
import com.telnovan.android.data.remote.datasource.SignUpRemoteDataSource

class SignUpViewRepository(
    private val localDataSource: SignUpLocalDataSource,
    private val remoteDataSource: SignUpRemoteDataSource
) {

    fun getGender(): User.Gender = remoteDataSource.gender

    fun hasRecordedMeasurementVideo(): Boolean = remoteDataSource.hasRecordedMeasurementVideo()

    fun setHasRecordedMeasurementVideo() = remoteDataSource.setHasRecordedMeasurementVideo()

    fun addCartItems(items: List<CartEntry>?) = remoteDataSource.addCartItems(items)

    fun getCartItems() = remoteDataSource.cartItems

    /**
     * Returns the data source's result as is, with no error handling here.
     */
    fun signUpRemoteCall(request: RequestSignUp) = remoteDataSource.signUpRemoteCall(request)

    /**
     * The only local-side call here. It suspends, so it needs a coroutine.
     */
    suspend fun cleanCustomizationPrefs() {
        localDataSource.cleanCustomizationPrefs()
    }

    fun getUserData(sessionToken: String) = remoteDataSource.getUserData(sessionToken)
}
