/*
 * Hosts the onboarding flow in a single fragment container. On create it makes the status bar
 * transparent and shows OnBoardingChildFragment without adding it to the back stack. It passes
 * AccountFragment.TAG to that fragment when the launch intent carries that extra. Back presses are
 * handled only to dismiss a no-internet screen.
 */
package com.telnovan.android.ui.activity.onboarding

import android.os.Bundle
import com.telnovan.android.R
import com.telnovan.android.ui.activity.base.BaseChildActivity
import com.telnovan.android.ui.common.extensions.activity.makeStatusBarTransparent
import com.telnovan.android.ui.features.account.AccountFragment
import com.telnovan.android.ui.features.nointernet.NoInternetFragment
import com.telnovan.android.ui.features.onboarding.OnBoardingChildFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

open class OnBoardingActivity : BaseChildActivity(R.layout.activity_onboarding) {

    val viewModel: OnBoardingActivityViewModel by viewModel()

    /**
     * Starts empty, and nothing in this class assigns it.
     */
    var currentGender: String = ""

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val lastFragmentTag: String?
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        lastFragmentTag = if (backStackEntryCount > 0) {
            val backStackEntry = supportFragmentManager.getBackStackEntryAt(backStackEntryCount - 1)
            backStackEntry.name
        } else {
            ""
        }
        if (NoInternetFragment.TAG == lastFragmentTag) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        makeStatusBarTransparent()
        super.onCreate(savedInstanceState)
        openOverview()
    }

    open fun openOverview() {
        val intent = intent
        // Only whether the extra is present matters; its value is never read.
        if (intent.getStringExtra(AccountFragment.TAG) != null) {
            replaceFragmentWithOutBack(OnBoardingChildFragment.getInstance(AccountFragment.TAG), R.id.fragment_container)
        } else {
            replaceFragmentWithOutBack(OnBoardingChildFragment.getInstance(), R.id.fragment_container)
        }
    }
}
