/*
 * Shows the splash layout; the companion's instance property builds a new fragment on every
 * access.
 */
package com.telnovan.android.ui.features.splash

import com.telnovan.android.R
import com.telnovan.android.ui.common.base.BaseFragment

class SplashFragment : BaseFragment(R.layout.fragment_splash) {

    companion object {
        val instance: SplashFragment
            get() = SplashFragment()
    }
}
