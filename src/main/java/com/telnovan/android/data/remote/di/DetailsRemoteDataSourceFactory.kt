/*
 * Koin definition function that builds a DetailsRemoteDataSource with no injected dependencies,
 * ignoring both arguments.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.DetailsRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DetailsRemoteDataSourceFactory : Function2<Scope, ParametersHolder, DetailsRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailsRemoteDataSource = DetailsRemoteDataSource()
}
