/*
 * Koin definition function producing a PartnerOnboardingRemoteDataSource without dependencies,
 * ignoring both the scope and the passed parameters.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.PartnerOnboardingRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PartnerOnboardingRemoteDataSourceFactory : Function2<Scope, ParametersHolder, PartnerOnboardingRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerOnboardingRemoteDataSource = PartnerOnboardingRemoteDataSource()
}
