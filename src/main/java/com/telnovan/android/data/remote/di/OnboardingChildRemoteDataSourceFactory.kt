/*
 * Koin definition function that builds an OnboardingChildRemoteDataSource through its no-argument
 * constructor; scope and parameters are unused.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.OnboardingChildRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnboardingChildRemoteDataSourceFactory : Function2<Scope, ParametersHolder, OnboardingChildRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingChildRemoteDataSource {
        return OnboardingChildRemoteDataSource()
    }
}
