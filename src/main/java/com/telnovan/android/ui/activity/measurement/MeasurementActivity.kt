/*
 * Hosts the measurement flow in R.id.measurement_container. The same condition picks both its
 * first screen and its back behaviour: the current user's gender name is "Man",
 * TelnoVanConfig.isTelnovan() is true, the report experiment is on, and neither the
 * measurement-tab flag nor the product-page flag from shared preferences is set. onCreate runs
 * matcherToOpen, which reads those flags before the first fragment is chosen, and onBackPressed
 * later relies on them. Back presses are routed by the tag of the top back-stack entry.
 */
package com.telnovan.android.ui.activity.measurement

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.activity.base.BaseChildActivity
import com.telnovan.android.ui.common.extensions.activity.changeStatusBarColor
import com.telnovan.android.ui.features.forgotpass.ForgotPasswordFragment
import com.telnovan.android.ui.features.letsgetmeasured.LetsGetMeasuredFragment
import com.telnovan.android.ui.features.mnt_1_adjust_volume.AdjustVolumeFragment
import com.telnovan.android.ui.features.mnt_2_fullscreen_video.MeasurementFullScreenVideoFragment
import com.telnovan.android.ui.features.mnt_4_phone_alignment.PhoneAlignmentFragment
import com.telnovan.android.util.MTExperiment
import timber.log.Timber
import android.os.Bundle

class MeasurementActivity : BaseChildActivity(R.layout.activity_child_measurement_detail) {


    var openFromMeasurementTab:Boolean = false
    var openFromPDP:Boolean = false
    private var reportFlagEnabled:Boolean = false

    companion object {
        private const val OPENED_FROM = "OPENED_FROM"
        const val FULL_BODY_SHOW = "FullBodyShow"
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matcherToOpen()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val topEntryName = supportFragmentManager.run {
            if (backStackEntryCount > 0)
                // An empty stack gives "", which matches no tag and falls through to the default
                // back handling.
                getBackStackEntryAt(backStackEntryCount - 1).name
            else
                ""
        }

        // The status bar is recoloured when leaving forgot-password, before the tag checks below
        // run.
        if (topEntryName == ForgotPasswordFragment.TAG) {
            changeStatusBarColor(R.color.themeColor)
        }
        // debug log call
        Timber.d("")

        if (topEntryName == LetsGetMeasuredFragment.TAG) {
            finish()
        } else if (topEntryName == MeasurementFullScreenVideoFragment.TAG) {
            // When the condition holds, the back press pops two entries instead of finishing, so
            // the activity stays open.
            if (User.current().gender.name == "Man" && TelnoVanConfig.isTelnovan() && !openFromMeasurementTab && reportFlagEnabled && !openFromPDP) {
                supportFragmentManager.popBackStack()
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }else if (topEntryName == PhoneAlignmentFragment.TAG) {
            // Pops two entries every time, with no condition.
            supportFragmentManager.popBackStack()
            supportFragmentManager.popBackStack()

        } else if (topEntryName == AdjustVolumeFragment.TAG) {
            // When the condition holds, it pops one entry; otherwise the whole activity closes.
            if (User.current().gender.name == "Man" && TelnoVanConfig.isTelnovan() && !openFromMeasurementTab && reportFlagEnabled && !openFromPDP) {
                supportFragmentManager.popBackStack()

            } else {
                finish()
            }

        } else {
            super.onBackPressed()
        }
    }

    private fun matcherToOpen() {
        val sharedPreferences = getSharedPreferences("M_TAILOR_PREFS", MODE_PRIVATE)
        openFromMeasurementTab = sharedPreferences.getBoolean("OPENED_FROM_MEASUREMENT_FRAGMENT", false)
        openFromPDP = sharedPreferences.getBoolean("OPENED_FROM_PDP", false)
        reportFlagEnabled = MTExperiment.shouldShowFeature(
            "feature_measurement_report_2021-07-27", true
        )
        // The flags above are read before this early return, so back handling has them even when a
        // fragment already sits in the container, for example after recreation; the existing
        // fragment is then kept.
        if (supportFragmentManager.findFragmentById(R.id.measurement_container) != null) return
        if (User.current().gender.name == "Man" && TelnoVanConfig.isTelnovan() && !openFromMeasurementTab && reportFlagEnabled && !openFromPDP) {
            replaceFragmentWithBackDownUp(
                LetsGetMeasuredFragment.getInstance(intent.extras?.getString(OPENED_FROM).toString()), R.id.measurement_container, LetsGetMeasuredFragment.TAG
            )
        } else {
            replaceFragmentWithBack(
                AdjustVolumeFragment.getInstance(intent.extras?.getString(OPENED_FROM).toString()), R.id.measurement_container, AdjustVolumeFragment.TAG
            )
        }
    }

}
