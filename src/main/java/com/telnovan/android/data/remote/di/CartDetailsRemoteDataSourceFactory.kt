/*
 * Koin definition function producing a CartDetailsRemoteDataSource from its no-argument
 * constructor; neither the scope nor the parameters are read.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CartDetailsRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartDetailsRemoteDataSourceFactory : Function2<Scope, ParametersHolder, CartDetailsRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartDetailsRemoteDataSource = CartDetailsRemoteDataSource()
}
