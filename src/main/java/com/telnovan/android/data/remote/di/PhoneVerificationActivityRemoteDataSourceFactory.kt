package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.PhoneVerificationActivityRemoteDataSource

internal object PhoneVerificationActivityRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, PhoneVerificationActivityRemoteDataSource> {
    /**
     * Scope and parameters are both ignored here, so each call yields a fresh, independent
     * instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): PhoneVerificationActivityRemoteDataSource {
        return PhoneVerificationActivityRemoteDataSource()
    }
}
