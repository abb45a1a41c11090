package com.telnovan.android.data.remote.di

import okhttp3.logging.HttpLoggingInterceptor as c_2
import okhttp3.Interceptor as q_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Neither scope nor parameters is read; each call builds a new instance.
 */
internal object LoggingInterceptorFactory : Function2<Scope, ParametersHolder, q_2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): q_2 {
        // Logs full request and response bodies
        return c_2().apply {
            level = c_2.Level.BODY
        }
    }
}
