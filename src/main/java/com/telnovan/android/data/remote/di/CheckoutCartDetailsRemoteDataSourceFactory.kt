/*
 * Koin definition function that builds a CheckoutCartDetailsRemoteDataSource through its
 * no-argument constructor, without reading the scope or the parameters.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CheckoutCartDetailsRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutCartDetailsRemoteDataSourceFactory : Function2<Scope, ParametersHolder, CheckoutCartDetailsRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutCartDetailsRemoteDataSource = CheckoutCartDetailsRemoteDataSource()
}
