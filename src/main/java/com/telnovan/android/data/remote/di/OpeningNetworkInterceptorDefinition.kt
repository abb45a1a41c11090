/*
 * Koin definition that ignores both scope and parameters and constructs a new NetworkInterceptor
 * on each call, resolving no dependencies.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.network.headers.NetworkInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpeningNetworkInterceptorDefinition : Function2<Scope, ParametersHolder, NetworkInterceptor> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NetworkInterceptor {
        return NetworkInterceptor()
    }
}
