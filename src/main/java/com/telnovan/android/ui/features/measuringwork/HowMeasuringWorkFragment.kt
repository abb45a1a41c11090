/*
 * Explains how measuring works and picks which men's or women's sections of the layout to show.
 * The choice depends on the user's gender, on whether the current cart needs upper-body or
 * lower-body measurements, on a stored preference and on the app config. onViewCreated binds the
 * views, attaches the button listeners and then chooses the layout. Choosing the layout sets
 * bodyLevel, which the analytics event sends right afterwards. The get-measurement button leads to
 * the women's video screen or to the camera permission screen, again by gender.
 */
package com.telnovan.android.ui.features.measuringwork

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.camerapermission.CameraPermissionFragment
import com.telnovan.android.ui.features.mnt_2_fullscreen_video_women_2.MeasurementFullScreenVideoWomen2Fragment
import com.telnovan.android.ui.features.privacypolicy.PrivacyPolicyFragment
import com.telnovan.android.util.MTAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel

class HowMeasuringWorkFragment : BaseFragment(R.layout.fragment_how_mesuring_works) {

    companion object {
        /**
         * Built from the companion object's class, not from the fragment class itself.
         */
        val TAG = HowMeasuringWorkFragment.Companion::class.toString()
        private const val OPENED_FROM = "OPENED_FROM"
        var FULL_BODY = "fullBody"
        var UPPER_BODY = "upperBody"
        var LOWER_BODY = "lowerBody"

        fun getInstance(): HowMeasuringWorkFragment {
            return HowMeasuringWorkFragment()
        }

        /**
         * Stores the caller's tag in the arguments under OPENED_FROM.
         */
        fun getInstance(tag: String): HowMeasuringWorkFragment {
            val fragment = HowMeasuringWorkFragment()

            val args = Bundle()
            args.putString(OPENED_FROM, tag)

            fragment.arguments = args

            return fragment
        }
    }

    private val viewModel: HowMeasuringWorkViewModel by viewModel()
    private lateinit var ivBtnClose: ImageView
    private lateinit var clWomen: ConstraintLayout
    private lateinit var tvPrivacyPolicy: TextView
    private lateinit var tvBtnGetMeasurement: TextView
    private lateinit var clMen: ConstraintLayout
    private lateinit var clMenLowerBody: ConstraintLayout
    private lateinit var clMenUpperBody: ConstraintLayout
    private lateinit var tvLowerBodyInfo11: TextView
    private lateinit var tvLowerBodyInfo12: TextView
    private lateinit var tvUpperBodyInfo11: TextView
    private lateinit var tvUpperBodyInfo12: TextView
    private lateinit var clUpperBodyWomen: ConstraintLayout
    private lateinit var clLowerBodyWomen: ConstraintLayout
    private lateinit var tvUpperBodyInfo2: TextView
    private lateinit var tvUpperBodyInfo1: TextView
    /**
     * Starts as full body and is overwritten by showManUI or showWomanUI before createEvent reads
     * it.
     */
    private var bodyLevel: String = "fullBody"

    /**
     * Has to run after the layout is chosen, so the bodyLevel parameter matches the sections
     * actually shown.
     */
    private fun createEvent() {
        val params = HashMap<String, String>()
        params["bodyLevel"] = bodyLevel

        MTAnalytics.trackScreen("What to Wear", params, parentFragmentManager)
    }

