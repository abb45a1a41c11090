/*
 * Koin definition function returning a new CheckoutActivityRemoteDataSource on each invoke; it
 * resolves nothing from the scope and ignores the passed parameters.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CheckoutActivityRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutActivityRemoteDataSourceFactory : Function2<Scope, ParametersHolder, CheckoutActivityRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutActivityRemoteDataSource {
        return CheckoutActivityRemoteDataSource()
    }
}
