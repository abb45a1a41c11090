package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CustomizationRemoteDataSource

internal object CustomizationRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, CustomizationRemoteDataSource> {
    /**
     * Ignores scope and parameters; each call constructs a new instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): CustomizationRemoteDataSource = CustomizationRemoteDataSource()
}
