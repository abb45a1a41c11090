/*
 * A ViewModel that keeps a PartnerOnboardingRepository but declares no state or methods.
 */
package com.telnovan.android.ui.features.partneronboaording

import androidx.lifecycle.ViewModel
import com.telnovan.android.data.repository.PartnerOnboardingRepository

class PartnerOnboardingViewModel(private val repository: PartnerOnboardingRepository) : ViewModel()
