/*
 * Koin definition function returning a new PhoneVerificationActivityRemoteDataSource on each
 * invoke; it pulls nothing from the scope and ignores any parameters supplied.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.remote.datasource.PhoneVerificationActivityRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhoneVerificationActivityRemoteDataSourceFactory : Function2<Scope, ParametersHolder, PhoneVerificationActivityRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneVerificationActivityRemoteDataSource {
        return PhoneVerificationActivityRemoteDataSource()
    }
}
