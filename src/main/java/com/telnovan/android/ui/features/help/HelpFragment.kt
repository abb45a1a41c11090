/*
 * Shows a help screen with the support email and buttons for a web help page, an email draft and
 * closing. onViewCreated binds the views, copies contact data from ResponseAllData.contact into
 * fields and the email label, and then attaches the listeners. The email listener reads
 * contactMail at click time, so it uses the loaded address rather than the field's initial value.
 */
package com.telnovan.android.ui.features.help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.response.ResponseAllData
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.fragment.longToast
import com.telnovan.android.ui.features.webview.WebViewFragment

class HelpFragment : BaseFragment(R.layout.base_fragment_help) {

    private lateinit var tvBtnPhoneNumber: TextView
    private lateinit var tvBtnHelpEmail: TextView
    private lateinit var ivBtnClose: ImageView

    private var contactNumber: String = ""
    /**
     * Initial value only: getDataSndSetToViews replaces it with
     * ResponseAllData.contact.EMAIL_ADDRESS before the listeners are attached.
     */
    private var contactMail = "help@shop.example"
    private var contactChat: String? = TelnoVanConfig.getBaseWebUrl()

    companion object {
        private val TAG = Companion::class.toString()
        const val MAIL_TYPE = "mailto:"

        fun getInstance(): HelpFragment {
            return HelpFragment()
        }

        fun getTAG(): String {
            return TAG
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        // Must run after findViews because it writes tvBtnHelpEmail, and before initListener so
        // that clicks see the loaded address.
        getDataSndSetToViews()
        initListener()
    }

    private fun findViews(v: View) {
        tvBtnPhoneNumber = v.findViewById(R.id.tvBtnPhoneNumber)
        tvBtnHelpEmail = v.findViewById(R.id.tvBtnHelpEmail)
        ivBtnClose = v.findViewById(R.id.ivBtnClose)
    }

    private fun getDataSndSetToViews() {
        contactNumber = ResponseAllData.contact.PHONE_NUMBER
        contactChat = ResponseAllData.contact.CHAT_SUPPORT_URL
        contactMail = ResponseAllData.contact.EMAIL_ADDRESS
        tvBtnHelpEmail.text = contactMail
    }

    private fun initListener() {
        phoneNumberListener()
        helpEmailListener()
        closeListener()
    }

    private fun phoneNumberListener() {
        tvBtnPhoneNumber.setOnClickListener {
            // Replaces the container's content with WebViewFragment for the "WEBVIEW_HELP" key and
            // records it under WebViewFragment.TAG for back navigation.
            replaceFragmentWithBackDownUp(
                fragment = WebViewFragment.getInstance("WEBVIEW_HELP"),
                containerId = R.id.flFragmentContainer,
                backStack = WebViewFragment.TAG
            )
        }
    }

    private fun helpEmailListener() {
        tvBtnHelpEmail.setOnClickListener {
            try {
                // ACTION_SENDTO with a mailto URI resolves only to apps that handle that scheme.
                // If there is none, startActivity throws ActivityNotFoundException, and the catch
                // shows a toast instead of crashing.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("$MAIL_TYPE$contactMail") }
                startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                longToast(getString(R.string.email_apps_not_found))
            }
        }
    }

    private fun closeListener() {
        ivBtnClose.setOnClickListener {
            // Pops the latest back-stack transaction from the activity's fragment manager, which
            // returns to the screen underneath.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
