/*
 * Shows the account screen inside ShopListActivity. It binds a list of text cells, fills the title
 * and sign-in label from the view model's logged-in state and the shopping label from its stored
 * gender, and routes each cell tap to another fragment. Setup runs in onViewCreated in a fixed
 * order: views first, then state, then listeners and the observer. Both state refreshes repeat in
 * onResume and whenever the activity view model's mutableUiFields emits. Most cell taps send an
 * analytics event and then replace a container, and several branch on isLoggedIn to send
 * logged-out users to sign-in or onboarding.
 */
package com.telnovan.android.ui.features.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telnovan.android.R
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.clickWithDebounce
import com.telnovan.android.ui.features.help.HelpFragment
import com.telnovan.android.ui.features.lastmeasurement.LastMeasurementFragment
import com.telnovan.android.ui.features.learnmore.LearnMoreFragment
import com.telnovan.android.ui.features.onboarding.OnBoardingChildFragment
import com.telnovan.android.ui.features.onboarding.root.OnBoardingRootFragment
import com.telnovan.android.ui.features.signin.SignInChildFragment
import com.telnovan.android.ui.features.signin.SignInFragment
import com.telnovan.android.ui.features.webview.WebViewFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.network.isNetworkAvailable
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel

open class AccountFragment : BaseFragment(R.layout.acc_fragment) {

    /**
     * Resolved lazily through Koin on first access, scoped to this fragment.
     */
    internal val viewModel: AccountViewModel by viewModel()
    private lateinit var tvAccountTitle: TextView
    internal lateinit var tvMeasurementHistory: TextView
    private lateinit var tvShippingForGender: TextView
    internal lateinit var tvOrderHistory: TextView
    private lateinit var tvSignInOut: TextView
    internal lateinit var tvEarnDiscount: TextView
    private lateinit var tvLearnMore: TextView
    private lateinit var tvFAQ: TextView
    internal lateinit var tvPayment: TextView
    internal lateinit var tvGiveGift: TextView
    private lateinit var tvPrivacyPolicy: TextView
    private lateinit var tvHelp: TextView

