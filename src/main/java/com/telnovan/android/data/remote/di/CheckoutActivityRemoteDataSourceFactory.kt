package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CheckoutActivityRemoteDataSource

internal object CheckoutActivityRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, CheckoutActivityRemoteDataSource> {
    /**
     * Scope and parameters are ignored, so each call yields a fresh, independent instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): CheckoutActivityRemoteDataSource {
        return CheckoutActivityRemoteDataSource()
    }
}
