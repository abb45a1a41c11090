/*
 * Shows a partner onboarding screen whose title, message and button label depend on one of three
 * onboarding types and on the Partner and handoff-link data passed in the fragment arguments.
 * getInstance packs those values into a Bundle. onViewCreated then binds the views, reads the
 * arguments, wires the button and fills in the UI, and each of those steps relies on the one
 * before it. Unless the fragment was opened with OPENED_FROM_MR, reading the arguments also copies
 * the partner and handoff fields into shared preferences. The button either starts measurement or
 * ends onboarding and opens the partner's destination URL in an external app, and where the app
 * goes next depends on the stored opened-from value.
 */
package com.telnovan.android.ui.features.partneronboaording

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.MTHandoffLinkData
import com.telnovan.android.data.model.parse.Partner
import com.telnovan.android.ui.activity.measurement.MeasurementActivity
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.activity.onboarding.OnBoardingActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.activity.makeStatusBarNoTransparent
import com.telnovan.android.ui.common.extensions.activity.makeStatusBarTransparent
import com.telnovan.android.ui.common.extensions.fragment.longToast
import com.telnovan.android.ui.common.extensions.view.cropCircleAppLogo
import com.telnovan.android.ui.common.extensions.view.justLoadImageWithoutPlaceHolder
import com.telnovan.android.ui.common.extensions.view.loadCircleImage
import com.telnovan.android.ui.common.extensions.view.clickWithDebounce
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.util.MTAnalytics

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel


/**
 * The layout passed to BaseFragment supplies every view that findViews looks up, so each R.id used
 * there must exist in fragment_onboarding_partner.
 */
class PartnerOnboardingDecidedFragment : BaseFragment(R.layout.fragment_onboarding_partner) {
    private val viewModel: PartnerOnboardingViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so it is the same object
     * other fragments of that activity receive.
     */
    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()

    private lateinit var ivBackground: ImageView
    private lateinit var ivPartnerLogo: ImageView
    private lateinit var ivLogo: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvBtnGetMeasured: TextView
    private lateinit var clOnboardingPartner: ConstraintLayout

    /**
     * These three lateinit fields are set only in getData, so any method that reads them must run
     * after getData in onViewCreated.
     */
    private lateinit var partner: Partner
    private lateinit var handoffData: MTHandoffLinkData
    private lateinit var onboardingType: PartnerOnboardingType

