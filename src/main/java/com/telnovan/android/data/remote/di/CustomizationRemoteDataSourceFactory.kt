/*
 * Koin definition function producing a CustomizationRemoteDataSource from its no-argument
 * constructor; the scope and parameters go unused.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.CustomizationRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomizationRemoteDataSourceFactory : Function2<Scope, ParametersHolder, CustomizationRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomizationRemoteDataSource = CustomizationRemoteDataSource()
}
