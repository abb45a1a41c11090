/*
 * Shows one of several web pages inside a WebView, picked by the header key passed in the
 * fragment's arguments. getInstance stores that key. onViewCreated then binds the views and maps
 * the key to a title and a URL, sending an analytics screen event. It then wires the close button
 * and configures and loads the WebView. Links clicked inside the page open in the same WebView.
 * backAction hooks the host activity's back handler, so back walks the page history before the
 * fragment is popped.
 */
package com.telnovan.android.ui.features.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.util.MTAnalytics
import com.segment.analytics.Analytics
import java.util.HashMap

class WebViewFragment : BaseFragment(R.layout.fragment_web_view) {
    private lateinit var ivBtnClose: ImageView
    private lateinit var wvPrivacyTerms: WebView
    private lateinit var tvHeader: TextView
    /**
     * Starts empty and is filled by getHeaderAndUrl; a missing or unknown header leaves it empty
     * when the page is loaded.
     */
    private var url = ""
    /**
     * Set only for the two privacy headers; initWebView uses it to pick the viewport settings.
     */
    private var isPP = false
    private var uri: Uri? = null

    /**
     * Appends the current segment id (username when logged in) to the url as a query parameter.
     */
    private fun addSegmentID() {
        // Logged-in users are identified by username and everyone else by the analytics segment
        // id; a blank id leaves url unchanged.
        val segmentId =
            if (User.current().isLoggedIn) User.current().getUsername() else MTAnalytics.currentSegmentId
        if (segmentId!!.isNotBlank()) {
            // appendQueryParameter encodes the value and adds ?segmentId=<id>, or &segmentId=<id>
            // when the url already has a query.
            uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("segmentId", segmentId)
                .build()
            url = uri.toString()
        }
    }

    private fun closeListener() {
        // Popping the back stack removes this fragment and returns to the screen beneath it.
        ivBtnClose.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun findViews(view: View) {
        ivBtnClose = view.findViewById(R.id.ivBtnClose)
        wvPrivacyTerms = view.findViewById(R.id.wvPrivacyTerms)
        tvHeader = view.findViewById(R.id.tvHeader)
    }

    /**
     * Must run after findViews, because it writes tvHeader.
     */
    private fun getHeaderAndUrl() {
        arguments?.let {
            val header = it.getString(HEADER)
            // Built for every header but used only by HELP: the URL-encoded email when logged in,
            // otherwise the Segment anonymous id.
            val segmentIdParam =
                if (User.current()
                        .isLoggedIn
                ) "segmentId=${Uri.encode(User.current().getEmail())}"
                else "segmentId=${
                    Analytics.with(context).analyticsContext.traits().anonymousId()
                }"
            // The parameter text is joined straight onto the configured help URL; no separator is
            // added here.
            val helpUrl = "${TelnoVanConfig.getHelpWebUrl()}$segmentIdParam"
            header?.let {
                // Each branch sets both the title and the url; any other value leaves them
                // untouched.
                when (header) {
                    ORDER_HISTORY -> {
                        tvHeader.text = getString(R.string.menu_order_history)
                        // The order history address comes from the user object and then gets the
                        // segment id query from addSegmentID.
                        url = User.current().orderHistoryUrl
                        addSegmentID()
                    }
                    GIFT -> {
                        tvHeader.text = getString(R.string.gift_card)
                        url = GIVE_GIFT_URL
                    }
                    INFO -> {
                        tvHeader.text = getString(R.string.info)
                        url = INFO_URL
                    }
                    HELP -> {
                        tvHeader.text = getString(R.string.help)
                        url = helpUrl
                    }
                    PP -> {
                        isPP = true
                        tvHeader.text = getString(R.string.privacy_and_terms)
                        url = PRIVACY_AND_TERMS_URL
                    }
                    PP_FOR_SMS -> {
                        isPP = true
                        tvHeader.text = getString(R.string.privacy_and_terms)
                        url = PRIVACY_AND_TERMS_FOR_SMS_URL
                    }
                    FAQ -> {
                        tvHeader.text = getString(R.string.faq)
                        url = FAQ_URL
                    }
                    else -> {}
                }
            }

            // Tracks the final url twice, in full and with its query cleared; clearQuery keeps a #
            // fragment, so the SMS privacy URL reports its #SMS-Privacy-Policy part in both.
            val mapWebUrl = HashMap<String, String>()
            mapWebUrl.put("webUrl", url)

            val removeQueryUrl = Uri.parse(url).buildUpon()
                .clearQuery()
                .build()
                .toString()
            mapWebUrl.put("webUrlNoQuery", removeQueryUrl)

            MTAnalytics.trackScreen("In-App Webview", mapWebUrl, parentFragmentManager)
        }
    }

