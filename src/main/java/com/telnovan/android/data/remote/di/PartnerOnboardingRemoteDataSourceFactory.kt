package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.PartnerOnboardingRemoteDataSource

internal object PartnerOnboardingRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, PartnerOnboardingRemoteDataSource> {
    /**
     * Ignores scope and parameters; each call constructs a new instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): PartnerOnboardingRemoteDataSource = PartnerOnboardingRemoteDataSource()
}
