/*
 * Koin definition function producing a SignInRemoteDataSource without dependencies; both arguments
 * go unused.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.SignInRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInRemoteDataSourceFactory : Function2<Scope, ParametersHolder, SignInRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignInRemoteDataSource = SignInRemoteDataSource()
}
