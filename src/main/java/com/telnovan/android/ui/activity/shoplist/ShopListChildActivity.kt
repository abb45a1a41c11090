/*
 * Extends the shop list screen with three pages in a ViewPager2, driven by a bottom navigation
 * bar, and uses each launch intent's action to pick a starting page, a measurement flow or a
 * partner screen. For the "PARTNER" action in non-telnoVan builds, it reads hand-off data from the
 * intent and starts a sign-up through the onboarding view model. It then observes two LiveData
 * streams: sign-up status shows a progress dialog or an error dialog, and a successful token opens
 * the partner onboarding fragment. The progress dialog is built lazily and is closed on error, on
 * token success and in onDestroy. Back presses are handled according to the tag of the top
 * back-stack entry.
 */
package com.telnovan.android.ui.activity.shoplist

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.MTHandoffLinkData
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.deeplink.OnboardingChildViewModel
import com.telnovan.android.ui.activity.measurement.MeasurementActivity
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.extensions.activity.changeStatusBarColor
import com.telnovan.android.ui.features.account.AccountChildFragment
import com.telnovan.android.ui.features.forgotpass.ForgotPasswordFragment
import com.telnovan.android.ui.features.lastmeasurement.LastMeasurementFragment
import com.telnovan.android.ui.features.letsgetmeasured.LetsGetMeasuredFragment
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.telnovan.android.ui.features.measurements.MeasurementsChildFragment
import com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in.MeasurementCompleteLoggedInFragment
import com.telnovan.android.ui.features.nointernet.NoInternetFragment
import com.telnovan.android.ui.features.onboarding.root.OnBoardingRootFragment
import com.telnovan.android.ui.features.partnermeasurement.PartnerMeasurementFragment
import com.telnovan.android.ui.features.partneronboaording.PartnerOnboardingDecidedFragment
import com.telnovan.android.ui.features.partners.PartnersFragment
import com.telnovan.android.util.MTAnalytics

import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.kaopiz.kprogresshud.KProgressHUD

import java.util.Date

class ShopListChildActivity : ShopListActivity() {
    /**
     * Built by createLoadingDialog on first use; closeLoadingDialog sets it back to null only when
     * it was showing, so the next show builds a fresh instance.
     */
    private var loadingHub: KProgressHUD? = null
    /**
     * Filled from the "HAND_OFF_DATA" extra in matchToOpen and passed on to the partner onboarding
     * fragment in tokenSuccess; stays null if the extra is absent.
     */
    var handoffData: MTHandoffLinkData? = null
    val onboardingViewModel: OnboardingChildViewModel by viewModel()

    override fun clickListeners() {
        bottomNav.setOnItemSelectedListener { item ->
            vpShop.setCurrentItem(item.order, false)
            navigationHistory.pushItem(item.order)
            syncUser()
            // Returning true keeps the tapped item shown as selected.
            true
        }
    }

