/*
 * Registers the UI layer's view models with Koin, so activities and fragments obtain them by type
 * instead of constructing them. The module holds only factory lambdas. Nothing runs until a
 * component requests a view model; then Koin calls the matching lambda, and each get() resolves
 * one constructor dependency from definitions in other loaded modules. The module must be loaded
 * into Koin before any of these view models is requested.
 */
package com.telnovan.android.ui.di

import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivityViewModel
import com.telnovan.android.ui.activity.deeplink.OnboardingChildViewModel
import com.telnovan.android.ui.activity.measurement.MeasurementActivityViewModel
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.activity.onboarding.OnBoardingActivityViewModel
import com.telnovan.android.ui.activity.opening.OpeningActivityViewModel
import com.telnovan.android.ui.activity.shop.ShopListSharedViewModel
import com.telnovan.android.ui.common.base.BaseActivityViewModel
import com.telnovan.android.ui.common.base.SharedViewModel
import com.telnovan.android.ui.features.account.AccountViewModel
import com.telnovan.android.ui.features.calculatingmr.CalculatingMeasurementsLoadingChildViewModel
import com.telnovan.android.ui.features.forgotpass.ForgotPasswordViewModel
import com.telnovan.android.ui.features.lastmeasurement.LastMeasurementViewModel
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingViewModel
import com.telnovan.android.ui.features.measurements.MeasurementsChildViewModel
import com.telnovan.android.ui.features.measurements.MeasurementsViewModel
import com.telnovan.android.ui.features.measuringwork.HowMeasuringWorkViewModel
import com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in.MeasurementCompleteLoggedInViewModel
import com.telnovan.android.ui.features.onboarding.decidedonboarding.DecidedOnBoardingViewModel
import com.telnovan.android.ui.features.partnermeasurement.PartnerMeasurementViewModel
import com.telnovan.android.ui.features.phoneverification.PhoneVerificationViewModel
import com.telnovan.android.ui.features.signin.SignInViewModel
import com.telnovan.android.ui.features.signup.SignUpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.telnovan.android.ui.features.partneronboaording.PartnerOnboardingViewModel
import com.telnovan.android.ui.features.partnersignup.PartnerSignUpViewModel
import com.telnovan.android.ui.features.partners.PartnersViewModel

/**
 * Each viewModel entry is a factory keyed by the view model's class. The Android ViewModel store
 * keeps the resulting instance per owner, so a lambda runs once per owner rather than once per
 * lookup.
 */
val viewModelModule = module {
    // get() infers the required type from the constructor parameter. If no loaded module defines
    // that type, resolution fails when this view model is first requested, not at startup.
    viewModel { OpeningActivityViewModel(get()) }
    viewModel { DecidedOnBoardingViewModel(get()) }
    viewModel { OnboardingChildViewModel(get()) }
    viewModel { ShopListSharedViewModel(get()) }
    viewModel { PartnersViewModel(get())}
    // Takes no dependencies, so creating it never depends on definitions from other modules.
    viewModel { OnBoardingActivityViewModel() }
    viewModel { ForgotPasswordViewModel(get()) }
    viewModel { SignUpViewModel(get()) }
    viewModel { PartnerSignUpViewModel(get()) }
    viewModel { BaseActivityViewModel(get()) }
    viewModel { SignInViewModel(get()) }
    viewModel { PhoneVerificationViewModel(get()) }
    // This definition does not make instances shared. Which owner the caller asks for decides
    // whether screens see the same instance.
    viewModel { SharedViewModel() }
    viewModel { AccountViewModel(get()) }
    viewModel { MeasurementActivityViewModel(get()) }
    viewModel { MeasurementActivityChildViewModel(get()) }
    viewModel { AfterMeasurementActivityViewModel(get()) }
    viewModel { MeasurementsChildViewModel(get()) }
    viewModel { CalculatingMeasurementsLoadingChildViewModel(get()) }
    viewModel { LastMeasurementViewModel(get()) }
    viewModel { MeasurementCompleteLoggedInViewModel(get()) }
    viewModel { CalculatingMeasurementsLoadingViewModel(get()) }
    viewModel { MeasurementsViewModel(get()) }
    viewModel { PartnerMeasurementViewModel(get()) }
    viewModel { HowMeasuringWorkViewModel(get()) }
    // A new view model needs a line here with one get() per constructor parameter. A wrong
    // argument count fails to compile, but a missing dependency definition only surfaces at
    // runtime.
    viewModel { PartnerOnboardingViewModel(get()) }
}
