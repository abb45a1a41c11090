/*
 * Builds the privacy policy screen: once the view exists, it finds a close icon and two underlined
 * text links, then gives each a PrivacyPolicyClickListener built with this fragment and its own
 * integer code (0, 1 or 2). The companion's static handlers open a web view or the help screen in
 * R.id.fragment_container, or pop the back stack.
 */
package com.telnovan.android.ui.features.privacypolicy

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnovan.android.R
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.features.help.HelpFragment
import com.telnovan.android.ui.features.webview.WebViewFragment
import listeners.PrivacyPolicyClickListener

class PrivacyPolicyFragment : BaseFragment(R.layout.privacy_policy_layout) {

    private lateinit var ivBtnClose: ImageView
    private lateinit var tvReadPP: TextView
    private lateinit var tvContactUs: TextView

    private fun closeListener() =
        ivBtnClose.setOnClickListener(PrivacyPolicyClickListener(this, 1))

    private fun findViews(view: View) {
        ivBtnClose = view.findViewById(R.id.iv_close)
        tvReadPP = view.findViewById(R.id.tv_read_privacy_policy)
        tvContactUs = view.findViewById(R.id.tv_contact_us)

        // OR keeps the flags the text view already has and only adds underlining.
        tvReadPP.paintFlags = (tvReadPP.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        tvContactUs.paintFlags = (tvContactUs.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
    }

    private fun initListener() {
        closeListener()
        privacyPolicyListener()
        contactUsListener()
    }

    private fun privacyPolicyListener() =
        tvReadPP.setOnClickListener(PrivacyPolicyClickListener(this, 0))

    private fun contactUsListener() =
        tvContactUs.setOnClickListener(PrivacyPolicyClickListener(this, 2))

    companion object {
        // This is the string form of the companion object's class, not of the fragment class.
        val TAG : String = PrivacyPolicyFragment.Companion::class.toString()

        fun getInstance() = PrivacyPolicyFragment()

        /* Click Handlers */
        @JvmStatic
        fun onPrivacyPolicyClicked(self: PrivacyPolicyFragment, view: View) =
            self.addFragmentWithBackDownUp(WebViewFragment.getInstance("WEBVIEW_PP"), R.id.fragment_container, WebViewFragment.TAG)

        // Static handlers get the fragment as self, so the caller must pass the live instance;
        // popBackStack runs asynchronously and removes the top entry of the activity's back stack.
        @JvmStatic
        fun onCloseClicked(self: PrivacyPolicyFragment, view: View) =
            self.requireActivity().supportFragmentManager.popBackStack()

        @JvmStatic
        fun onContactUsClicked(self: PrivacyPolicyFragment, view: View) =
            self.addFragmentWithBackDownUp(HelpFragment.getInstance(), R.id.fragment_container, HelpFragment.getTAG())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViews must run first, because the listener setters read lateinit fields that throw
        // if they have not been assigned.
        findViews(view)
        initListener()
    }
}
