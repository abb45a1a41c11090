package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CartDetailsRemoteDataSource

internal object CartDetailsRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, CartDetailsRemoteDataSource> {
    /**
     * Ignores scope and parameters; each call constructs a new instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): CartDetailsRemoteDataSource = CartDetailsRemoteDataSource()
}
