/*
 * Koin definition function that creates a ContentTypeInterceptor for the HTTP stack; it needs no
 * dependencies and ignores scope and parameters.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.network.headers.ContentTypeInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentTypeInterceptorFactory : Function2<Scope, ParametersHolder, ContentTypeInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentTypeInterceptor {
        return ContentTypeInterceptor()
    }
}
