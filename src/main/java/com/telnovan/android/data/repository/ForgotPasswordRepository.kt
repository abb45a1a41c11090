/*
 * Passes a forgot-password request to the remote source unchanged and returns whatever that source
 * returns. No checks, retries or local storage happen at this layer.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.ForgotPasswordLocalDataSource
import com.telnovan.android.data.model.request.RequestForgotPassword
import com.telnovan.android.data.remote.datasource.ForgotPasswordRemoteDataSource

class ForgotPasswordRepository(
    private val localDataSource: ForgotPasswordLocalDataSource,
    private val remoteDataSource: ForgotPasswordRemoteDataSource
) {
    fun forgotPasswordRemote(request: RequestForgotPassword) =
        remoteDataSource.forgotPasswordRemote(request)
}
