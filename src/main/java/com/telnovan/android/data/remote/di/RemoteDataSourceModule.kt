/*
 * Builds Koin modules that wire the app's HTTP stack and its remote data sources, with only the
 * base URL varying between calls. createResourceRemoteModule registers a pass-through OkHttp
 * interceptor, an HTTP client and a Retrofit instance built from the given URL.
 * createOpeningRemoteModule registers the same three kinds plus header interceptors, an ApiClient,
 * and the remote data sources that screens resolve by type. Koin resolves definitions lazily, so
 * declaration order inside a module does not matter and nothing is built until first requested.
 */
package com.telnovan.android.data.remote.di

import com.telnovan.android.data.model.remote.CalculatingMeasurementsLoadingChildRemoteDataSource
import com.telnovan.android.data.model.remote.MeasurementActivityRemoteDataSourceChild
import com.telnovan.android.data.model.remote.MeasurementsRemoteDataSourceChild
import com.telnovan.android.data.remote.datasource.AccountRemoteDataSource
import com.telnovan.android.data.remote.datasource.AfterMeasurementActivityRemoteDataSource
import com.telnovan.android.data.remote.datasource.BaseActivityRemoteDataSource
import com.telnovan.android.data.remote.datasource.CalculatingMeasurementsLoadingRemoteDataSource
import com.telnovan.android.data.remote.datasource.CartDetailsRemoteDataSource
import com.telnovan.android.data.remote.datasource.CartRemoteDataSource
import com.telnovan.android.data.remote.datasource.CheckoutActivityRemoteDataSource
import com.telnovan.android.data.remote.datasource.CheckoutCartDetailsRemoteDataSource
import com.telnovan.android.data.remote.datasource.CheckoutRemoteDataSource
import com.telnovan.android.data.remote.datasource.CheckoutSuccessRemoteDataSource
import com.telnovan.android.data.remote.datasource.CustomizationRemoteDataSource
import com.telnovan.android.data.remote.datasource.DetailsRemoteDataSource
import com.telnovan.android.data.remote.datasource.ForgotPasswordRemoteDataSource
import com.telnovan.android.data.remote.datasource.HowMeasuringWorkRemoteDataSource
import com.telnovan.android.data.remote.datasource.LastMeasurementRemoteDataSource
import com.telnovan.android.data.remote.datasource.MeasurementActivityRemoteDataSource
import com.telnovan.android.data.remote.datasource.MeasurementCompleteLoggedInRemoteDataSource
import com.telnovan.android.data.remote.datasource.MeasurementsRemoteDataSource
import com.telnovan.android.data.remote.datasource.OnboardingChildRemoteDataSource
import com.telnovan.android.data.remote.datasource.PartnerMeasurementRemoteDataSource
import com.telnovan.android.data.remote.datasource.PartnerOnboardingRemoteDataSource
import com.telnovan.android.data.remote.datasource.PartnerSignUpRemoteDataSource
import com.telnovan.android.data.remote.datasource.PartnersRemoteDataSource
import com.telnovan.android.data.remote.datasource.PhoneVerificationActivityRemoteDataSource
import com.telnovan.android.data.remote.datasource.ShippingRemoteDataSource
import com.telnovan.android.data.remote.datasource.ShopListRemoteDataSource
import com.telnovan.android.data.remote.datasource.SignInRemoteDataSource
import com.telnovan.android.data.remote.datasource.SignUpRemoteDataSource
import com.telnovan.android.data.remote.network.ApiClient
import com.telnovan.android.data.remote.network.headers.AcceptEncodingHeader
import com.telnovan.android.data.remote.network.headers.ApplicationIdInterceptor
import com.telnovan.android.data.remote.network.headers.ClientKeyInterceptor
import com.telnovan.android.data.remote.network.headers.ContentTypeInterceptor
import com.telnovan.android.data.remote.network.headers.NetworkInterceptor

import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.dsl.module

