/*
 * Gives the onboarding screen one suspend call that passes a gender string to
 * DecidedOnBoardingRepository, so it must be called from a coroutine.
 */
package com.telnovan.android.ui.features.onboarding.decidedonboarding

import androidx.lifecycle.ViewModel
import com.telnovan.android.data.repository.DecidedOnBoardingRepository

class DecidedOnBoardingViewModel(
        private val repository: DecidedOnBoardingRepository
) : ViewModel() {
    suspend fun setOnBoardingPassed(gender: String) {
        repository.setOnBoardingPassed(gender)
    }

}
