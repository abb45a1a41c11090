package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.ForgotPasswordRemoteDataSource

internal object ForgotPasswordRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, ForgotPasswordRemoteDataSource> {
    /**
     * Scope and parameters are ignored, so each call yields a fresh, independent instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): ForgotPasswordRemoteDataSource {
        return ForgotPasswordRemoteDataSource()
    }
}