    private fun createLoadingDialog() {
        if (loadingHub == null) {
            // Not cancellable and with no dimming, so the user cannot dismiss it while a request
            // is running.
            loadingHub = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0f)
        }
    }

    private fun showLoadingDialog() {
        // Skipped while the activity is finishing, or while the no-internet fragment is shown, so
        // the spinner never covers that screen.
        if (!this.isFinishing && supportFragmentManager.findFragmentByTag(NoInternetFragment.TAG) == null) {
            if (loadingHub == null) createLoadingDialog()
            // A false result means the dialog exists but is hidden; this check prevents a second
            // show call.
            if (loadingHub?.isShowing() == false) loadingHub?.show()
        }
    }

    private fun closeLoadingDialog() {
        loadingHub?.let {
            if (it.isShowing()) {
                it.dismiss()
                // Cleared only after a visible dialog is dismissed; a hidden one is kept for
                // reuse.
                loadingHub = null
            }
        }
    }

    override fun initViewPager() {
        // List order fixes the page indexes: 0 partners, 1 measurements, 2 account, which
        // matchToOpen and onBackPressed rely on.
        val listOfFragment = listOf(
            PartnersFragment.getInstance(),
            MeasurementsChildFragment.instance,
            AccountChildFragment.getInstance()
        )

        vpShop.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // The count comes from the menu, not from listOfFragment, so the menu must not
                // have more items than the three fragments or createFragment would index past the
                // list.
                return bottomNav.menu.size()
            }

            override fun createFragment(position: Int): Fragment {
                return listOfFragment[position]
            }
        }
        // With three pages and a limit of 2 on each side, every page stays loaded whichever page
        // is current.
        vpShop.offscreenPageLimit = 2
        vpShop.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the bottom bar in step when the page changes from code, such as the
                // setCurrentItem calls in matchToOpen.
                bottomNav.menu.getItem(position).isChecked = true
            }
        })
        // Swiping is off, so pages change only through the bottom bar or from code.
        vpShop.isUserInputEnabled = false
    }

    override fun matchToOpen() {
        // The parent runs first; each branch below may then override the page it chose.
        super.matchToOpen()

        when (intent.action) {
            "PARTNER" -> {
                // telnoVan builds ignore the PARTNER action completely.
                if (!TelnoVanConfig.isTelnovan()) {
                    vpShop.setCurrentItem(1, false)
                    navigationHistory.pushItem(1)
                    // API 33 and later use the typed overload; older versions fall back to the
                    // untyped one.
                    handoffData =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                            "HAND_OFF_DATA", MTHandoffLinkData::class.java
                        ) else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra("HAND_OFF_DATA")
                        }
                    // Without hand-off data no sign-up starts, but the observers below are still
                    // attached.
                    handoffData?.let {
                        linkMeasureUpUser(it)
                    }
                    initDataGettingListener()
                    // LiveData sends the latest value to a new observer once the activity is
                    // active, so a result posted before this call is still delivered.
                    observeData()
                }
            }

            "OPENED_FROM_MEASUREMENT_PARTNER" -> {
                vpShop.setCurrentItem(1, false)
                navigationHistory.pushItem(1)
                // apply updates the in-memory preferences at once, so MeasurementActivity sees
                // these flags even if the disk write has not finished.
                val sp = getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
                with(sp.edit()) {
                    putBoolean("FullBodyShow", true)
                    putBoolean("OPENED_FROM_MEASUREMENT_PARTNER", true)
                    putBoolean(
                        "OPENED_FROM_MEASUREMENT_FRAGMENT",
                        false
                    )
                    apply()
                }
                // The measurement flow opens on top, with page 1 already selected underneath.
                startActivity(Intent(this@ShopListChildActivity, MeasurementActivity::class.java))
            }

            "OPENED_AFTER_NO_MEASUREMENT_PARTNER", "OPENED_AFTER_MEASUREMENT_PARTNER" -> {
                vpShop.setCurrentItem(1, false)
                navigationHistory.pushItem(1)
                // Both actions open the same partner measurement screen and add it to the back
                // stack.
                replaceFragmentWithBack(
                    PartnerMeasurementFragment.getInstance(),
                    R.id.fcv_conv_container,
                    PartnerMeasurementFragment.TAG
                )
            }

            else -> {
                // Builds that are not telnoVan open on page 1 by default.
                if (!TelnoVanConfig.isTelnovan()) {
                    vpShop.setCurrentItem(1, false)
                    navigationHistory.pushItem(1)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // No reset to null here because the activity is being destroyed.
        loadingHub?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
        }
    }

    /**
     * Called only from the token observer on SUCCESS; both partnerData and App.Statics.dataStore
     * must be non-null, or the !! operators throw.
     */
    fun tokenSuccess() {
        closeLoadingDialog()
        MTAnalytics.trackSignupPartner(
            User.current(),
            Date()
        )

        App.Statics.dataStore!!.setHasGender(true)
        // For example, a user who has uploaded a video and does not need to upload again, with
        // hasPartnerUpload true, gets EXISTING_MEASUREMENTS.
        val partnerOnboardingType =
            getPartnerOnboardingType(onboardingViewModel.hasPartnerUpload)
        onboardingViewModel.partnerData!!.toString()
        replaceFragmentWithBack(
            PartnerOnboardingDecidedFragment.getInstance(
                handoffData,
                onboardingViewModel.createPartner(onboardingViewModel.partnerData!!),
                partnerOnboardingType.name,
                "OPENED_FROM_SHOP"
            ),
            R.id.fcv_conv_container,
            PartnerOnboardingDecidedFragment.getTAG()
        )
    }

    fun linkMeasureUpUser(handoffData: MTHandoffLinkData) {
        // Results come back through signupPartnerUser and token, which observeData handles.
        onboardingViewModel.signUpRemoteCall(handoffData)
    }

    private fun initDataGettingListener() {
        this@ShopListChildActivity.onOkeyClicked = {}
    }

    fun observeData() {
        onboardingViewModel.signupPartnerUser.observe(this@ShopListChildActivity) {
            it?.let { response ->
                when (response.status) {
                    // Sign-up success leaves the spinner up; the token stream then closes it and
                    // moves on.
                    Status.SUCCESS -> {}
                    Status.ERROR -> {
                        closeLoadingDialog()
                        errorMessageDialog(response.message)
                    }

                    Status.LOADING -> {
                        showLoadingDialog()
                    }

                    // Status has no NO_INTERNET value. The no-internet screen is opened only when an
                    // ERROR carries the message "NO_INTERNET".
                    else -> {}
                }
            }
        }

        onboardingViewModel.token.observe(this@ShopListChildActivity) {
            it?.let { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        tokenSuccess()
                    }

                    Status.ERROR -> {
                        closeLoadingDialog()
                        errorMessageDialog(response.message)
                    }

                    // The spinner shown during sign-up loading stays up until the token succeeds
                    // or fails.
                    Status.LOADING -> {}
                    else -> {}
                }
            }
        }
    }

    private fun errorMessageDialog(message: String?) {
        // A null message shows nothing, even though the spinner has already been closed.
        if (message != null) {
            if (message == "NO_INTERNET") {
                openNoInternetScreen()
            } else if (message.contains("Did you mean to log in?")) {
                showDialogWithTitleSingleButton(
                    getString(R.string.error),
                    message + "\n\n Once you've logged in, tap the deeplink or use the QR code again!",
                    needCallback = true
                )
            } else {
                showDialogWithTitleSingleButton(
                    getString(R.string.error),
                    message,
                    needCallback = true
                )
            }
        }
    }

    fun getPartnerOnboardingType(hasPartnerUpload: Boolean): PartnerOnboardingDecidedFragment.PartnerOnboardingType {
        // A JSONObject.NULL result counts as no upload needed.
        val needsUpload =
            if (User.current().requiresMovieUpload() != JSONObject.NULL) User.current().requiresMovieUpload() else false
        val hasUploaded =
            User.current().hasRecordedMeasurementVideo()
        // All three conditions must hold; for example, if hasPartnerUpload is false, the result is
        // NOT_MEASURED even for a measured user.
        return if (!needsUpload && hasUploaded && hasPartnerUpload)
            PartnerOnboardingDecidedFragment.PartnerOnboardingType.EXISTING_MEASUREMENTS
        else
            PartnerOnboardingDecidedFragment.PartnerOnboardingType.NOT_MEASURED
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Tags are back-stack entry names; with an empty stack the current tag is the empty
        // string.
        val backStackCount = supportFragmentManager.backStackEntryCount
        val currentTag = if (backStackCount > 0) {
            supportFragmentManager.getBackStackEntryAt(backStackCount - 1).name
        } else {
            ""
        }
        // With fewer than two entries, prevTag is the empty string and cannot match
        // LastMeasurementFragment.TAG.
        val prevTag: String? = if (backStackCount > 1) {
            supportFragmentManager.getBackStackEntryAt(backStackCount - 2).name
        } else {
            ""
        }

        // Only restores the status bar color; the back press itself still reaches the final else
        // branch.
        if (currentTag == ForgotPasswordFragment.TAG) {
            changeStatusBarColor(
                R.color.background
            )
        }

        if (currentTag == CalculatingMeasurementsLoadingFragment.TAG
            || currentTag == PartnerOnboardingDecidedFragment.getTAG()
            || currentTag == OnBoardingRootFragment.TAG
        ) {
            // back is ignored on these screens
        } else if (currentTag == MeasurementCompleteLoggedInFragment.TAG) {
            // Two pops: the completion screen and the entry below it both close on one back press.
            supportFragmentManager.popBackStack()
            supportFragmentManager.popBackStack()
        } else if (currentTag == LetsGetMeasuredFragment.TAG) {
            // When the previous entry is LastMeasurementFragment, it is removed too, so two
            // entries close together.
            if (prevTag == LastMeasurementFragment.TAG) {
                supportFragmentManager.popBackStack()
            }
            supportFragmentManager.popBackStack()
            // In telnoVan builds, leaving this screen also switches to page 2 and records it in the
            // navigation history.
            if (TelnoVanConfig.isTelnovan()) {
                vpShop.setCurrentItem(2, false)
                navigationHistory.pushItem(2)
            }
        } else {
            // All other tags fall back to the parent's back handling.
            super.onBackPressed()
        }
    }

}
