/*
 * Koin definition that ignores its parameters and builds the ApiClient by letting the Retrofit
 * instance resolved from the same scope generate the interface implementation.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.network.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object OpeningApiClientDefinition : Function2<Scope, ParametersHolder, ApiClient> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ApiClient {
        return scope.get<Retrofit>().create(ApiClient::class.java)
    }
}
