/*
 * Supplies an HttpLoggingInterceptor typed as plain Interceptor; BODY level logs request and
 * response lines, headers and full bodies of each call.
 */
package com.telnovan.android.data.remote.di

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourceLoggingInterceptorDefinition : Function2<Scope, ParametersHolder, Interceptor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Interceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}
