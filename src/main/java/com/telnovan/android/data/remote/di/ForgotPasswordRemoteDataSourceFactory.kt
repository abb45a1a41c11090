/*
 * Koin definition function returning a new ForgotPasswordRemoteDataSource on each invoke; it
 * resolves nothing from the scope and ignores the parameters.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.ForgotPasswordRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForgotPasswordRemoteDataSourceFactory : Function2<Scope, ParametersHolder, ForgotPasswordRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForgotPasswordRemoteDataSource {
        return ForgotPasswordRemoteDataSource()
    }
}
