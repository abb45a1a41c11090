/*
 * Declares the Koin dependency-injection bindings for the app's repository layer and exposes them
 * through one accessor. Each repository is a lazily built singleton, and its constructor receives
 * data sources pulled from the container by exact type with get. Those data source types must
 * therefore be registered in the same running Koin application before any repository is first
 * requested. A caller asks Koin for a repository, Koin resolves that repository's local and remote
 * sources, builds it once and returns the same instance on every later request; only the
 * dispatcher holder is a factory.
 */
package com.telnovan.android.data.repository.di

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
import com.telnovan.android.data.model.remote.CalculatingMeasurementsLoadingChildRemoteDataSource
import com.telnovan.android.data.model.remote.MeasurementActivityRemoteDataSourceChild
import com.telnovan.android.data.model.remote.MeasurementsRemoteDataSourceChild
import com.telnovan.android.data.model.repository.MeasurementActivityChildRepository
import com.telnovan.android.data.remote.datasource.AccountRemoteDataSource
import com.telnovan.android.data.remote.datasource.AfterMeasurementActivityRemoteDataSource
import com.telnovan.android.data.remote.datasource.BaseActivityRemoteDataSource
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
import com.telnovan.android.data.repository.AccountRepository
import com.telnovan.android.data.repository.AfterMeasurementActivityRepository
import com.telnovan.android.data.repository.BaseActivityRepository
import com.telnovan.android.data.repository.CalculatingMeasurementsLoadingRepository
import com.telnovan.android.data.repository.CartDetailsRepository
import com.telnovan.android.data.repository.CartRepository
import com.telnovan.android.data.repository.CheckoutActivityRepository
import com.telnovan.android.data.repository.CheckoutCartDetailsRepository
import com.telnovan.android.data.repository.CheckoutRepository
import com.telnovan.android.data.repository.CheckoutSuccessRepository
import com.telnovan.android.data.repository.ChoiceDialogRepository
import com.telnovan.android.data.repository.CustomizationRepository
import com.telnovan.android.data.repository.DecidedOnBoardingRepository
import com.telnovan.android.data.repository.DetailsFragmentRepository
import com.telnovan.android.data.repository.ForgotPasswordRepository
import com.telnovan.android.data.repository.HowMeasuringWorkRepository
import com.telnovan.android.data.repository.LastMeasurementRepository
import com.telnovan.android.data.repository.MeasurementActivityRepository
import com.telnovan.android.data.repository.MeasurementCompleteLoggedInRepository
import com.telnovan.android.data.repository.MeasurementsRepository
import com.telnovan.android.data.repository.OnboardingChildRepository
import com.telnovan.android.data.repository.OpeningActivityRepository
import com.telnovan.android.data.repository.PartnerMeasurementRepository
import com.telnovan.android.data.repository.PartnerOnboardingRepository
import com.telnovan.android.data.repository.PartnerSignUpRepository
import com.telnovan.android.data.repository.PartnersRepository
import com.telnovan.android.data.repository.PhoneVerificationActivityRepository
import com.telnovan.android.data.repository.ShippingRepository
import com.telnovan.android.data.repository.ShopListRepository
import com.telnovan.android.data.repository.SignInRepository
import com.telnovan.android.data.repository.SignUpViewRepository
import com.telnovan.android.data.repository.dispatchers.AppDispatchers
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

/**
 * Built once when this file's top-level state is initialized; the DSL block records the
 * definitions but constructs none of the objects until something asks Koin for them.
 */
