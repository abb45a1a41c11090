/*
 * Builds a leaner OkHttp client with its own timeouts and two scope-resolved interceptors, leaving
 * out the content type, application id, client key and encoding interceptors.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.network.headers.NetworkInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

internal object ResourceHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        OkHttpClient.Builder().apply {
            connectTimeout(RESOURCE_HTTP_CLIENT_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(RESOURCE_HTTP_CLIENT_TIMEOUT, TimeUnit.SECONDS)
            // Koin throws here if the scope has no Interceptor definition.
            addInterceptor(scope.get<Interceptor>())
            addInterceptor(scope.get<NetworkInterceptor>())
        }.build()
}
