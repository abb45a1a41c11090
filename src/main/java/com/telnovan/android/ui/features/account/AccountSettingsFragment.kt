/*
 * Builds the account settings screen: onViewCreated binds the views, wires the click and tab
 * handlers, then sets the sign-in label from the login state, and that order matters because every
 * view field is lateinit and only findViews assigns them. Two checks decide whether the
 * phone-number row is shown, a config check in findViews and an experiment check in closeListener,
 * and since the experiment check runs later its result is the one that sticks. The
 * measurement-unit tabs mirror the current user's unit and write any change back through
 * AccountViewModel.
 */
package com.telnovan.android.ui.features.account

import androidx.appcompat.widget.TooltipCompat

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.google.android.material.tabs.TabLayout
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.onboarding.OnBoardingChildFragment
import com.telnovan.android.ui.features.onboarding.root.OnBoardingRootFragment
import com.telnovan.android.ui.features.phoneverification.PhoneVerificationFragment
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.network.isNetworkAvailable

import timber.log.Timber

import kotlinx.coroutines.runBlocking

import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingsFragment : BaseFragment(R.layout.fragment_account_settings) {
    private lateinit var ivBtnBack: ImageView
    private lateinit var tvSignInOut: TextView
    private lateinit var tvSetPhoneNumber: TextView
    private lateinit var delete: ConstraintLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var glH7: Guideline
    private lateinit var glH9: Guideline

    private val TAG = "AccountSettingsFragment"

    internal val viewModel by viewModel<AccountViewModel>()

    companion object {
        val TAG = this::class.toString()

        fun getInstance(): AccountSettingsFragment {
            return AccountSettingsFragment()
        }
    }

    /**
     * Besides click handlers, this sets the phone row visibility and moves both guidelines up when
     * the row is hidden, from 0.3/0.37 to 0.23/0.3, so the rows below close the gap.
     */
    private fun closeListener() {
        ivBtnBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        tvSignInOut.setOnClickListener { logout() }
        if (MTExperiment.shouldShowFeature("feature_collect_phone_numbers_2024-02-09",true)){
            tvSetPhoneNumber.show()
            glH7.setGuidelinePercent(0.3f)
            glH9.setGuidelinePercent(0.37f)
        }else{
            tvSetPhoneNumber.hide()
            glH7.setGuidelinePercent(0.23f)
            glH9.setGuidelinePercent(0.3f)
        }
        tvSetPhoneNumber.setOnClickListener { openPhoneVerification() }
        delete.setOnClickListener { onDeleteClicked() }
    }

    /**
     * Opens the delete confirmation screen in the full-screen container with the slow slide-up
     * animation.
     */
    fun onDeleteClicked() {
        replaceFragmentWithBackDownUpSlow(
            ConfirmDeleteAccountFragment.getInstance(),
            R.id.container_full,
            ConfirmDeleteAccountFragment.TAG
        )
    }

    /**
     * Must run before any other method here touches a view field, or a lateinit access throws.
     */
    private fun findViews(view: View) {
        ivBtnBack = view.findViewById(R.id.iv_btn_back)
        tvSignInOut = view.findViewById(R.id.tv_sign_in_out)
        tvSetPhoneNumber = view.findViewById(R.id.tv_set_phone_number)
        delete = view.findViewById(R.id.delete)
        tabLayout = view.findViewById(R.id.tab_layout)
        glH7 = view.findViewById(R.id.gl_h_7)
        glH9 = view.findViewById(R.id.gl_h_9)
        // Outside this build config the phone row is hidden here first, but closeListener runs
        // afterwards and can show it again.
        if (!TelnoVanConfig.isTelnovan()) {
            tvSetPhoneNumber.hide()
            glH7.setGuidelinePercent(0.23f)
            glH9.setGuidelinePercent(0.3f)
        }
    }

    /**
     * Picks the label for the sign-in/out text: the signed-in form includes the email from the
     * view model.
     */
    private fun getLoggedState() {
        // debug log of the login state
        viewModel.isLoggedIn()
        Timber.d("")
        if (viewModel.isLoggedIn())
            loggedInState()
        else
            loggedOutState()
    }

    private fun initListeners() {
        closeListener()
        tabListener()
    }

    private fun loggedInState() {
        tvSignInOut.text = getString(R.string.log_out_account_string, viewModel.getEmail())
    }

    private fun loggedOutState() {
        tvSignInOut.setText(R.string.login_string)
    }

    /**
     * Assumes the host is ShopListActivity, since the cast throws otherwise. It notifies the
     * activity's view model, resets the label and pops this screen.
     */
    fun logout() {
        logOutUser()
        val shopListViewModel = (requireActivity() as ShopListActivity).viewModel
        shopListViewModel.userLogoutAndChangeGender.postValue(true)
        tvSignInOut.setText(R.string.login_string)
        parentFragmentManager.popBackStack()
        // Without a network only the steps above happen; the stored preferences, onboarding screen
        // and customization cleanup are all skipped.
        if (isNetworkAvailable(requireContext())) {
            val sharedPreferences =
                requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
            // Clears the whole preferences file, not just selected keys.
            sharedPreferences.edit().clear().apply()
            replaceFragmentWithBackDownUp(
                OnBoardingChildFragment.getInstance(
                    AccountFragment.TAG
                ), R.id.container,
                OnBoardingRootFragment.TAG
            )

            // cleanCustomizationPrefs only launches a coroutine and returns, so this block ends
            // before the cleanup itself finishes.
            runBlocking {
                viewModel.cleanCustomizationPrefs()
            }
        }
    }

    fun openPhoneVerification(){
        replaceFragmentWithBackDownUp(
            PhoneVerificationFragment.getInstance("", false), R.id.container,
            PhoneVerificationFragment.TAG
        )
    }

    /**
     * Maps tab 0 to IU and any other tab, or a null tab, to SI. Removes the long-press tooltip
     * from each tab view.
     */
    private fun tabListener() {
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.view?.let { TooltipCompat.setTooltipText(it, null) }
        }
        // The saved unit is selected before the listener is added, so this initial selection does
        // not save the unit again.
        if (viewModel.getMeasurementUnit() == User.MeasurementUnits.IU) {
            tabLayout.selectTab(tabLayout.getTabAt(0), true)
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(1), true)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position == 0) {
                    viewModel.setMeasurementUnit(User.MeasurementUnits.IU)
                } else {
                    viewModel.setMeasurementUnit(User.MeasurementUnits.SI)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Order matters: views first, then listeners that use them, then the login label.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListeners()
        getLoggedState()
    }
}
