/*
 * Waits for measurement data on a loading screen and then decides which shop-list screen to
 * launch. matchScreenToOpen reads the sender stored by getInstance(sender). It starts the data
 * listener only when that sender is not a sign-in or sign-up screen. When data arrives,
 * setMeasurementData stops the loading UI and stores the instant id in the "M_TAILOR_PREFS"
 * preferences. It then routes by gender: woman data goes to openNextScreenWoman, which reads a
 * partner flag from the same preferences to choose the intent action.
 */
package com.telnovan.android.ui.features.calculatingmr

import android.content.Intent
import android.os.Bundle

import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.common.extensions.dLog
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.telnovan.android.ui.features.mnt_review_background.MeasurementReviewBackgroundFragment
import com.telnovan.android.ui.features.partnersignup.PartnerSignUpFragment
import com.telnovan.android.ui.features.signin.SignInFragment
import com.telnovan.android.ui.features.signup.SignUpFragment

class CalculatingMeasurementsLoadingChildFragment :
    CalculatingMeasurementsLoadingFragment() {

    /**
     * Picks one of four ShopListChildActivity actions from two inputs: the stored partner flag and
     * whether the measurement is null. For example, a true flag with a null measurement gives
     * OPENED_AFTER_NO_MEASUREMENT_PARTNER, and a false flag with a measurement gives
     * AFTER_MEASUREMENT_BACK.
     */
    private fun openNextScreenWoman(womenMeasurement: WomanMeasurement?) {
        val sharedPreferences =
            this.requireActivity()
                .getSharedPreferences("M_TAILOR_PREFS", 0)
        // Defaults to false when the key was never written, which sends control to the non-partner
        // branch.
        val openedFromMeasurement =
            sharedPreferences.getBoolean("OPENED_FROM_MEASUREMENT_PARTNER", false)
        try {
            // When isTelnovan() is true, this method starts nothing and the user stays on this
            // screen.
            if (!TelnoVanConfig.isTelnovan()) {
                if (openedFromMeasurement) {
                    if (womenMeasurement == null) {
                        val returnIntent = Intent(requireContext(), ShopListChildActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK makes the shop list the root of a
                        // fresh task, so Back cannot return to this loading screen.
                        returnIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        returnIntent.action = "OPENED_AFTER_NO_MEASUREMENT_PARTNER"
                        startActivity(returnIntent)
                    } else {
                        val returnIntent = Intent(requireContext(), ShopListChildActivity::class.java)
                        returnIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        returnIntent.action = "OPENED_AFTER_MEASUREMENT_PARTNER"
                        startActivity(returnIntent)
                    }
                } else {
                    if (womenMeasurement == null) {
                        val returnIntent = Intent(requireContext(), ShopListChildActivity::class.java)
                        returnIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        returnIntent.action = "AFTER_MEASUREMENT_BACK_ERROR_MR"
                        startActivity(returnIntent)
                    } else {
                        val returnIntent = Intent(requireContext(), ShopListChildActivity::class.java)
                        returnIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        returnIntent.action = MeasurementReviewBackgroundFragment.AFTER_MEASUREMENT_BACK
                        startActivity(returnIntent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from building or starting the intents, such as requireContext on a
            // detached fragment, is only logged, and no screen opens.
            dLog(e.toString())
        }
    }

    /**
     * Acts only when arguments exist; a fragment made by the no-argument getInstance() has null
     * arguments, so the let block is skipped and no listener starts.
     */
    override fun matchScreenToOpen() {
        arguments?.let {
            val openFrom = it.getString(OPENED_FROM)
            // For these three senders only a log line is written and initDataGettingListener is
            // not called.
            if (openFrom == SignInFragment.TAG ||
                openFrom == SignUpFragment.TAG ||
                openFrom == PartnerSignUpFragment.TAG
            ) {
                dLog("zzzz")
            } else {
                initDataGettingListener()
            }
        }
    }

    /**
     * Runs once data arrives: it closes the dialog, cancels the timer and sets mrDataReceived
     * before any screen is chosen.
     */
    override fun setMeasurementData(data: Any) {

        closeLoadingDialog()
        timer?.cancel()
        mrDataReceived = true
        // Stores viewModel.instantId under "instaId"; apply() writes asynchronously, so the launch
        // below does not wait for the disk write.
        requireActivity().getSharedPreferences("M_TAILOR_PREFS", 0)
            .edit()
            .apply {
                putString("instaId", viewModel.instantId)
                apply()
            }


        dLog(data)

        // The branch follows viewModel.gender, so data must be a WomanMeasurement for a woman and
        // a Measurement otherwise, or the cast throws.
        if (viewModel.gender == User.Gender.Woman) {
            openNextScreenWoman(data as WomanMeasurement)
        } else
            openNextScreen(data as Measurement)

    }


    companion object {
        private const val OPENED_FROM = "OPENED_FROM"
        var TAG: String = this::class.toString()
        fun getInstance(): CalculatingMeasurementsLoadingChildFragment {
            return CalculatingMeasurementsLoadingChildFragment()
        }

        /**
         * The sender is kept under OPENED_FROM and compared against the sign-in and sign-up TAG
         * values in matchScreenToOpen.
         */
        fun getInstance(sender: String): CalculatingMeasurementsLoadingChildFragment {
            val frag = CalculatingMeasurementsLoadingChildFragment()

            val args = Bundle().also {
                it.putString(OPENED_FROM, sender)
            }

            frag.arguments = args

            return frag
        }

    }
}
