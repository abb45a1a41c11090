/*
 * Forwards two remote calls unchanged. One fetches user data for a session token, and the other
 * registers a partner user from handoff link data. Each returns whatever the remote source
 * returns.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.OnboardingChildLocalDataSource
import com.telnovan.android.data.model.MTHandoffLinkData
import com.telnovan.android.data.remote.datasource.OnboardingChildRemoteDataSource

class OnboardingChildRepository(
    private val localDataSource: OnboardingChildLocalDataSource,
    private val remoteDataSource: OnboardingChildRemoteDataSource
) {

    fun getUserData(sessionToken: String) = remoteDataSource.getUserData(sessionToken)

    fun registerPartnerUSerRemoteCall(request: MTHandoffLinkData) = remoteDataSource.registerPartnerUSerRemoteCall(request)
}
