/*
 * Builds an OkHttp client with fixed connect and read timeouts and six interceptors, each resolved
 * from the Koin scope. The parameters holder is unused, so each call returns a new client with the
 * same setup.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.network.headers.AcceptEncodingHeader
import com.telnovan.android.data.remote.network.headers.ApplicationIdInterceptor
import com.telnovan.android.data.remote.network.headers.ClientKeyInterceptor
import com.telnovan.android.data.remote.network.headers.ContentTypeInterceptor
import com.telnovan.android.data.remote.network.headers.NetworkInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

internal object OpeningHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        OkHttpClient.Builder().apply {
            connectTimeout(OPENING_HTTP_CLIENT_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(OPENING_HTTP_CLIENT_TIMEOUT, TimeUnit.SECONDS)
            // Application interceptors see the request in the order they were added and the
            // response in reverse, so this unqualified Interceptor runs before the header
            // interceptors below.
            addInterceptor(scope.get<Interceptor>())
            addInterceptor(scope.get<ContentTypeInterceptor>())
            addInterceptor(scope.get<ApplicationIdInterceptor>())
            addInterceptor(scope.get<ClientKeyInterceptor>())
            addInterceptor(scope.get<NetworkInterceptor>())
            addInterceptor(scope.get<AcceptEncodingHeader>())
        }.build()
}
