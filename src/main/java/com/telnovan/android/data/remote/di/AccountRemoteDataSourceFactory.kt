package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.AccountRemoteDataSource

internal object AccountRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, AccountRemoteDataSource> {
    /**
     * Ignores scope and parameters; each call constructs a new instance.
     */
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): AccountRemoteDataSource = AccountRemoteDataSource()
}
