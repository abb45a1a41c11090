/*
 * Shows a prompt to create an account after a measurement when the user is logged out, and moves
 * on to sign-up or to the cart. The header text comes from the telnoVan build check and two flags
 * stored in SharedPreferences. In the telnoVan build, onResume posts a sign-up opening on the
 * handler after two seconds while firstOpening is still true. The save button opens sign-up
 * immediately and cancels that pending post. The close icon and the header finish the activity and
 * start the cart screen. The handler is cleared in onPause, onDestroyView and onDestroy, so the
 * delayed opening never runs after the fragment stops being shown.
 */
package com.telnovan.android.ui.features.mnt_complete_9

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.features.mnt_review_background.MeasurementReviewBackgroundFragment
import com.telnovan.android.ui.features.signup.SignUpChildFragment
import com.telnovan.android.ui.features.signup.SignUpFragment
import timber.log.Timber

open class MeasurementCompleteLoggedOutFragment :
    BaseFragment(R.layout.measurement_complete_logged_out_fragment) {

    lateinit var tvBtnSaveMeasurements: TextView
    lateinit var ivBtnClose: ImageView
    lateinit var tvHeader: TextView
    lateinit var tvDescLogout: TextView
    /**
     * This flag stays true until sign-up has been opened by the button or the timer. If the
     * fragment is paused before the two seconds pass, the post is cancelled and the flag is still
     * true, so the next onResume schedules it again.
     */
    internal var firstOpening = true
    var openedFromPDP = false

    /**
     * The handler is bound to the looper of the thread that constructs the fragment. The !!
     * operator throws if that thread has no looper.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!);

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Init views
        findViews(view)
        initListener()
    }

    private fun findViews(view: View) {
        with(view) {
            tvBtnSaveMeasurements = findViewById(R.id.tv_btn_save_measurements)
            ivBtnClose = findViewById(R.id.iv_btn_close)
            tvHeader = findViewById(R.id.tv_header)
            tvDescLogout = findViewById(R.id.tv_desc_logout)
        }

        val sharedPrefs =
            requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        val openedFromMeasurementFragment =
            sharedPrefs.getBoolean(
                "OPENED_FROM_MEASUREMENT_FRAGMENT",
                false
            )
        openedFromPDP =
            sharedPrefs.getBoolean("OPENED_FROM_PDP", false)

        // The account-profile heading is shown only in the telnoVan build when neither prefs flag
        // is set. Missing keys read as false.
        if (TelnoVanConfig.isTelnovan() && !openedFromMeasurementFragment && !openedFromPDP) {
            with(tvHeader) {
                text = getString(R.string.heading_create_account_measurement_profile)
            }
        } else {
            with(tvHeader) {
                text = getString(R.string.heading_create_account)
            }
        }
    }

    private fun stopHandler() {
        // Passing a null token removes every pending callback and message on this handler,
        // including the delayed sign-up opening.
        handler.removeCallbacksAndMessages(null)
    }

    open fun initListener() {
        with(tvBtnSaveMeasurements) {
            setOnClickListener {
                // The pending auto-open is cancelled first, so sign-up is not added a second time
                // when the timer fires.
                stopHandler()
                firstOpening = false
                openSignUpScreen()
            }
        }
        with(ivBtnClose) {
            setOnClickListener { goToCartScreen() }
        }
        with(tvHeader) {
            setOnClickListener { goToCartScreen() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopHandler()
    }

    override fun onPause() {
        super.onPause()
        stopHandler()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("")
        // For example, if the fragment resumes at t=0 and stays visible, sign-up opens at about
        // t=2000 ms. Outside the telnoVan build nothing is scheduled.
        if (firstOpening && TelnoVanConfig.isTelnovan()) {
            handler.postDelayed({
                openSignUpScreen()
                firstOpening = false
            }, 2000)
        }
    }

    fun goToCartScreen() {
        requireActivity().finish()
        val intent = Intent(requireContext(), ShopListChildActivity::class.java)
        // The combined flags clear the existing task, so the cart activity becomes its root. The
        // action tells the cart activity that it was reached after a measurement.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = MeasurementReviewBackgroundFragment.AFTER_MEASUREMENT_BACK
        startActivity(intent)
    }

    open fun openSignUpScreen() {
        // The child fragment receives this fragment's TAG, but it is added to the container under
        // SignUpFragment.TAG.
        val childFragment = SignUpChildFragment.getInstance(TAG)
        addFragmentWithBackDownUp(
            childFragment,
            R.id.fl_measurement_container,
            SignUpFragment.TAG
        )
    }

    companion object {
        var TAG = Companion::class.toString()

        /**
         * Each read of this property builds a new fragment.
         */
        val instance: MeasurementCompleteLoggedOutFragment
            get() = MeasurementCompleteLoggedOutFragment()
    }

}
