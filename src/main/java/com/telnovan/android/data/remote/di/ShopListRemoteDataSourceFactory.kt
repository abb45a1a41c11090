/*
 * Koin definition function that builds a ShopListRemoteDataSource with its no-argument
 * constructor, ignoring the scope and parameters.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.ShopListRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShopListRemoteDataSourceFactory : Function2<Scope, ParametersHolder, ShopListRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShopListRemoteDataSource = ShopListRemoteDataSource()
}
