package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CheckoutCartDetailsRemoteDataSource

internal object CheckoutCartDetailsRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, CheckoutCartDetailsRemoteDataSource> {
    /**
     * Ignores scope and parameters entirely; each call constructs a new instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): CheckoutCartDetailsRemoteDataSource = CheckoutCartDetailsRemoteDataSource()
}