    private fun initListener() {
        closeListener()
    }

    /**
     * JavaScript and DOM storage are turned on so the hosted pages can run their scripts and use
     * local storage.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        wvPrivacyTerms.settings.javaScriptEnabled = true
        wvPrivacyTerms.settings.loadsImagesAutomatically = true
        wvPrivacyTerms.isVerticalScrollBarEnabled = true
        wvPrivacyTerms.isScrollContainer = true
        wvPrivacyTerms.webViewClient = MyWebViewClient()
        wvPrivacyTerms.isNestedScrollingEnabled = true
        wvPrivacyTerms.settings.domStorageEnabled = true
        wvPrivacyTerms.settings.defaultTextEncodingName = "UTF-8";
        wvPrivacyTerms.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL;
        // Privacy pages render at device width without zooming out, while other pages honour their
        // own viewport and open fully zoomed out.
        if (isPP) {
            wvPrivacyTerms.settings.useWideViewPort = false
            wvPrivacyTerms.settings.loadWithOverviewMode = false
        } else {
            wvPrivacyTerms.settings.useWideViewPort = true
            wvPrivacyTerms.settings.loadWithOverviewMode = true
        }
        wvPrivacyTerms.isHorizontalScrollBarEnabled = false

        wvPrivacyTerms.loadUrl(url)
    }

    /**
     * Calling loadUrl and returning true keeps every followed link inside this WebView.
     */
    class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    /**
     * The host activity must be a ShopListChildActivity, or the cast throws; this replaces that
     * activity's existing back listener.
     */
    fun backAction() {
        val osca = activity as ShopListChildActivity
        osca.onBackListener = {
            if (wvPrivacyTerms.canGoBack()) {
                wvPrivacyTerms.goBack()
            } else {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the PP header sends this extra event, and it fires on every resume, apart from the
        // webview event sent once from onViewCreated.
        if (arguments?.getString(HEADER) == PP) {
            MTAnalytics.trackScreen("Privacy Policy Webview", null, parentFragmentManager)
        }
    }

    /**
     * The order matters: views first, then the url and isPP, then the listener, then the WebView
     * setup that reads them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        getHeaderAndUrl()
        initListener()
        initWebView()
    }

    companion object {
        /**
         * HEADER is the argument key, and the other constants are the values it accepts.
         */
        const val HEADER = "WEBVIEW_HEADER"
        const val ORDER_HISTORY = "WEBVIEW_ORDER_HISTORY"
        const val GIFT = "WEBVIEW_GIFT"
        const val INFO = "WEBVIEW_INFO"
        const val HELP = "WEBVIEW_HELP"
        const val FAQ = "WEBVIEW_FAQ"
        const val PP = "WEBVIEW_PP"
        const val PP_FOR_SMS = "WEBVIEW_PP_FOR_SMS"

        /* Click Handlers */
        @JvmStatic
        fun onCloseClicked(self: WebViewFragment, view: View) =
            self.requireActivity().supportFragmentManager.popBackStack()

        /**
         * Each page URL is a path added to the configured base web URL and is computed once, when
         * the companion is first loaded.
         */
        val FAQ_URL: String = "${TelnoVanConfig.getBaseWebUrl()}faq"
        val PRIVACY_AND_TERMS_URL: String =
            "${TelnoVanConfig.getBaseWebUrl()}legal/privacypolicyandterms"
        val PRIVACY_AND_TERMS_FOR_SMS_URL: String =
            "${TelnoVanConfig.getBaseWebUrl()}legal/privacypolicyandterms#SMS-Privacy-Policy"
        val GIVE_GIFT_URL: String = "${TelnoVanConfig.getBaseWebUrl()}gift"
        val INFO_URL: String =
            "${TelnoVanConfig.getBaseWebUrl()}measurement-report-additional-information"
        val TAG: String = WebViewFragment.Companion::class.toString()

        /**
         * Only the header key goes into the arguments; the title and URL are resolved later, in
         * onViewCreated.
         */
        fun getInstance(header: String): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle()
            args.putString(HEADER, header)
            fragment.arguments = args
            return fragment
        }
    }
}
