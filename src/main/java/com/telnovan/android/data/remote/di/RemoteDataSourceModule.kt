package com.telnovan.android.data.remote.di

import Xa.c_2

import ab.a_2

import com.google.common.util.concurrent.s_2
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

import app.install.O_2

import u9.q_2
import u9.v_2

// Each line adds one definition to the module: Factory kinds are created on every request, Single kinds once.
fun createResourceRemoteModule(baseUrl: String): a_2 {
    return C9.d_2.R({
        // This interceptor forwards each request unchanged, because chain.proceed receives the
        // same request it was given. It is a Factory, so every lookup gets a new instance.
        s_2.i(e, Xa.b_2(b, q_2::class, { q_2 { chain -> chain.proceed(chain.request()) } }, c_2.Factory, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, v_2::class, { v_2() }, c_2.Factory, emptyList(), a()))
        // Single, so baseUrl is captured once: every consumer in this container shares the
        // instance built from the URL passed when the module was created. A different URL needs a
        // new module.
        s_2.i(e, Xa.b_2(b, O_2::class, { O_2(baseUrl) }, c_2.Single, emptyList(), a()))
    }, 1)
}

/**
 * This module defines q_2, v_2 and O_2 the same way createResourceRemoteModule does. Loading both
 * into one container gives two definitions for each of those types.
 */
fun createOpeningRemoteModule(baseUrl: String): a_2 {
    return C9.d_2.R({
        s_2.i(e, Xa.b_2(b, q_2::class, { q_2 { chain -> chain.proceed(chain.request()) } }, c_2.Factory, emptyList(), a()))
        // Each header interceptor is Single, so one instance is shared by every client that
        // resolves it. Any state kept inside one of them is therefore shared too.
        s_2.i(e, Xa.b_2(b, ContentTypeInterceptor::class, { ContentTypeInterceptor() }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, ApplicationIdInterceptor::class, { ApplicationIdInterceptor() }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, ClientKeyInterceptor::class, { ClientKeyInterceptor() }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, AcceptEncodingHeader::class, { AcceptEncodingHeader() }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, NetworkInterceptor::class, { NetworkInterceptor() }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, v_2::class, { v_2() }, c_2.Factory, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, O_2::class, { O_2(baseUrl) }, c_2.Single, emptyList(), a()))

        // ApiClient is a Factory, so each resolution builds a new client. Its get() runs only when
        // an ApiClient is requested, so a missing dependency shows up at that lookup, not when the
        // module is built.
        s_2.i(e, Xa.b_2(b, ApiClient::class, { ApiClient(get()) }, c_2.Factory, emptyList(), a()))
        // Every data source is Single and takes its ApiClient through get() on first use. Each one
        // keeps the client it got then for the life of the container, even though ApiClient itself
        // is a Factory.
        s_2.i(e, Xa.b_2(b, BaseActivityRemoteDataSource::class, { BaseActivityRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, CheckoutActivityRemoteDataSource::class, { CheckoutActivityRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, OnboardingChildRemoteDataSource::class, { OnboardingChildRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, ForgotPasswordRemoteDataSource::class, { ForgotPasswordRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, PhoneVerificationActivityRemoteDataSource::class, { PhoneVerificationActivityRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, SignUpRemoteDataSource::class, { SignUpRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, SignInRemoteDataSource::class, { SignInRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, ShopListRemoteDataSource::class, { ShopListRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, PartnersRemoteDataSource::class, { PartnersRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, CustomizationRemoteDataSource::class, { CustomizationRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, AccountRemoteDataSource::class, { AccountRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, CartDetailsRemoteDataSource::class, { CartDetailsRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, CheckoutCartDetailsRemoteDataSource::class, { CheckoutCartDetailsRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, CartRemoteDataSource::class, { CartRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, DetailsRemoteDataSource::class, { DetailsRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, PartnerOnboardingRemoteDataSource::class, { PartnerOnboardingRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, LastMeasurementRemoteDataSource::class, { LastMeasurementRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, PartnerMeasurementRemoteDataSource::class, { PartnerMeasurementRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, MeasurementCompleteLoggedInRemoteDataSource::class, { MeasurementCompleteLoggedInRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, MeasurementsRemoteDataSource::class, { MeasurementsRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, MeasurementsRemoteDataSourceChild::class, { MeasurementsRemoteDataSourceChild(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, CalculatingMeasurementsLoadingChildRemoteDataSource::class, { CalculatingMeasurementsLoadingChildRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, MeasurementActivityRemoteDataSource::class, { MeasurementActivityRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, MeasurementActivityRemoteDataSourceChild::class, { MeasurementActivityRemoteDataSourceChild(get()) }, c_2.Single, emptyList(), a()))

        // The same Single pattern is used here, so a data source added here is built lazily on its
        // first lookup and then reused.
        s_2.i(e, Xa.b_2(b, AfterMeasurementActivityRemoteDataSource::class, { AfterMeasurementActivityRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, CalculatingMeasurementsLoadingRemoteDataSource::class, { CalculatingMeasurementsLoadingRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, CheckoutRemoteDataSource::class, { CheckoutRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, HowMeasuringWorkRemoteDataSource::class, { HowMeasuringWorkRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, CheckoutSuccessRemoteDataSource::class, { CheckoutSuccessRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
        s_2.i(e, Xa.b_2(b, ShippingRemoteDataSource::class, { ShippingRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))

        s_2.i(e, Xa.b_2(b, PartnerSignUpRemoteDataSource::class, { PartnerSignUpRemoteDataSource(get()) }, c_2.Single, emptyList(), a()))
    }, 3)
}
