/*
 * Koin definition function that constructs a CartRemoteDataSource without dependencies, leaving
 * scope and parameters unused.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CartRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartRemoteDataSourceFactory : Function2<Scope, ParametersHolder, CartRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartRemoteDataSource = CartRemoteDataSource()
}
