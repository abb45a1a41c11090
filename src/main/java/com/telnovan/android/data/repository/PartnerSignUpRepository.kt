/*
 * Passes a partner sign-up request straight to the remote source and returns its result. No
 * validation or local storage happens at this layer.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.PartnerSignUpLocalDataSource
import com.telnovan.android.data.model.request.RequestPartnerSignUp
import com.telnovan.android.data.remote.datasource.PartnerSignUpRemoteDataSource

class PartnerSignUpRepository(
    private val localDataSource: PartnerSignUpLocalDataSource,
    private val remoteDataSource: PartnerSignUpRemoteDataSource
) {

    fun signUpRemoteCall(request: RequestPartnerSignUp) = remoteDataSource.signUpRemoteCall(request)
}