    private fun findViews(view: View) {
        ivBtnClose = view.findViewById(R.id.ivBtnClose)
        clWomen = view.findViewById(R.id.clWomen)
        tvPrivacyPolicy = view.findViewById(R.id.tvPrivacyPolicy)
        tvBtnGetMeasurement = view.findViewById(R.id.tvBtnGetMeasurement)
        clMen = view.findViewById(R.id.clMen)
        clMenLowerBody = view.findViewById(R.id.clMenLowerBody)
        clMenUpperBody = view.findViewById(R.id.clMenUpperBody)
        tvLowerBodyInfo11 = view.findViewById(R.id.tvLowerBodyInfo11)
        tvLowerBodyInfo12 = view.findViewById(R.id.tvLowerBodyInfo12)
        tvUpperBodyInfo11 = view.findViewById(R.id.tvUpperBodyInfo11)
        tvUpperBodyInfo12 = view.findViewById(R.id.tvUpperBodyInfo12)
        clUpperBodyWomen = view.findViewById(R.id.clUpperBodyWomen)
        clLowerBodyWomen = view.findViewById(R.id.clLowerBodyWomen)
        tvUpperBodyInfo2 = view.findViewById(R.id.tvUpperBodyInfo2)
        tvUpperBodyInfo1 = view.findViewById(R.id.tvUpperBodyInfo1)

        // ORs in the underline flag so the text view's existing paint flags are kept.
        tvPrivacyPolicy.paintFlags = tvPrivacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun initListeners() {
        ivBtnClose.setOnClickListener { closeScreen() }
        tvPrivacyPolicy.setOnClickListener { openPrivacyPolicy() }
        tvBtnGetMeasurement.setOnClickListener { openMeasurementScreen() }
    }

    fun openMeasurementScreen() {
        // Compares the enum constant's name with "Woman". Every other gender value goes to the
        // camera permission screen.
        if (viewModel.getGender().name == "Woman") {
            replaceFragmentWithBack(
                MeasurementFullScreenVideoWomen2Fragment.getInstance(),
                R.id.frameLayoutContainer,
                MeasurementFullScreenVideoWomen2Fragment.TAG
            )
        } else {
            replaceFragmentWithBack(
                CameraPermissionFragment.instance,
                R.id.frameLayoutContainer,
                CameraPermissionFragment.TAG
            )
        }
    }

    fun openPrivacyPolicy() {
        MTAnalytics.trackIterateAndSegment("Privacy Policy button tapped", parentFragmentManager)
        // The policy is added over this fragment, not swapped in for it, so closing the policy
        // returns here.
        addFragmentWithBackDownUp(
            PrivacyPolicyFragment.getInstance(),
            R.id.frameLayoutContainer,
            PrivacyPolicyFragment.TAG
        )
    }

    fun closeScreen() {
        // Pops the activity's fragment manager, not parentFragmentManager.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun openCorrespondingUI() {
        val doesRequireLowerBody = viewModel.doesCurrentCartRequireLowerBody()
        val doesRequiresUpperBody = viewModel.doesCurrentCartRequireUpperBody()
        if (viewModel.getGender().name == "Woman") {
            showWomanUI(doesRequireLowerBody, doesRequiresUpperBody)
        } else {
            showManUI(doesRequireLowerBody, doesRequiresUpperBody)
        }
        createEvent()
    }

    private fun showManUI(doesRequireLowerBody: Boolean, doesRequiresUpperBody: Boolean) {
        val prefs: SharedPreferences = requireActivity()
            .getSharedPreferences(
                "M_TAILOR_PREFS", Context.MODE_PRIVATE
            )
        // When the FullBodyShow flag is stored, the full men's layout wins over both the cart and
        // the config.
        if (prefs.getBoolean("FullBodyShow", false)) {
            bodyLevel = FULL_BODY
            showMenUI()
        } else if (!TelnoVanConfig.isTelnovan()) {
            showMenUI()
            bodyLevel = FULL_BODY
        } else {
            // A partial layout is used only when exactly one region is required. For example,
            // upper true and lower false gives the upper layout and bodyLevel "upperBody". Both
            // true or both false give the full layout.
            when {
                doesRequiresUpperBody && !doesRequireLowerBody -> {
                    showMenUpperBodyUI()
                    bodyLevel = UPPER_BODY
                }
                !doesRequiresUpperBody && doesRequireLowerBody -> {
                    showMenLowerBodyUI()
                    bodyLevel = LOWER_BODY
                }
                else -> {
                    showMenUI()
                    bodyLevel = FULL_BODY
                }
            }
        }
    }

    /**
     * Shows the lower-body section together with the upper-body info texts and hides the
     * lower-body info texts. Each men's helper sets every men's view explicitly, so the result
     * never depends on which layout was shown before.
     */
    private fun showMenLowerBodyUI() {
        clMen.show()
        clMenLowerBody.show()
        tvUpperBodyInfo11.show()
        tvUpperBodyInfo12.show()

        clWomen.hide()
        clMenUpperBody.hide()
        tvLowerBodyInfo11.hide()
        tvLowerBodyInfo12.hide()
    }

    /**
     * The full layout shows both body sections and hides all four info texts.
     */
    private fun showMenUI() {
        clMen.show()
        clMenLowerBody.show()
        clMenUpperBody.show()

        clWomen.hide()
        tvUpperBodyInfo11.hide()
        tvUpperBodyInfo12.hide()
        tvLowerBodyInfo11.hide()
        tvLowerBodyInfo12.hide()
    }

    private fun showMenUpperBodyUI() {
        clMen.show()
        clMenUpperBody.show()
        tvLowerBodyInfo11.show()
        tvLowerBodyInfo12.show()

        clWomen.hide()
        clMenLowerBody.hide()
        tvUpperBodyInfo11.hide()
        tvUpperBodyInfo12.hide()
    }

    private fun showWomanUI(doesRequireLowerBody: Boolean, doesRequiresUpperBody: Boolean) {
        if (!TelnoVanConfig.isTelnovan()) {
            showWomenUIMeasureUp()
            bodyLevel = FULL_BODY
        } else {
            // All three branches show the same women's layout. Only bodyLevel, and so the
            // analytics parameter, differs between them.
            when {
                doesRequiresUpperBody && !doesRequireLowerBody -> {
                    showWomenUI()
                    bodyLevel = UPPER_BODY
                }
                !doesRequiresUpperBody && doesRequireLowerBody -> {
                    showWomenUI()
                    bodyLevel = LOWER_BODY
                }
                else -> {
                    showWomenUI()
                    bodyLevel = FULL_BODY
                }
            }
        }
    }

    /**
     * Hides the upper-body women's section and shows its info texts. showWomenUIMeasureUp does the
     * reverse.
     */
    private fun showWomenUI() {
        clWomen.show()
        clMen.hide()
        clUpperBodyWomen.hide()
        tvUpperBodyInfo1.show()
        tvUpperBodyInfo2.show()
    }

    private fun showWomenUIMeasureUp() {
        clWomen.show()
        clMen.hide()
        clUpperBodyWomen.show()
        tvUpperBodyInfo1.hide()
        tvUpperBodyInfo2.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViews(view)
        initListeners()
        // Runs last because it calls show and hide on the lateinit views that findViews assigns.
        openCorrespondingUI()
    }
}
