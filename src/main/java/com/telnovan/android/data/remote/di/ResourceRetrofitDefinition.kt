/*
 * Same construction as OpeningRetrofitDefinition, with its own injected baseUrl and whichever
 * OkHttpClient the scope resolves.
 */
package com.telnovan.android.data.remote.di

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class ResourceRetrofitDefinition(
    private val baseUrl: String
) : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Retrofit {
        return Retrofit.Builder()
            .client(scope.get<OkHttpClient>())
            .baseUrl(baseUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    Gson()
                )
            )
            .build()
    }
}
