/*
 * Runs partner sign-up when the onboarding activity is opened with a "PARTNER" intent. onResume
 * reads the handoff parcelable and asks the view model to sign up, and observeData watches the
 * sign-up and token LiveData on the view lifecycle. tokenSuccess records onboarding as finished
 * and moves on to the partner-decided screen. Errors close the loading dialog and go through
 * errorMessageDialog, which for "NO_INTERNET" clears partnerLinkStarted so the next resume retries
 * the link.
 */
package com.telnovan.android.ui.features.onboarding

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.telnovan.android.R
import com.telnovan.android.data.model.MTHandoffLinkData
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.deeplink.OnboardingChildViewModel
import com.telnovan.android.ui.activity.onboarding.OnBoardingActivity
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.features.onboarding.root.OnBoardingRootFragment
import com.telnovan.android.ui.features.partneronboaording.PartnerOnboardingDecidedFragment
import com.telnovan.android.ui.features.partneronboaording.PartnerOnboardingDecidedFragment.PartnerOnboardingType
import com.telnovan.android.util.MTAnalytics
import java.util.Date
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingChildFragment : OnBoardingRootFragment() {

    companion object {
        fun getInstance() = OnBoardingChildFragment()

        /**
         * The tag becomes the only argument key, stored with the value true.
         */
        fun getInstance(tag: String): OnBoardingChildFragment {
            val onBoardingChildFragment = OnBoardingChildFragment()
            val args = Bundle()
            args.putBoolean(tag, true)
            onBoardingChildFragment.arguments = args
            return onBoardingChildFragment
        }
    }

    val viewModel: OnboardingChildViewModel by viewModel()
    var handoffData: MTHandoffLinkData? = null
    /**
     * Keeps the sign-up from being sent again on every resume of the same instance.
     */
    private var partnerLinkStarted = false


    private fun errorMessageDialog(msg: String?) {
        msg?.let {
            // Only an exact "NO_INTERNET" takes this branch. Resetting the flag lets onResume
            // start the link again after the no-internet screen closes.
            if (msg.equals("NO_INTERNET")) {
                partnerLinkStarted = false
                // Under any other host activity, no screen or dialog is shown for this error.
                when (requireActivity()) {
                    is OnBoardingActivity -> {
                        (requireActivity() as OnBoardingActivity).openNoInternetScreen()
                    }
                    is ShopListActivity -> {
                        (requireActivity() as ShopListActivity).openNoInternetScreen()
                    }
                }
            } else if (msg.contains("Did you mean to log in?")) {
                // The server text is kept and followed by a hint to retry the deeplink or QR code
                // after logging in.
                showDialogWithTitleSingleButton(
                    getString(R.string.something_went_wrong),
                    "$it\n\n Once you've logged in, tap the deeplink or use the QR code again!",
                    true
                )
            } else {
                showDialogWithTitleSingleButton(
                    getString(R.string.something_went_wrong),
                    it, true
                )
            }
        }
    }

    private fun initDataGettingListener() {
        // Replaces the OK handler with an empty one, so closing an error dialog triggers nothing
        // further here.
        onOkeyClicked = {
        }
    }


    private fun passedOnBoarding() {
        // Throws if App.dataStore is null.
        App.dataStore!!.setHasFinishedOnboarding()
        App.dataStore!!.setHasGender(true)
    }

    fun getPartnerOnboardingType(hasPartnerUpload: Boolean): PartnerOnboardingType {
        val requiresMovieUpload =
            if (java.lang.Boolean.valueOf(User.current().requiresMovieUpload()) != JSONObject.NULL)
                User.current().requiresMovieUpload() else false
        val hasRecordedMeasurementVideo = User.current().hasRecordedMeasurementVideo()

        // All three must hold for EXISTING_MEASUREMENTS. For example, no upload required, a
        // recorded video and a partner upload give EXISTING_MEASUREMENTS, while any one of them
        // failing gives NOT_MEASURED.
        if (!requiresMovieUpload && hasRecordedMeasurementVideo && hasPartnerUpload) {
            return PartnerOnboardingType.EXISTING_MEASUREMENTS
        }

        return PartnerOnboardingType.NOT_MEASURED
    }

    fun linkMeasureUpUser(handoffData: MTHandoffLinkData) {
        viewModel.signUpRemoteCall(handoffData)
    }

    fun observeData() {
        // The sign-up stream only drives the loading dialog and errors. Successful progress is
        // taken from the token stream.
        viewModel.signupPartnerUser.observe(viewLifecycleOwner, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    Status.ERROR -> {
                        closeLoadingDialog()
                        errorMessageDialog(resource.message)
                    }
                    else -> {}
                }
            }
        })

        viewModel.token.observe(viewLifecycleOwner, Observer {
            it?.let { resource ->
                when (resource.status) {
                    // A token success ends the flow: the dialog is closed and the next screen is
                    // shown.
                    Status.SUCCESS -> {
                        tokenSuccess()
                    }
                    Status.ERROR -> {
                        closeLoadingDialog()
                        errorMessageDialog(resource.message)
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        when (val activity = requireActivity()) {
            is OnBoardingActivity -> {

                // Only intents with the "PARTNER" action start the link. It is started once per
                // fragment instance, and again on a later resume only after a no-internet error.
                if (activity.intent.action == "PARTNER" && !partnerLinkStarted) {
                    partnerLinkStarted = true
                    // API 33 and later use the typed getParcelableExtra, and older releases use
                    // the untyped form.
                    handoffData = if (Build.VERSION.SDK_INT >= 33)
                        activity.intent.getParcelableExtra("HAND_OFF_DATA", MTHandoffLinkData::class.java)
                    else activity.intent.getParcelableExtra<MTHandoffLinkData>("HAND_OFF_DATA")

                    // If the extra is missing, nothing is sent, and the flag stays set, so later
                    // resumes do not try again.
                    handoffData?.let { handoffData ->
                        linkMeasureUpUser(handoffData)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDataGettingListener()
        observeData()
    }

    fun tokenSuccess() {
        closeLoadingDialog()
        MTAnalytics.trackSignupPartner(User.current(), Date())

        // Read before navigating, because it decides the onboarding type passed on.
        val hasPartnerUpload = viewModel.hasPartnerUpload

        val type = getPartnerOnboardingType(hasPartnerUpload)
        // Marked finished before the fragment switch, so the stored state is already set when the
        // next screen opens.
        passedOnBoarding()
        // Throws if viewModel.partnerData is null. handoffData may still be null here and is
        // passed as it is, with the new fragment added to the back stack.
        replaceFragmentWithBack(
            PartnerOnboardingDecidedFragment.getInstance(
                handoffData, viewModel.createPartner(viewModel.partnerData!!), type.name,
                "OPENED_FROM_ONBOARDING"
            ),
            R.id.fragPageContainer, PartnerOnboardingDecidedFragment.getTAG()
        )
    }
}
