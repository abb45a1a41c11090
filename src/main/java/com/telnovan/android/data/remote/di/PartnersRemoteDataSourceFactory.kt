/*
 * Koin definition function that constructs a PartnersRemoteDataSource from its no-argument
 * constructor, leaving scope and parameters unread.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.PartnersRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PartnersRemoteDataSourceFactory : Function2<Scope, ParametersHolder, PartnersRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PartnersRemoteDataSource = PartnersRemoteDataSource()
}
