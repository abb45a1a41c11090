/*
 * Koin definition function that builds a BaseActivityRemoteDataSource by handing it the ApiClient
 * resolved from the requesting scope; passed parameters are ignored.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.BaseActivityRemoteDataSource
import com.telnovan.android.data.remote.network.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BaseActivityRemoteDataSourceFactory : Function2<Scope, ParametersHolder, BaseActivityRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseActivityRemoteDataSource {
        // Koin fails at resolution time if no ApiClient definition is reachable from this scope,
        // so ApiClient must be registered first.
        val apiClient = scope.get<ApiClient>()
        return BaseActivityRemoteDataSource(apiClient)
    }
}
