/*
 * Shows the final step after a measurement with two actions: opening the review questions screen
 * inside the activity's measurement container, or finishing the hosting activity and starting
 * video recording again. The label of the re-scan button is picked from
 * TelnoVanConfig.isTelnovan() when the views are bound. findViews must run before initListener,
 * because the listeners are attached to the views it assigns.
 */
package com.telnovan.android.ui.features.mnt_complete_9

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.measurement.activity.RecordVideoActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.features.mnt_review_qs.MeasurementReviewQsFragment

class MeasurementCompleteLastStepFragment : BaseFragment(R.layout.measurement_complete_last_step_fragment) {

    private lateinit var tvBtnGoReview: TextView
    private lateinit var tvBtnGetReMeasured: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Init views
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListener()
    }

    private fun findViews(view: View) {
        tvBtnGoReview = view.findViewById(R.id.tv_btn_go_review)
        tvBtnGetReMeasured = view.findViewById(R.id.tv_btn_get_re_measured)

        // The re-scan label depends on TelnoVanConfig.isTelnovan().
        with(tvBtnGetReMeasured) {
            text =
                if (TelnoVanConfig.isTelnovan())
                    getString(R.string.re_scan)
                else
                    getString(R.string.botpress_re_scan)
        }

    }

    private fun initListener() {

        with(tvBtnGoReview) {
            setOnClickListener { goReviewClick() }
        }

        with(tvBtnGetReMeasured) {
            setOnClickListener { reMeasureClick() }
        }
    }

    fun goReviewClick() {
        // The review fragment takes this fragment's place in fl_measurement_container and is
        // registered under its own TAG.
        replaceFragmentWithBack(
            MeasurementReviewQsFragment.getInstance(),
            R.id.fl_measurement_container,
            MeasurementReviewQsFragment.TAG
        )
    }

    /**
     * The current activity is finished before the recording activity starts, so backing out of
     * recording does not return to this screen.
     */
    fun reMeasureClick() {
        requireActivity().finish()
        RecordVideoActivity.launch(requireContext())
    }

    companion object {
        var TAG = Companion::class.toString()

        /**
         * Each read of this property builds a new fragment rather than returning a shared one.
         */
        val instance: MeasurementCompleteLastStepFragment
            get() = MeasurementCompleteLastStepFragment()
    }

}
