/*
 * Shows the same no-internet layout as a regular fragment rather than a dialog. Its button sends a
 * back press to the host activity instead of dismissing anything. The button is bound in
 * onViewCreated, after BaseFragment has inflated the layout.
 */
package com.telnovan.android.ui.features.nointernet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telnovan.android.R
import com.telnovan.android.ui.common.base.BaseFragment
import timber.log.Timber

class NoInternetFragment : BaseFragment(R.layout.fragment_no_internet) {
    private lateinit var tvBtnDismiss: TextView

    companion object {
        val TAG = Companion::class.toString()

        fun getInstance(): NoInternetFragment {
            val frag = NoInternetFragment()
            return frag
        }
    }

    private fun findViews(view: View) {
        tvBtnDismiss = view.findViewById<TextView>(R.id.tvBtnDismiss)
    }

    private fun initListener() {
        tvBtnDismiss.setOnClickListener {
            Timber.d("")
            Timber.d("")
            // Hands control to the activity's back handling; what closes depends on that handling.
            requireActivity().onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("")
        findViews(view)
        // Must follow findViews, since the listener is set on the lateinit tvBtnDismiss.
        initListener()
    }
}
