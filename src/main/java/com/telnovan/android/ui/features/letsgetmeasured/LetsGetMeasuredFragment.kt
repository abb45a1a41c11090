/*
 * Shows a teaser screen that invites the user to get measured, with a title that is personalized
 * when someone is logged in. The view binding is created in onCreateView and cleared in
 * onDestroyView, so it may only be used between those two calls. The listeners set up in
 * onViewCreated send the measure button to AdjustVolumeFragment and both the cart and close
 * buttons to the activity's back handling. Each onResume refreshes the title from the current user
 * and records a screen view.
 */
package com.telnovan.android.ui.features.letsgetmeasured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnovan.android.R
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.databinding.FragmentLetsGetMeasuredBinding
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.features.mnt_1_adjust_volume.AdjustVolumeFragment
import com.telnovan.android.util.MTAnalytics

class LetsGetMeasuredFragment : BaseFragment(R.layout.fragment_lets_get_measured) {

    private var _binding: FragmentLetsGetMeasuredBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLetsGetMeasuredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be freed while this fragment instance stays
        // alive, for example on the back stack.
        _binding = null
    }

    companion object {
        /**
         * Built from the companion object's class rather than the fragment's class, and passed to
         * AdjustVolumeFragment as its opener tag.
         */
        val TAG = Companion::class.toString()
        const val OPENED_FROM = "OPENED_FROM"

        fun getInstance(): LetsGetMeasuredFragment {
            return LetsGetMeasuredFragment()
        }

        fun getInstance(tag: String): LetsGetMeasuredFragment {
            val fragment = LetsGetMeasuredFragment()
            val bundle = Bundle()
            // The caller's tag is stored under OPENED_FROM, but nothing shown here reads it back.
            bundle.putString(OPENED_FROM, tag)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        binding.apply {
            tvBtnGetMeasurement.setOnClickListener {
                getMeasured()
            }
            tvCart.setOnClickListener {
                backPress()
            }
            ivBtnClose.setOnClickListener {
                backPress()
            }
        }
    }

    private fun getMeasured() {
        replaceFragmentWithBack(
            AdjustVolumeFragment.getInstance(TAG),
            R.id.frame_container,
            AdjustVolumeFragment.TAG
        )
    }

    private fun backPress(){
        requireActivity().onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the title changes after returning from a login. The user's
        // first and last names fill the string's two format arguments.
        if (User.current().isLoggedIn) {
            binding.tvMeasurementReportTitle.text = getString(
                R.string.lets_get_measured_title_logged_in,
                User.current().firstName, User.current().lastName
            )
        } else {
            binding.tvMeasurementReportTitle.text =
                getString(R.string.get_measured_for_measurement_report)
        }


        // Track screen
        MTAnalytics.trackScreen(
            "Measurement Report Teaser",
            MTAnalytics.buildMrTeaserProperties("standard"),
            parentFragmentManager
        )

    }
}
