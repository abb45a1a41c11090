/*
 * Empty onboarding view model with no state or methods.
 */
package com.telnovan.android.ui.activity.onboarding

import androidx.lifecycle.ViewModel

class OnBoardingActivityViewModel : ViewModel() {

}
