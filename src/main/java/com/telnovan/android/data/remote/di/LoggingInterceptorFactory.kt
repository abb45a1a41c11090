/*
 * Koin definition function that supplies an OkHttp HttpLoggingInterceptor, typed as a plain
 * Interceptor so consumers depend only on the OkHttp interface.
 */
package com.telnovan.android.data.remote.di

import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggingInterceptorFactory : Function2<Scope, ParametersHolder, Interceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Interceptor {
        // Logs full request and response bodies
        return HttpLoggingInterceptor().apply {
            // At BODY level OkHttp logs request and response lines and headers as well as bodies,
            // which is the most detailed level it offers.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}