    /**
     * getData matches each constant's name against the TYPE argument, so callers must pass exactly
     * one of these names as a string.
     */
    enum class PartnerOnboardingType {
        NOT_MEASURED,
        EXISTING_MEASUREMENTS,
        POST_MEASUREMENT_HANDOFF
    }
    /**
     * OPENED_FROM is private, so callers set it only through getInstance and should pass one of
     * the three public OPENED_FROM_ constants.
     */
    companion object {
        const val HANDOFFDATA = "HANDOFFDATA"
        const val PARTNER = "PARTNER"
        const val OPENED_FROM_SHOP = "OPENED_FROM_SHOP"
        const val OPENED_FROM_MR = "OPENED_FROM_MR"
        const val OPENED_FROM_ONBOARDING = "OPENED_FROM_ONBOARDING"
        private const val OPENED_FROM = "OPENED_FROM"
        private val TAG = Companion::class.toString()
        fun getTAG() = TAG

        const val UPPER_BODY = "upperBody"
        const val FULL_BODY = "fullBody"
        const val TYPE = "TYPE"
        /**
         * Builds the fragment with all four values in its arguments. For example,
         * getInstance(data, partner, "NOT_MEASURED", OPENED_FROM_SHOP) yields a screen whose
         * button, when tapped, sets the measurement flags and opens MeasurementActivity.
         */
        fun getInstance(
            mtHandoffLinkData: MTHandoffLinkData?,
            partner: Partner?,
            type: String?,
            openedFrom: String
        ): PartnerOnboardingDecidedFragment {
            val partnerOnboardingDecidedFragment = PartnerOnboardingDecidedFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                HANDOFFDATA,
                mtHandoffLinkData
            )
            bundle.putParcelable(
                PARTNER,
                partner
            )
            bundle.putString(
                TYPE,
                type
            )
            bundle.putString(
                OPENED_FROM,
                openedFrom
            )
            partnerOnboardingDecidedFragment.arguments = bundle
            return partnerOnboardingDecidedFragment
        }
    }

    private fun findViews(view: View) {
        ivBackground = view.findViewById(R.id.ivBackground)
        ivPartnerLogo = view.findViewById(R.id.ivPartnerLogo)
        ivLogo = view.findViewById(R.id.ivLogo)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        tvBtnGetMeasured = view.findViewById(R.id.tvBtnGetMeasured)
        clOnboardingPartner = view.findViewById(R.id.cl_onboarding_partner)
    }

    private fun getData() {
        arguments?.let {
            // The !! on both parcelables means a null handoff or partner throws here, even though
            // getInstance accepts nulls.
            handoffData = it.getParcelable(HANDOFFDATA)!!
            partner = it.getParcelable(PARTNER)!!
            // Arguments from OPENED_FROM_MR skip the preference write, and every other opened-from
            // value, including a missing one, overwrites the stored partner and handoff fields.
            if (it.getString(OPENED_FROM) != OPENED_FROM_MR)
                setPartnerAndHandoffData(handoffData, partner)
            // If TYPE is absent or matches none of the enum names, onboardingType stays
            // uninitialized, and setUIData reads it right after, so callers must supply a valid
            // type.
            it.getString(TYPE)?.let { type ->
                when (type) {
                    PartnerOnboardingType.NOT_MEASURED.name -> {
                        onboardingType = PartnerOnboardingType.NOT_MEASURED
                    }
                    PartnerOnboardingType.EXISTING_MEASUREMENTS.name -> {
                        onboardingType = PartnerOnboardingType.EXISTING_MEASUREMENTS
                    }
                    PartnerOnboardingType.POST_MEASUREMENT_HANDOFF.name -> {
                        onboardingType = PartnerOnboardingType.POST_MEASUREMENT_HANDOFF
                    }
                }
            }
        }
    }

    /**
     * When opened from the shop, this method writes three preference flags, drops this fragment
     * and opens MeasurementActivity. From any other source it restarts the task on the shop list
     * with a measurement action instead.
     */
    private fun getMeasured() {
        arguments?.let {
            val openedForm = it.getString(OPENED_FROM)
            if (openedForm == OPENED_FROM_SHOP) {
                requireActivity().getSharedPreferences("M_TAILOR_PREFS", 0).edit()
                    .run {
                        putBoolean(
                            "FullBodyShow",
                            true
                        )
                        putBoolean(
                            "OPENED_FROM_MEASUREMENT_PARTNER",
                            true
                        )
                        putBoolean(
                            "OPENED_FROM_MEASUREMENT_FRAGMENT",
                            false
                        )
                        // apply() queues the write asynchronously, but it updates the in-memory
                        // preferences at once, so MeasurementActivity started below sees the new
                        // flags.
                        apply()
                    }
                // The pop happens before the activity starts, so returning from measurement does
                // not show this onboarding screen again.
                requireActivity().supportFragmentManager.popBackStack()
                startActivity(Intent(requireActivity(), MeasurementActivity::class.java))
            } else
                openShopListForMeasurement()
        }
    }

    /**
     * clickWithDebounce guards against repeated taps. The two measured types behave the same way
     * on click and differ only in the text that setUIData shows.
     */
    private fun getMeasuredBtnListener() {
        tvBtnGetMeasured.clickWithDebounce() {
            when (onboardingType) {
                PartnerOnboardingType.NOT_MEASURED -> {
                    getMeasured()
                }
                PartnerOnboardingType.EXISTING_MEASUREMENTS -> {
                    if (!handoffData.destinationUrl.isNullOrEmpty()) {
                        // Navigation runs before the external view is launched, so the app has
                        // already left this screen by the time the browser or other handler opens.
                        endOnboarding()
                        try {
                            val webpage: Uri = Uri.parse(handoffData.destinationUrl)
                            val intent = Intent(Intent.ACTION_VIEW, webpage)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            longToast(getString(R.string.no_app_available))
                        }
                    } else {
                        // Without a destination URL the user gets an error dialog that names the
                        // partner when frontendName is present. It is shown with needCallBack =
                        // true, and the handler set in initDataGettingListener ends onboarding
                        // when it receives true.
                        showDialogWithTitleSingleButton(
                            getString(R.string.error),
                            if (partner.frontendName.isNullOrEmpty()) getString(
                                R.string.partner_onboarding_warning_no_app_msg,
                            ) else getString(
                                R.string.partner_onboarding_warning_no_app_msg_with_partner_name,
                                partner.frontendName
                            ),
                            needCallBack = true
                        )
                    }
                }
                PartnerOnboardingType.POST_MEASUREMENT_HANDOFF -> {
                    if (!handoffData.destinationUrl.isNullOrEmpty()) {
                        endOnboarding()
                        try {
                            val webpage: Uri = Uri.parse(handoffData.destinationUrl)
                            val intent = Intent(Intent.ACTION_VIEW, webpage)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            longToast(getString(R.string.no_app_available))
                        }
                    } else {
                        showDialogWithTitleSingleButton(
                            getString(R.string.error),
                            if (partner.frontendName.isNullOrEmpty()) getString(
                                R.string.partner_onboarding_warning_no_app_msg,
                            ) else getString(
                                R.string.partner_onboarding_warning_no_app_msg_with_partner_name,
                                partner.frontendName
                            ),
                            needCallBack = true
                        )
                    }
                }
            }
        }
    }

    /**
     * This assigns BaseFragment's onOkeyClicked handler, so it must run before any dialog shown
     * with needCallBack = true is confirmed.
     */
    private fun initDataGettingListener() {
        onOkeyClicked = {
            if (it) {
                endOnboarding()
            }
        }
    }

    private fun initListener() {
        initDataGettingListener()
        getMeasuredBtnListener()
        // Intercepts clicks on the container without doing anything
        clOnboardingPartner.setOnClickListener { }
    }

    /**
     * Shop and OPENED_FROM_MR launches return to the previous screen by popping the back stack.
     * Any other source, including onboarding or missing arguments with a value, replaces the task
     * with the shop list. If arguments are null, nothing happens.
     */
    fun endOnboarding() {
        arguments?.let {
            if (it.getString(OPENED_FROM) == OPENED_FROM_SHOP || it.getString(OPENED_FROM) == OPENED_FROM_MR) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                openShopList()
            }
        }
    }

    /**
     * The cast means this method works only while the fragment is hosted by OnBoardingActivity,
     * and it throws otherwise.
     */
    private fun openShopList() {
        val activity = activity as OnBoardingActivity
        val intent = Intent(activity, ShopListChildActivity::class.java)
        // NEW_TASK together with CLEAR_TASK discards the current task, so Back from the shop list
        // does not return to onboarding.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openShopListForMeasurement() {
        val activity = activity as OnBoardingActivity
        val intent = Intent(activity, ShopListChildActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The action string is the only thing that distinguishes this launch from openShopList, so
        // ShopListChildActivity can tell that measurement was requested.
        intent.action = "OPENED_FROM_MEASUREMENT_PARTNER"
        startActivity(intent)
    }

    /**
     * Debug-only helper called from onResume that dumps the handoff fields into a dialog without a
     * callback, so confirming it does not end onboarding.
     */
    private fun presentHandoffDataAlert() {
        val message = "" +
                "firstName: ${handoffData.firstName} " +
                "\nlastName: ${handoffData.lastName} " +
                "\nemail: ${handoffData.email} " +
                "\ngender: ${handoffData.gender.name} " +
                "\nexternalId: ${handoffData.externalId} " +
                "\ndestinationUrl: ${handoffData.destinationUrl} " +
                "\nexternalId: ${handoffData.externalId} " +
                "\n"
        showDialogWithTitleSingleButton("Handoff Deeplink Found", message, needCallBack = false)
    }

    /**
     * Each field is written under its own key. Null values from the Partner or handoff data are
     * stored as null strings, and apply() persists them in the background.
     */
    private fun setPartnerAndHandoffData(handoffData: MTHandoffLinkData, partner: Partner) {
        requireActivity().getSharedPreferences("M_TAILOR_PREFS", 0).edit()
            .run {
                putString(
                    "firstName",
                    handoffData.firstName
                )
                putString(
                    "lastName",
                    handoffData.lastName
                )
                putString(
                    "email",
                    handoffData.email
                )
                putString(
                    "gender",
                    handoffData.gender.name
                )
                putString(
                    "partnerId",
                    handoffData.partnerId
                )
                putString(
                    "externalId",
                    handoffData.externalId
                )
                putString("destinationUrl", handoffData.destinationUrl)
                putString("frontendName", partner.frontendName)
                putString("backendName", partner.backendName)
                putString(
                    "unmeasuredUserOnboardingCopy",
                    partner.unmeasuredUserOnboardingCopy
                )
                putString(
                    "measuredUserHandoffCopy",
                    partner.measuredUserHandoffCopy
                )
                putString(
                    "productDescription",
                    partner.productDescription
                )
                putString("logoImgUrl", partner.logoImageUrl)
                putString(
                    "heroShotImgUrl",
                    partner.heroShotImageUrl
                )
                putString(
                    "descriptionCopy",
                    partner.descriptionCopy
                )
                putString("tileImgUrl", partner.tileImageUrl)
                putString(
                    "referringUrl",
                    partner.referringUrl
                )
                apply()
            }
    }

    /**
     * The message is chosen in priority order. First comes the partner's own copy, then a
     * formatted sentence when both frontendName and productDescription exist, and last the type's
     * default: a string resource for NOT_MEASURED and an empty message for the other two types.
     */
    private fun setUIData() {
        // This one-shot pre-draw listener sets the logo's height to its measured width, so the
        // circle crop is square. For example, a width of 120 px becomes a height of 120 px.
        ivPartnerLogo.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val observer = ivPartnerLogo.viewTreeObserver
                    // The listener is removed only while the observer is alive, and it removes
                    // itself on the first pre-draw, so later layouts do not resize the logo again.
                    if (observer.isAlive) {
                        ivPartnerLogo.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    ivPartnerLogo.layoutParams.height = ivPartnerLogo.width
                    // Returning true lets the current frame draw with the new height applied.
                    return true
                }
            }
        )
        ivPartnerLogo.loadCircleImage(
            TelnoVanConfig.baseCdnUrl + partner.logoImageUrl,
            R.drawable.app_icon,
        )
        // requestLayout forces another layout pass so the height change from the pre-draw listener
        // takes effect.
        ivPartnerLogo.requestLayout()
        val p = requireContext().resources.getDrawable(R.drawable.ic_onboarding_m, null)
        ivLogo.cropCircleAppLogo(p)
        val title: String
        var message: String
        val btnText: String
        when (onboardingType) {
            PartnerOnboardingType.NOT_MEASURED -> {
                title = getString(R.string.partner_onboarding_title_title_not_measured)
                message = getString(R.string.partner_onboarding_desc_not_measured)
                if (!partner.unmeasuredUserOnboardingCopy.isNullOrEmpty()) {
                    message = partner.unmeasuredUserOnboardingCopy!!
                } else {
                    if (!partner.frontendName.isNullOrEmpty() && !partner.productDescription.isNullOrEmpty())
                        message = getString(
                            R.string.partner_onboarding_not_measured_user_with_desc,
                            partner.frontendName,
                            partner.productDescription
                        )
                }
                btnText = getString(R.string.market_get_measured)
            }
            PartnerOnboardingType.EXISTING_MEASUREMENTS -> {
                // When frontendName is null or empty, the title uses the this_partner string
                // instead of the name.
                title =
                    getString(R.string.partner_onboarding_title, if (partner.frontendName.isNullOrEmpty()) getString(
                        R.string.this_partner
                    ) else partner.frontendName)
                message = ""
                if (!partner.measuredUserHandoffCopy.isNullOrEmpty()) {
                    message = partner.measuredUserHandoffCopy!!
                } else {
                    if (!partner.frontendName.isNullOrEmpty() && !partner.productDescription.isNullOrEmpty()) {
                        message = getString(
                            R.string.partner_onboarding_measured_user_with_desc_default,
                            partner.frontendName,
                            partner.productDescription
                        )
                        // The destination sentence is appended only on the formatted-default path,
                        // not when the partner supplies its own measuredUserHandoffCopy. For
                        // example, a name and description with a URL yield two sentences joined by
                        // a space.
                        if (!handoffData.destinationUrl.isNullOrEmpty()) {
                            message = "$message " + getString(
                                R.string.partner_onboarding_measured_user_destination_url,
                                partner.frontendName
                            )
                        }
                    }
                }
                btnText = getString(R.string.done_action)
            }
            PartnerOnboardingType.POST_MEASUREMENT_HANDOFF -> {
                title =
                    getString(R.string.partner_onboarding_title_for_ph, if (partner.frontendName.isNullOrEmpty()) getString(
                        R.string.this_partner
                    ) else partner.frontendName)
                message = ""
                if (!partner.measuredUserHandoffCopy.isNullOrEmpty()) {
                    message = partner.measuredUserHandoffCopy!!
                } else {
                    if (!partner.frontendName.isNullOrEmpty() && !partner.productDescription.isNullOrEmpty()) {
                        message = getString(
                            R.string.partner_onboarding_handoff_with_desc_default,
                            partner.frontendName,
                            partner.productDescription
                        )
                        if (!handoffData.destinationUrl.isNullOrEmpty()) {
                            message = "$message " + getString(
                                R.string.partner_onboarding_handoff_destination_url,
                                partner.frontendName
                            )
                        }
                    }
                }
                btnText = getString(R.string.done_action)
            }
            else -> {
                title = ""
                message = ""
                btnText = ""
            }
        }
        // Both branches set the same texts and visibility, and only the second loads the hero
        // image from the CDN base URL into the background.
        if (partner.heroShotImageUrl.isNullOrEmpty()) {
            tvTitle.show()
            tvDescription.show()
            tvBtnGetMeasured.show()
            tvTitle.text = title
            tvDescription.text = message
            tvBtnGetMeasured.text = btnText
        } else {
            tvTitle.show()
            tvDescription.show()
            tvBtnGetMeasured.show()
            tvTitle.text = title
            tvDescription.text = message
            tvBtnGetMeasured.text = btnText
            ivBackground.justLoadImageWithoutPlaceHolder(TelnoVanConfig.baseCdnUrl + partner.heroShotImageUrl)
        }
    }

    /**
     * This undoes the transparent status bar set in onViewCreated, so the screens that follow get
     * the normal status bar back.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().makeStatusBarNoTransparent()
    }

    /**
     * The screen is reported to analytics on every resume, including when the user returns from
     * the external URL or from the measurement activity.
     */
    override fun onResume() {
        super.onResume()
        MTAnalytics.trackScreen("Brand Size Chart", null, parentFragmentManager)
        if (TelnoVanConfig.isDebugMode()) {
            // In debug builds a post-measurement handoff shows its raw data each time the fragment
            // resumes.
            if (onboardingType == PartnerOnboardingType.POST_MEASUREMENT_HANDOFF) {
                presentHandoffDataAlert()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().makeStatusBarTransparent()
        findViews(view)
        // getData must precede initListener and setUIData, because both read onboardingType,
        // partner and handoffData.
        getData()
        initListener()
        setUIData()
    }
}
