/*
 * Builds the PartnerMeasurementViewModel for a store owner. A Koin view model factory is made
 * against the global root scope, and ViewModelProvider then returns the instance already in the
 * owner's store or creates one through that factory. Koin must already be started, because
 * GlobalContext.get() is read on each invoke.
 */
package com.telnovan.android.ui.features.partnermeasurement

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PartnerViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?,
) : () -> ViewModel {
    /**
     * The opt-in is needed because this call uses Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel =
        ViewModelProvider(owner, getViewModelFactory({ ViewModelOwner.from(owner) }, PartnerMeasurementViewModel::class, qualifier, parameters as ParametersDefinition?, null, GlobalContext.get().scopeRegistry.rootScope)).get(PartnerMeasurementViewModel::class.java)
}
