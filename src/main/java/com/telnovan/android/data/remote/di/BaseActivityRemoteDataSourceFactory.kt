package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.BaseActivityRemoteDataSource
import com.telnovan.android.data.remote.network.ApiClient

internal object BaseActivityRemoteDataSourceFactory : Function2<eb.a_2, bb.a_2, BaseActivityRemoteDataSource> {
    override fun invoke(scope: eb.a_2, parameters: bb.a_2): BaseActivityRemoteDataSource {
        // This is the only factory here whose data source takes an ApiClient; parameters stays
        // unused.
        val apiClient = scope.a<ApiClient>(null, null, ApiClient::class)
        return BaseActivityRemoteDataSource(apiClient)
    }
}
