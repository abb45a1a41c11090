/*
 * Bundles the local and remote partner-onboarding sources, both passed in through the constructor,
 * into one object.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.local.datasource.PartnerOnboardingLocalDataSource
import com.telnovan.android.data.remote.datasource.PartnerOnboardingRemoteDataSource

class PartnerOnboardingRepository(
    private val localDataSource: PartnerOnboardingLocalDataSource,
    private val remoteDataSource: PartnerOnboardingRemoteDataSource
) {

}
