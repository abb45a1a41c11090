/*
 * Koin module that registers one shared Preferences DataStore and a set of local data sources as
 * singletons. Each get() is resolved by Koin from the constructor's parameter type when that
 * object is first requested. The DataStore is the only binding this module declares itself, so any
 * other type those constructors need must come from another loaded module.
 */
package com.telnovan.android.data.local.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.telnovan.android.data.local.datasource.AccountLocalDataSource
import com.telnovan.android.data.local.datasource.BaseActivityLocalDataSource
import com.telnovan.android.data.local.datasource.CalculatingMeasurementsLoadingLocalDataSource
import com.telnovan.android.data.local.datasource.CartDetailsLocalDataSource
import com.telnovan.android.data.local.datasource.CartLocalDataSource
import com.telnovan.android.data.local.datasource.ChoiceDialogLocalDataSource
import com.telnovan.android.data.local.datasource.CustomizationLocalDataSource
import com.telnovan.android.data.local.datasource.DecidedOnBoardingLocalDataSource
import com.telnovan.android.data.local.datasource.DetailsFragmentDataSource
import com.telnovan.android.data.local.datasource.ForgotPasswordLocalDataSource
import com.telnovan.android.data.local.datasource.MeasurementActivityLocalDataSource
import com.telnovan.android.data.local.datasource.MeasurementCompleteLoggedInLocalDataSource
import com.telnovan.android.data.local.datasource.MeasurementsLocalDataSource
import com.telnovan.android.data.local.datasource.OnboardingChildLocalDataSource
import com.telnovan.android.data.local.datasource.OpeningActivityLocalDataSource
import com.telnovan.android.data.local.datasource.PartnerMeasurementLocalDataSource
import com.telnovan.android.data.local.datasource.PartnerOnboardingLocalDataSource
import com.telnovan.android.data.local.datasource.PartnerSignUpLocalDataSource
import com.telnovan.android.data.local.datasource.ShopListLocalDataSource
import com.telnovan.android.data.local.datasource.SignInLocalDataSource
import com.telnovan.android.data.local.datasource.SignUpLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Kept as a single because DataStore allows only one active instance per file; a second instance
 * on "cache_storage_telnovan" would fail. androidContext() throws unless the Koin start registers
 * an Android context.
 */
val localDataSourceModule = module {  single<DataStore<Preferences>> {
        // The lambda is the file producer, which DataStore calls lazily on first read or write,
        // not when Koin builds this object. preferencesDataStoreFile places the file under the
        // app's files directory in a datastore folder.
        PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("cache_storage_telnovan") }
}
    // A single without createdAtStart is built on its first request and then reused. Every class
    // that injects BaseActivityLocalDataSource shares that one instance and whatever state it
    // holds.
    single { BaseActivityLocalDataSource(get()) }
    // With no constructor arguments, this data source depends on nothing in the graph. It is still
    // one shared instance, as are the other argument-free entries below.
    single { OnboardingChildLocalDataSource() }
    single { PartnerOnboardingLocalDataSource(get()) }
    single { DecidedOnBoardingLocalDataSource(get()) }
    single { OpeningActivityLocalDataSource(get()) }
 single {ForgotPasswordLocalDataSource(get())  }
 single { SignUpLocalDataSource(get()) }
 single { SignInLocalDataSource(get()) }
 single { ShopListLocalDataSource(get()) }
 single {CustomizationLocalDataSource(get())}
 single { ChoiceDialogLocalDataSource(get())}
 single { AccountLocalDataSource(get())}
 single { MeasurementActivityLocalDataSource() }
 single{MeasurementCompleteLoggedInLocalDataSource(get())}
 single { PartnerMeasurementLocalDataSource(get())}
 single{CalculatingMeasurementsLoadingLocalDataSource(get())}
 single { MeasurementsLocalDataSource() }
 single {  DetailsFragmentDataSource(get()) }
 single { CartDetailsLocalDataSource() }
 single { CartLocalDataSource(get()) }


    // Koin finds definitions by type when they are requested, so their order in this block does
    // not change how they are resolved.
    single{ PartnerSignUpLocalDataSource() }
}