    companion object {
        /**
         * Used both as the argument to SignInChildFragment and OnBoardingChildFragment and as the
         * transaction tag in login.
         */
        val TAG = Companion::class.toString()
        /**
         * These literals are compared against getGender().name and also inserted into the shopping
         * label, so each doubles as display text.
         */
        private const val WOMEN = "Woman"
        private const val MEN = "Men"

        fun getInstance(): AccountFragment {
            return AccountFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViews must run first, because every later step reads or writes lateinit views and
        // would throw UninitializedPropertyAccessException before they are bound.
        findViews(view)
        getLoggedState()
        initUiByGender()
        initListener()
        observeData()
    }

    /**
     * Repeats both refreshes each time the fragment resumes, so login or gender changes made
     * elsewhere while it was paused are shown.
     */
    override fun onResume() {
        super.onResume()
        getLoggedState()
        initUiByGender()
    }

    private fun observeData() {
        // Requires the host activity to be ShopListActivity. The observer is bound to
        // viewLifecycleOwner, so it stops with the view rather than with the fragment.
        val fragmentParent = (activity as ShopListActivity)
        // The emitted String is ignored, and any emission just reruns both refreshes.
        fragmentParent.viewModel.mutableUiFields.observe(viewLifecycleOwner, Observer<String> {
            initUiByGender()
            getLoggedState()
        })
    }

    /**
     * Open so subclasses can change which cells get handlers. Each helper wires exactly one cell,
     * and every handler passes 1000L to clickWithDebounce.
     */
    open fun initListener() {
        measurementHistoryListener()
        shippingForGenderListener()
        signInOutListener()
        learnMoreListener()
        faqListener()
        privacyPolicyListener()
        helpListener()
    }

    private fun helpListener() {
        tvHelp.clickWithDebounce(1000L) {
            replaceFragmentWithBackDownUp(
                HelpFragment.getInstance(),
                R.id.mainContainerView,
                HelpFragment.getTAG()
            )
        }
    }

    private fun privacyPolicyListener() {
        tvPrivacyPolicy.clickWithDebounce(1000L) {
            MTAnalytics.trackIterateAndSegment("Privacy Policy cell tapped", parentFragmentManager)

            replaceFragmentWithBackDownUp(
                WebViewFragment.getInstance("WEBVIEW_PP"),
                R.id.mainContainerView,
                WebViewFragment.TAG
            )
        }
    }

    private fun faqListener() {
        tvFAQ.clickWithDebounce(1000L) {
            MTAnalytics.trackIterateAndSegment("FAQ cell tapped", parentFragmentManager)

            replaceFragmentWithBackDownUp(
                WebViewFragment.getInstance("WEBVIEW_FAQ"),
                R.id.mainContainerView,
                WebViewFragment.TAG
            )
        }
    }

    private fun learnMoreListener() {
        tvLearnMore.clickWithDebounce(1000L) {
            MTAnalytics.trackIterateAndSegment("Learn More cell tapped", parentFragmentManager)

            // Learn More alone uses the slow transition and the non-scrolling container. Every
            // other cell targets mainContainerView.
            replaceFragmentWithBackDownUpSlow(
                LearnMoreFragment.getInstance(),
                R.id.mainContainerViewNonScroll,
                LearnMoreFragment.TAG
            )
        }
    }

    private fun findViews(view: View) {
        tvAccountTitle = view.findViewById(R.id.tvAccountTitle)
        tvEarnDiscount = view.findViewById(R.id.tvEarnDiscount)
        tvMeasurementHistory = view.findViewById(R.id.tvMeasurementHistory)
        tvOrderHistory = view.findViewById(R.id.tvOrderHistory)
        tvPayment = view.findViewById(R.id.tvPayment)
        tvShippingForGender = view.findViewById(R.id.tvShippingForGender)
        tvSignInOut = view.findViewById(R.id.tvSignInOut)
        tvLearnMore = view.findViewById(R.id.tvLearnMore)
        tvGiveGift = view.findViewById(R.id.tvGiveGift)
        tvFAQ = view.findViewById(R.id.tvFAQ)
        tvPrivacyPolicy = view.findViewById(R.id.tvPrivacyPolicy)
        tvHelp = view.findViewById(R.id.tvHelp)
        // Character.toChars yields two UTF-16 chars for a code point above 0xFFFF, so String(...)
        // builds the whole character. The label is the resource text, then two spaces, then that
        // character.
        val emojiDollar = String(Character.toChars(0x1f4b0))
        val dollarEmoji = getString(R.string.earn_a_discount)
        tvEarnDiscount.text = "$dollarEmoji  $emojiDollar"
    }

    private fun getLoggedState() {
        // isLoggedIn is called twice, once for the log line and once for the branch.
        Timber.d(viewModel.isLoggedIn().toString())
        if (viewModel.isLoggedIn()) {
            loggedInState()
        } else {
            loggedOutState()
        }
    }

    private fun initUiByGender() {
        // Only the exact name "Woman" selects the women's label; every other name shows "Men".
        if (viewModel.getGender().name == WOMEN) {
            tvShippingForGender.text = getString(R.string.shopping_for_gender, WOMEN)
        } else {
            tvShippingForGender.text = getString(R.string.shopping_for_gender, MEN)
        }
    }

    private fun measurementHistoryListener() {
        tvMeasurementHistory.clickWithDebounce(1000L) {
            MTAnalytics.trackIterateAndSegment("Measurement History cell tapped", parentFragmentManager)

            // Logged-out users go to sign-in, which gets LastMeasurementFragment.TAG as its
            // argument and is tagged SignInFragment.TAG. Logged-in users open the history
            // directly.
            if (!viewModel.isLoggedIn()) {
                replaceFragmentWithBackDownUp(
                    SignInChildFragment.getInstance(LastMeasurementFragment.TAG),
                    R.id.mainContainerView,
                    SignInFragment.TAG
                )
            } else {
                replaceFragmentWithBackDownUp(
                    LastMeasurementFragment.getInstance(),
                    R.id.mainContainerView,
                    LastMeasurementFragment.TAG
                )
            }
        }
    }

    private fun shippingForGenderListener() {
        tvShippingForGender.clickWithDebounce(1000L) {
            MTAnalytics.trackIterateAndSegment("Shopping For Gender cell tapped", parentFragmentManager)

            if (!viewModel.isLoggedIn()) {
                // logOutUserSetGenderUnselected runs only when a network is available, but the
                // onboarding screen opens either way.
                if (isNetworkAvailable(requireContext())) {
                    logOutUserSetGenderUnselected()
                }
                replaceFragmentWithBackDownUp(
                    OnBoardingChildFragment.getInstance(TAG),
                    R.id.mainContainerView,
                    OnBoardingRootFragment.TAG
                )
            } else {
                // Logged-in users never reach onboarding from this cell; they only see a
                // single-button dialog.
                showDialogByGender()
            }
        }
    }

    // The dialog names the gender the user would switch to
    private fun showDialogByGender() {
        // For example, a gender named "Man" gives "woman", and any other name, including "Woman",
        // gives "men".
        val genderLower =
            if (viewModel.getGender().name == "Man") {
                WOMEN.lowercase()
            } else {
                MEN.lowercase()
            }
        val content = getString(R.string.sign_out_before_dialog_change_gender, genderLower)
        showDialogSingleButton(content)
    }

    private fun signInOutListener() {
        tvSignInOut.clickWithDebounce(1000L) {
            MTAnalytics.trackIterateAndSegment("Sign In cell tapped", parentFragmentManager)

            // When logged in, the label reads sign out, yet the tap opens AccountSettingsFragment
            // rather than signing out here.
            if (!viewModel.isLoggedIn()) {
                login()
            } else {
                accountSettingsListener()
            }
        }
    }

    private fun accountSettingsListener() {
        replaceFragmentWithBackDownUp(
            AccountSettingsFragment.getInstance(),
            R.id.mainContainerView,
            AccountSettingsFragment.TAG
        )
    }

    private fun login() {
        // TAG is used both as the argument to SignInChildFragment and as the transaction tag.
        replaceFragmentWithBackDownUp(
            SignInChildFragment.getInstance(TAG),
            R.id.mainContainerView,
            TAG
        )
    }

    private fun loggedInState() {
        tvSignInOut.text = getString(R.string.sign_out)
        // hi_name is formatted with the first name, then the last name, in that order.
        tvAccountTitle.text = getString(
            R.string.hi_name, viewModel.getFirstName(),
            viewModel.getLastName()
        )
    }

    private fun loggedOutState() {
        // Resource ids are set directly, so the logged-out texts need no formatting arguments.
        tvSignInOut.setText(R.string.sign_in)
        tvAccountTitle.setText(R.string.account_logged_out_title)
    }
}
