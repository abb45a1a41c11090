/*
 * Koin definition function that builds an AccountRemoteDataSource with its no-argument
 * constructor, ignoring both the scope and the parameters.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.AccountRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountRemoteDataSourceFactory : Function2<Scope, ParametersHolder, AccountRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountRemoteDataSource = AccountRemoteDataSource()
}