// Each line adds one definition to the module: Factory kinds are created on every request, Single kinds once.
fun createResourceRemoteModule(baseUrl: String): Module {
    // The baseUrl argument is captured by the definitions below, so each call yields an
    // independent module tied to that one URL.
    return module {
        // This OkHttp interceptor forwards the request unchanged via
        // chain.proceed(chain.request()), so it adds no headers; as a factory, every resolution
        // returns a new instance.
        factory<Interceptor> { Interceptor { chain -> chain.proceed(chain.request()) } }
        // As a factory, each request for this client runs the definition again, so separate
        // consumers do not share one client object.
        factory(definition = ResourceHttpClientDefinition)
        // As a single, Retrofit is built with baseUrl on first request and that same instance is
        // returned for the container's lifetime.
        single(definition = ResourceRetrofitDefinition(baseUrl))
    }
}

/**
 * This module defines Interceptor, OkHttpClient and Retrofit the same way
 * createResourceRemoteModule does. Loading both into one container gives two definitions for each
 * of those types.
 */
fun createOpeningRemoteModule(baseUrl: String): Module {
    return module {
        // This is the only definition in this module bound to the Interceptor type, so
        // get<Interceptor>() resolves to this pass-through interceptor.
        factory<Interceptor> { Interceptor { chain -> chain.proceed(chain.request()) } }
        // These interceptors are bound by their concrete class, not as Interceptor, so code must
        // ask for ContentTypeInterceptor and the others by name to receive them; each is created
        // once and then shared.
        single { ContentTypeInterceptor() }
        single { ApplicationIdInterceptor() }
        single { ClientKeyInterceptor() }
        single { AcceptEncodingHeader() }
        single { NetworkInterceptor() }
        // As a factory, a new client is produced on every resolution.
        factory(definition = OpeningHttpClientDefinition)
        // As a single, Retrofit is built with baseUrl once, on first request, and then shared.
        single(definition = OpeningRetrofitDefinition(baseUrl))

        // As a factory, every get<ApiClient>() runs this definition again and returns a new
        // instance.
        factory(definition = OpeningApiClientDefinition)
        // Every data source is Single. BaseActivityRemoteDataSource takes its ApiClient through get()
        // on first use and keeps the client it got then for the life of the container, even though
        // ApiClient itself is a Factory.
        single { BaseActivityRemoteDataSource(get()) }
        // These data sources take no constructor arguments, so none depends on the network
        // definitions above; a new one that needs a dependency should pull it with get(), as the
        // BaseActivityRemoteDataSource definition does.
        single { CheckoutActivityRemoteDataSource() }
        single { OnboardingChildRemoteDataSource() }
        single { ForgotPasswordRemoteDataSource() }
        single { PhoneVerificationActivityRemoteDataSource() }
        single { SignUpRemoteDataSource() }
        single { SignInRemoteDataSource() }
        single { ShopListRemoteDataSource() }
        single { PartnersRemoteDataSource() }
        single { CustomizationRemoteDataSource() }
        single { AccountRemoteDataSource() }
        single { CartDetailsRemoteDataSource() }
        single { CheckoutCartDetailsRemoteDataSource() }
        single { CartRemoteDataSource() }
        single { DetailsRemoteDataSource() }
        single { PartnerOnboardingRemoteDataSource() }
        single { LastMeasurementRemoteDataSource() }
        single { PartnerMeasurementRemoteDataSource() }
        single { MeasurementCompleteLoggedInRemoteDataSource() }
        single { MeasurementsRemoteDataSource() }
        // The Child classes come from a different package than their namesakes above, so each is a
        // separate type with its own single and no binding conflict.
        single { MeasurementsRemoteDataSourceChild() }
        single { CalculatingMeasurementsLoadingChildRemoteDataSource() }
        single { MeasurementActivityRemoteDataSource() }
        single { MeasurementActivityRemoteDataSourceChild() }

        single { AfterMeasurementActivityRemoteDataSource() }
        single { CalculatingMeasurementsLoadingRemoteDataSource() }
        single { CheckoutRemoteDataSource() }
        single { HowMeasuringWorkRemoteDataSource() }
        single { CheckoutSuccessRemoteDataSource() }
        single { ShippingRemoteDataSource() }

        // Registering a second single with a type already listed here would clash with the
        // existing definition for that type.
        single { PartnerSignUpRemoteDataSource() }
    }
}
