/*
 * Specializes the logged-out measurement-complete screen so that its description text and sign-up
 * route both depend on one check: a partner login with height 0 or -1 in a non-TelnoVan build.
 * onViewCreated lets the parent finish first and then sets the description. openSignUpScreen
 * overrides the parent's hook and opens either the partner sign-up or the sign-up child fragment
 * into the same container id. The companion holds a mutable TAG that is shared by every instance
 * in the process.
 */
package com.telnovan.android.ui.features.mtcomplete

import android.os.Bundle
import android.view.View
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.features.mnt_complete_9.MeasurementCompleteLoggedOutFragment
import com.telnovan.android.ui.features.partnersignup.PartnerSignUpFragment
import com.telnovan.android.ui.features.signup.SignUpChildFragment
import com.telnovan.android.ui.features.signup.SignUpFragment

/**
 * Child fragment of MeasurementCompleteLoggedOutFragment, used for a logged-out user on the measurement complete screen.
 */
class MeasurementCompleteLogoutChildFragment : MeasurementCompleteLoggedOutFragment() {
    companion object {
        /**
         * Starts as the companion's class string; the TAG setter overwrites it for every caller,
         * not per instance.
         */
        private var tagName = Companion::class.toString()
        fun getInstance(): MeasurementCompleteLogoutChildFragment {
            return MeasurementCompleteLogoutChildFragment()
        }

        // Getter and Setter for TAG
        var TAG: String
            get() = tagName
            set(tag) {
                tagName = tag
            }
    }

    // A partner user without a stored height (0 or -1) outside the TelnoVan app only needs to enter the height
    private fun checkIfNeedsHeightOnly(): Boolean {
        // All three parts must hold, so a logged-in partner with height 70, or any user in a
        // TelnoVan build, gets false and sees the full flow.
        return User.current().isPartnerLoggedIn() && (User.current().heightInInches == 0 || User.current().heightInInches == -1
                ) && !TelnoVanConfig.isTelnovan()
    }

    private fun setDescText() {
        if (checkIfNeedsHeightOnly()) {
            tvDescLogout.text = getString(R.string.mnt_complete_desc_logged_out_short)
        } else {
            tvDescLogout.text = getString(R.string.mnt_complete_desc_logged_out)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent runs first so its view setup is done before tvDescLogout is overwritten.
        super.onViewCreated(view, savedInstanceState)
        setDescText()
    }


    override fun openSignUpScreen() {
        if (checkIfNeedsHeightOnly()) {
            // Both branches add into the same container id; the second passes the logged-out
            // fragment's TAG into the sign-up child but registers it under SignUpFragment.TAG.
            addFragmentWithBackDownUp(PartnerSignUpFragment.getInstance(), 2131362352, PartnerSignUpFragment.TAG)
        } else {
            addFragmentWithBackDownUp(
                SignUpChildFragment.getInstance(MeasurementCompleteLoggedOutFragment.TAG),
                2131362352, SignUpFragment.TAG
            )
        }
    }
}
