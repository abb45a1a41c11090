/*
 * Koin definition function that constructs a SignUpRemoteDataSource without dependencies, ignoring
 * scope and parameters.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.SignUpRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpRemoteDataSourceFactory : Function2<Scope, ParametersHolder, SignUpRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpRemoteDataSource = SignUpRemoteDataSource()
}