private val repositoryModule = module {
    // A fresh dispatcher holder per injection; everything else is a singleton.
    factory { AppDispatchers(Dispatchers.Main, Dispatchers.IO) }

    // Two-source repositories take their dependencies as named arguments, so a renamed constructor
    // parameter breaks compilation here instead of quietly swapping local and remote. Each get
    // call throws a Koin resolution error at the moment this singleton is first built if no
    // definition exists for the requested type.
    single {
        BaseActivityRepository(
            localDataSource = get<BaseActivityLocalDataSource>(),
            remoteDataSource = get<BaseActivityRemoteDataSource>()
        )
    }
    // Only a remote data source is resolved for this repository, so the call must keep matching
    // the constructor: adding a local source to the class means adding a matching named get here.
    single {
        CheckoutActivityRepository(
            remoteDataSource = get<CheckoutActivityRemoteDataSource>()
        )
    }
    single {
        PhoneVerificationActivityRepository(
            remoteDataSource = get<PhoneVerificationActivityRemoteDataSource>()
        )
    }
    single {
        OnboardingChildRepository(
            localDataSource = get<OnboardingChildLocalDataSource>(),
            remoteDataSource = get<OnboardingChildRemoteDataSource>()
        )
    }
    single {
        PartnerOnboardingRepository(
            localDataSource = get<PartnerOnboardingLocalDataSource>(),
            remoteDataSource = get<PartnerOnboardingRemoteDataSource>()
        )
    }
    // Only a local source is resolved, so building this singleton does not depend on any remote
    // data source being registered.
    single {
        DecidedOnBoardingRepository(
            localDataSource = get<DecidedOnBoardingLocalDataSource>(),
        )
    }

    single {
        OpeningActivityRepository(
            localDataSource = get<OpeningActivityLocalDataSource>(),
        )
    }

    single {
        ForgotPasswordRepository(
            localDataSource = get<ForgotPasswordLocalDataSource>(),
            remoteDataSource = get<ForgotPasswordRemoteDataSource>()
        )
    }

    single {
        MeasurementCompleteLoggedInRepository(
            localDataSource = get<MeasurementCompleteLoggedInLocalDataSource>(),
            remoteDataSource = get<MeasurementCompleteLoggedInRemoteDataSource>()
        )
    }
    // The remote source is requested as the Child type from the model.remote package, not as a
    // type from remote.datasource named after this repository. Koin matches the type given to get
    // exactly, or a type the definition was bound to, so the registration must provide this type.
    single {
        CalculatingMeasurementsLoadingRepository(
            localDataSource = get<CalculatingMeasurementsLoadingLocalDataSource>(),
            remoteDataSource = get<CalculatingMeasurementsLoadingChildRemoteDataSource>()
        )
    }
    single {
        PartnersRepository(
            remoteDataSource = get<PartnersRemoteDataSource>()
        )
    }
    // As above, the remote side is looked up as MeasurementsRemoteDataSourceChild, so a definition
    // of that exact type must exist when this singleton is first requested.
    single {
        MeasurementsRepository(
            localDataSource = get<MeasurementsLocalDataSource>(),
            remoteDataSource = get<MeasurementsRemoteDataSourceChild>()
        )
    }
    single {
        PartnerMeasurementRepository(
            localDataSource = get<PartnerMeasurementLocalDataSource>(),
            remoteDataSource = get<PartnerMeasurementRemoteDataSource>()
        )
    }
    // The repository is named SignUpViewRepository while its sources are SignUp data sources;
    // lookup still works because Koin resolves only the types passed to get, whatever the class
    // names are.
    single {
        SignUpViewRepository(
            localDataSource = get<SignUpLocalDataSource>(),
            remoteDataSource = get<SignUpRemoteDataSource>()
        )
    }

    single {
        SignInRepository(
            localDataSource = get<SignInLocalDataSource>(),
            remoteDataSource = get<SignInRemoteDataSource>()
        )
    }

    single {
        ShopListRepository(
            localDataSource = get<ShopListLocalDataSource>(),
            remoteDataSource = get<ShopListRemoteDataSource>()
        )
    }
    single {
        CustomizationRepository(
            localDataSource = get<CustomizationLocalDataSource>(),
            remoteDataSource = get<CustomizationRemoteDataSource>()
        )
    }

    // Only a local source is resolved here. As a single, this repository lives as long as the Koin
    // container, not as long as whichever screen first requests it.
    single {
        ChoiceDialogRepository(
            localDataSource = get<ChoiceDialogLocalDataSource>()
        )
    }

    single {
        AccountRepository(
            localDataSource = get<AccountLocalDataSource>(),
            remoteDataSource = get<AccountRemoteDataSource>()
        )
    }

    // This repository and the Child repository below both ask for
    // MeasurementActivityLocalDataSource. The scope under which that type is registered therefore
    // decides whether the two share one local instance or each receive their own.
    single {
        MeasurementActivityRepository(
            localDataSource = get<MeasurementActivityLocalDataSource>(),
            remoteDataSource = get<MeasurementActivityRemoteDataSource>()
        )
    }

    // Same local type as the previous definition, but the remote side is
    // MeasurementActivityRemoteDataSourceChild from model.remote. Each of the two
    // measurement-activity repositories is built once and cached independently.
    single {
        MeasurementActivityChildRepository(
            localDataSource = get<MeasurementActivityLocalDataSource>(),
            remoteDataSource = get<MeasurementActivityRemoteDataSourceChild>()
        )
    }

    // The local argument is resolved as DetailsFragmentDataSource, a type without the
    // LocalDataSource suffix, so the registration must use that exact name.
    single {
        DetailsFragmentRepository(
            localDataSource = get<DetailsFragmentDataSource>(),
            remoteDataSource = get<DetailsRemoteDataSource>()
        )
    }

    single {
        CartDetailsRepository(
            localDataSource = get<CartDetailsLocalDataSource>(),
            remoteDataSource = get<CartDetailsRemoteDataSource>()
        )
    }

    single {
        CartRepository(
            localDataSource = get<CartLocalDataSource>(),
            remoteDataSource = get<CartRemoteDataSource>()
        )
    }

    // From here through ShippingRepository, every definition resolves just one remote data source
    // and passes no local source.
    single {
        AfterMeasurementActivityRepository(
            remoteDataSource = get<AfterMeasurementActivityRemoteDataSource>()
        )
    }

    single {
        CheckoutRepository(
            remoteDataSource = get<CheckoutRemoteDataSource>()
        )
    }


    single {
        LastMeasurementRepository(
            remoteDataSource = get<LastMeasurementRemoteDataSource>()
        )
    }

    single {
        HowMeasuringWorkRepository(
            remoteDataSource = get<HowMeasuringWorkRemoteDataSource>()
        )
    }

    single {
        CheckoutCartDetailsRepository(
            remoteDataSource = get<CheckoutCartDetailsRemoteDataSource>()
        )
    }

    single {
        CheckoutSuccessRepository(
            remoteDataSource = get<CheckoutSuccessRemoteDataSource>()
        )
    }

    single {
        ShippingRepository(
            remoteDataSource = get<ShippingRemoteDataSource>()
        )
    }

    // Being a single, a second request for PartnerSignUpRepository returns the first instance, so
    // any state it holds persists for the life of the Koin container.
    single {
        PartnerSignUpRepository(
            localDataSource = get<PartnerSignUpLocalDataSource>(),
            remoteDataSource = get<PartnerSignUpRemoteDataSource>()
        )
    }
}

/**
 * Returns the same Module object on every call rather than building a new one, so every caller
 * that loads it registers the identical set of definitions.
 */
fun getRepositoryModule() = repositoryModule
