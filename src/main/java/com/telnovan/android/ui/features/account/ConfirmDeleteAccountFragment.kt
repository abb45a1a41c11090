/*
 * Shows a delete-account confirmation screen whose only wired control is a cancel label; once the
 * view exists, it looks that label up and gives it a debounced click that pops the activity's
 * fragment back stack.
 */
package com.telnovan.android.ui.features.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telnovan.android.R
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.clickWithDebounce

class ConfirmDeleteAccountFragment : BaseFragment(R.layout.p_confirm_delete_account_fragment) {

    private lateinit var cancel: TextView

    companion object {
        /**
         * This is the string form of the companion object's class, so it names the Companion and
         * not the fragment class itself.
         */
        val TAG = Companion::class.toString()

        fun getInstance(): ConfirmDeleteAccountFragment {
            return ConfirmDeleteAccountFragment()
        }
    }

    private fun findViews(view: View) {
        cancel = view.findViewById(R.id.tv_cancel)
    }

    private fun initListeners() {
        cancel.clickWithDebounce(1000) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViews must run before initListeners, because cancel is lateinit and reading it first
        // would throw.
        findViews(view)
        initListeners()
    }


}
