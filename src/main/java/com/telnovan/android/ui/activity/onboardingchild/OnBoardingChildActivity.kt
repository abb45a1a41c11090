/*
 * Onboarding activity subclass that inherits every behaviour unchanged, launched from
 * OpeningActivity.
 */
package com.telnovan.android.ui.activity.onboardingchild

import com.telnovan.android.ui.activity.onboarding.OnBoardingActivity

class OnBoardingChildActivity : OnBoardingActivity() {

}
