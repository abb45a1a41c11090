package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CartRemoteDataSource

internal object CartRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, CartRemoteDataSource> {
    /**
     * Ignores scope and parameters; each call constructs a new instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): CartRemoteDataSource = CartRemoteDataSource()
}
