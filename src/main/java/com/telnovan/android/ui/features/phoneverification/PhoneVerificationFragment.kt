/*
 * Lets the user enter a phone number, agree to the SMS terms and request a verification code. When
 * the view is created, it loads the country list from a JSON asset and picks a dial code from the
 * network country. It then attaches a formatting text watcher that switches country when the typed
 * text equals a known dial code, and enables Finish only when the number validates and the
 * checkbox is ticked. Finish registers an observer on the view model's LiveData before calling the
 * API, and success moves to the code entry screen with the typed number. Skip either pops back or
 * opens the loading screen, depending on the OPENED_FROM argument.
 */
package com.telnovan.android.ui.features.phoneverification

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.fragment.hideKeyboardFragment
import com.telnovan.android.ui.features.calculatingmr.CalculatingMeasurementsLoadingChildFragment
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.telnovan.android.ui.features.webview.WebViewFragment
import com.telnovan.android.util.MTAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException
import java.util.Locale

/**
 * Every lateinit view below is bound in findViews, so any method that touches them must run after
 * onViewCreated has called it.
 */
class PhoneVerificationFragment : BaseFragment(R.layout.fragment_phone_verificaton_page),
    CountryCodeDialogFragment.FragmentCallBacks {

    private lateinit var etPhoneNumber: EditText
    private lateinit var clPhoneVerificationRoot: ConstraintLayout
    private lateinit var ivBtnBack: ImageView
    private lateinit var clear: ImageView
    private lateinit var frameLayout: FrameLayout
    private lateinit var tncFrameLayout: FrameLayout
    private lateinit var countryFlagSVG: ImageView
    private lateinit var tnc: TextView
    private lateinit var tvBtnFinish: TextView
    private lateinit var tvOnBoardSkip: TextView
    private lateinit var selectCountry: ConstraintLayout
    private lateinit var countryFlag: TextView
    private lateinit var countryCode: TextView
    private lateinit var checkbox : CheckBox
    private lateinit var checkboxNumberWarning : TextView
    private lateinit var phoneNumberWarning : TextView
    /**
     * Scratch list of countries from the last lookup, reassigned by the network country match and
     * by each text change.
     */
    private var filterData: MutableList<CountryCodeItem> = mutableListOf()
    private lateinit var termsAndConditions: TextView
    private lateinit var termsAndConditionsHeading: TextView
    private lateinit var countryFlagNew : ImageView
    private lateinit var divider : View
    /**
     * Parsed from the asset in getCountryCode; initListener filters it, so getCountryCode has to
     * run first.
     */
    private lateinit var countryCodeModel : CountryCode
    private var dialCodeFound = false
    private val viewModel: PhoneVerificationViewModel by viewModel()
    /**
     * openedFrom and isFromSignUpFlow are copied from arguments only when Finish is tapped, then
     * passed on to the code entry screen.
     */
    private var openedFrom = ""
    /**
     * Guards the LiveData observer so a value delivered while it is being registered is not
     * treated as a reply to the current request.
     */
    private var awaitingResult = false
    /**
     * Region used for validation and flag loading. initListener replaces it with the lowercase
     * network country, and a matched dial code replaces it later; it is uppercased before
     * validation.
     */
    private var countryCodeString = "US"
    /**
     * Current dial prefix; it stays "+1" when the network country matches no list entry, and Clear
     * restores it.
     */
    private var dialCodeString = "+1"
    /**
     * Latest full text of the number field, dial code and formatting included; this is what gets
     * sanitized and sent.
     */
    private var mobileNumberString = ""
    /**
     * Mirrors the checkbox state and is set in its change listener; it starts true.
     */
    private var isTnCChecked = true
    private var isFromSignUpFlow : Boolean =  false

    companion object {
        const val OPENED_FROM = "OPENED_FROM"
        val TAG : String = PhoneVerificationFragment::class.java.simpleName

        fun getInstance() = PhoneVerificationFragment()

        /**
         * Both values are read back from arguments in handleSkipClick and handleSendClick. A
         * fragment built with the no-argument overload has null arguments, so Skip does nothing
         * and Finish sends with openedFrom empty and isFromSignUpFlow false.
         */
        fun getInstance(tag: String, isFromSignUpFlow:Boolean) = PhoneVerificationFragment().apply {
            arguments = Bundle().apply {
                putString(OPENED_FROM, tag)
                putBoolean("isFromSignUpFlow",isFromSignUpFlow)
            }
        }
    }

    /**
     * Only the two labels change; dialCodeString, countryCodeString and the text watcher keep
     * their current values.
     */
    override fun onCallBack(data: CountryCodeItem) {
        countryFlag.text = data?.flag
        countryCode.text = data?.dial_code
    }

    /**
     * Order matters: views must be bound before use, the country list must be parsed before
     * initListener filters it, and Finish is disabled after the listeners so the screen starts
     * with it inactive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        getCountryCode()
        initListener()
        rootClickListener()
        disableFinishButton()
        disableTNCWarning()
    }

    private fun disableFinishButton() {
        tvBtnFinish.alpha = 0.5f
        tvBtnFinish.isClickable = false
    }

    private fun disablePhoneWarning() {
        phoneNumberWarning.visibility = View.GONE
    }

    private fun disableTNCWarning(){
        termsAndConditions.setTextColor(requireActivity().resources.getColor(R.color.colorAccentLight))
        termsAndConditionsHeading.setTextColor(requireActivity().resources.getColor(R.color.colorAccentLight))
        tncFrameLayout.visibility = View.GONE
        checkboxNumberWarning.visibility = View.GONE
    }


    private fun enableFinishButton() {
        tvBtnFinish.alpha = 1f
        tvBtnFinish.isClickable = true
    }

    private fun enablePhoneWarning() {
        phoneNumberWarning.visibility = View.VISIBLE
    }

    private fun enableTNCWarning(){
        termsAndConditions.setTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
        termsAndConditionsHeading.setTextColor(requireActivity().resources.getColor(R.color.colorPrimary))
        tncFrameLayout.visibility = View.VISIBLE
        checkboxNumberWarning.visibility = View.VISIBLE
    }

    /**
     * A null message shows nothing. "NO_INTERNET" casts the host activity to ShopListActivity, so
     * that case requires that host; any other text is shown in a single-button dialog.
     */
    private fun errorMessageDialog(msg: String?) {
        msg?.let {
            if (it == "NO_INTERNET") {
                (requireActivity() as ShopListActivity).openNoInternetScreen()
            } else {
                val title = getString(R.string.something_went_wrong)
                showDialogWithTitleSingleButton(title, msg, false)
            }
        }
    }

    private fun findViews(view: View) {
        ivBtnBack = view.findViewById(R.id.iv_btn_back)
        clear = view.findViewById(R.id.clear)
        countryFlagSVG = view.findViewById(R.id.companyFlagSVG)
        countryFlagNew = view.findViewById(R.id.countryFlagNew)
        etPhoneNumber = view.findViewById(R.id.et_phone_number)
        clPhoneVerificationRoot = view.findViewById(R.id.content2)
        termsAndConditions = view.findViewById(R.id.termsAndConditions)
        termsAndConditionsHeading = view.findViewById(R.id.termsAndConditionsHeading)
        checkbox = view.findViewById(R.id.checkbox)
        checkboxNumberWarning = view.findViewById(R.id.termsAndConditionsWarning)
        phoneNumberWarning = view.findViewById(R.id.startTypingPhoneNumberWarning)
        frameLayout = view.findViewById(R.id.frameLayout)
        tncFrameLayout = view.findViewById(R.id.frameLayout2)
        selectCountry = view.findViewById(R.id.select_country)
        countryFlag = view.findViewById(R.id.countryFlag)
        countryCode = view.findViewById(R.id.countryCode)
        tvBtnFinish = view.findViewById(R.id.tv_btn_Finish)
        tnc = view.findViewById(R.id.tnc)
        tvOnBoardSkip = view.findViewById(R.id.on_board_skip)
        divider = view.findViewById(R.id.bottom_lineCountry)

    }

    /**
     * The asset is read as text and parsed with the reflected type from CountryCodeListType.
     */
    private fun getCountryCode(){
        val jsonFileString = getJsonDataFromAsset(requireContext(), "country_code.json")
        val gson = Gson()
        countryCodeModel = gson.fromJson(jsonFileString, CountryCodeListType().type)
    }

    /**
     * Reads the whole asset through a buffered reader that use closes; an IOException is printed
     * and turned into a null return.
     */
    private fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        val jsonString: String
        try {
            jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return null
        }
        return jsonString
    }

    private fun initListener() {
        // The two spans cover fixed character ranges of this string resource, end exclusive, so
        // its text must keep those ranges in place; offsets past its length make setSpan throw.
        val textTermsAndCondition = resources.getString(R.string.checkBoxText)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                addFragmentWithBackDownUp(WebViewFragment.getInstance("WEBVIEW_PP"), 2131362352, WebViewFragment.TAG)
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                addFragmentWithBackDownUp(WebViewFragment.getInstance("WEBVIEW_PP_FOR_SMS"), 2131362352, WebViewFragment.TAG)
            }
        }

        val spannableString: Spannable = SpannableString(textTermsAndCondition)
        spannableString.setSpan(clickableSpan, 271, 285, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan2, 290, 306, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what lets taps on ClickableSpan text reach onClick.
        tnc.movementMethod = LinkMovementMethod.getInstance()
        tnc.text = spannableString

        ivBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        clear.setOnClickListener { handleClearClick() }
        // Country selection is not active; the click is consumed without action
        selectCountry.setOnClickListener { }
        tvBtnFinish.setOnClickListener { handleSendClick() }
        tvOnBoardSkip.setOnClickListener { handleSkipClick() }
        termsAndConditionsHeading.setOnClickListener { openSmsTermsWebView() }

        // The network country is read before the watcher is created, so the watcher starts with
        // the detected dial code instead of the default.
        val telephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCode = telephonyManager.networkCountryIso
        countryCodeString = countryCode.lowercase(Locale.ROOT)

        // Case-insensitive match of each list code against the network country, so "GB" in the
        // list matches "gb".
        filterData = countryCodeModel.filter { it.code.lowercase(Locale.ROOT) == countryCodeString.lowercase(Locale.ROOT)}.toMutableList()
        if(filterData.isNotEmpty()){
            dialCodeString = filterData.first().dial_code
            // This setText runs before the watcher is attached, so it does not trigger the
            // dial-code matching below.
            etPhoneNumber.setText(dialCodeString)
           Glide.with(requireContext()).load("https://flagcdn.com/80x60/${countryCode}.png").into(countryFlagNew)
        }

        // Each text change records the text and checks whether the whole text equals a known dial
        // code. Once the length is in range, it also re-evaluates Finish and the warnings.
        val formattingTextWatcher = object : PhoneNumberFormattingTextWatcher(context, dialCodeString) {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mobileNumberString = s.toString()
                if (s.toString().isNotEmpty()) {
                    // Only an exact match on the whole text counts: typing "+4" finds nothing,
                    // while "+44" matches and switches the country.
                    filterData = countryCodeModel.filter {
                        it.dial_code == s.toString()
                    }.toMutableList()
                    Gson().toJson(filterData)

                    if (filterData.isNotEmpty()) {
                        dialCodeFound = true
                        countryCodeString = filterData.first().code.lowercase(Locale.ROOT)
                        dialCodeString = filterData.first().dial_code.lowercase(Locale.ROOT)
                        updateFormatter(dialCodeString)
                        Glide.with(requireContext())
                            .load("https://flagcdn.com/80x60/${countryCodeString}.png")
                            .into(countryFlagNew)
                        // The listener is detached while the text is reset, otherwise these
                        // setText calls would re-enter this method; the cursor is then placed
                        // after the dial code.
                        etPhoneNumber.removeTextChangedListener(this)
                        etPhoneNumber.setText("")
                        etPhoneNumber.setText(dialCodeString)
                        etPhoneNumber.setSelection(etPhoneNumber.length())
                        etPhoneNumber.addTextChangedListener(this)
                    }
                    // Only lengths 10 to 16 are checked. For example, "+1 415 555 0100" has length
                    // 15; removing "+1", plus signs, spaces and dots leaves "4155550100", which is
                    // validated against region "US". Shorter or longer text leaves the button and
                    // warnings as they were.
                    if(mobileNumberString.length >= 10 && mobileNumberString.length < 17) {
                        val mobile =
                            mobileNumberString.replace(dialCodeString, "").replace("+", "")
                                .replace(" ", "").replace(".", "")
                        val isValid =
                            isValidFullNumber(mobile, countryCodeString.uppercase(Locale.ROOT))
                        // The phone warning appears whenever the number fails or the checkbox is
                        // unticked; only a valid number with a ticked box clears it and enables
                        // Finish.
                        if (isValid && checkbox.isChecked) {
                            disablePhoneWarning()
                            if (isTnCChecked) {
                                enableFinishButton()
                                disableTNCWarning()
                            } else {
                                enableTNCWarning()
                                disableFinishButton()
                            }
                        } else {
                            enablePhoneWarning()
                            disableFinishButton()
                        }
                    }
                } else {
                    // Empty text only clears the flag; the button and warnings keep their state.
                    dialCodeFound = false
                }
            }
        }
        etPhoneNumber.addTextChangedListener(formattingTextWatcher)

        termsAndConditionsHeading.paintFlags = termsAndConditionsHeading.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Uses the same length window as the watcher, written as greater than 9 and less than 17,
        // and the same sanitizing of the number.
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            isTnCChecked = isChecked
            if(mobileNumberString.length > 9 && mobileNumberString.length < 17) {
                val mobile = mobileNumberString.replace(dialCodeString, "").replace("+", "")
                    .replace(" ", "").replace(".", "")
                val isValid =
                    formattingTextWatcher.isValidFullNumber(mobile, countryCodeString.uppercase(Locale.ROOT))
                if (isValid) {
                    if (checkbox.isChecked) {
                        enableFinishButton()
                    } else {
                        disableFinishButton()
                    }
                } else {
                    disableFinishButton()
                }
                // The terms warning follows the new checkbox state, and unticking always disables
                // Finish, even for a valid number.
                if(isChecked){
                    disableTNCWarning()
                }
                else {
                    enableTNCWarning()
                    disableFinishButton()
                }
            }else {
                // Outside the length window, any checkbox change leaves Finish disabled and does
                // not touch the warnings.
                disableFinishButton()
            }
        }

        etPhoneNumber.setOnFocusChangeListener { _, hasFocus -> handleFocusChange(hasFocus) }
    }

    fun openSmsTermsWebView() {
        addFragmentWithBackDownUp(WebViewFragment.getInstance("WEBVIEW_PP_FOR_SMS"), 2131362352, WebViewFragment.TAG)
    }

    /**
     * The focused and unfocused branches set the same five views, so each fully replaces the
     * other's styling.
     */
    fun handleFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            divider.setBackgroundResource(R.color.colorPrimary)
            frameLayout.setBackgroundResource(2131231422)
            this.countryCode.setTextColor(requireActivity().resources.getColor(2131099743))
            etPhoneNumber.setTextColor(requireActivity().resources.getColor(2131099743))
            clear.setImageResource(2131231326)
        } else {
            divider.setBackgroundResource(2131099737)
            frameLayout.setBackgroundResource(2131231421)
            this.countryCode.setTextColor(requireActivity().resources.getColor(2131099737))
            etPhoneNumber.setTextColor(requireActivity().resources.getColor(2131099737))
            clear.setImageResource(2131231536)
        }
    }

    /**
     * Skip is tracked with isFromSignUpFlow, which is false when absent. An empty OPENED_FROM pops
     * the back stack; any other value, including a missing key, opens the loading screen; null
     * arguments do neither.
     */
    fun handleSkipClick() {
        val map = HashMap<String, Any>()
        arguments?.let {
            map["isFromSignUpFlow"] = it.getBoolean("isFromSignUpFlow")
        }
        MTAnalytics.track(MTAnalytics.newEvent("User Skipped Phone Number Entry").setParams(map), parentFragmentManager)
        arguments?.let {
            when (it.getString(OPENED_FROM)) {
                "" -> requireActivity().supportFragmentManager.popBackStack()
                else -> openLoading()
            }
        }
    }

    /**
     * The fields set here are read by the observer when the request succeeds, so they must be set
     * before sendOTP runs.
     */
    fun handleSendClick() {
        val unusedProperties = HashMap<String, Any>()
        val map = HashMap<String, Any>()
        arguments?.let {
            map["isFromSignUpFlow"] = it.getBoolean("isFromSignUpFlow")
            isFromSignUpFlow = it.getBoolean("isFromSignUpFlow")
            openedFrom = it.getString(OPENED_FROM) ?: ""
        }
        MTAnalytics.track(MTAnalytics.newEvent("User Entered Phone Number").setParams(map), parentFragmentManager)
        sendOTP()
    }

    /**
     * Setting the dial code re-triggers the watcher, which matches it and resets the text again;
     * Finish is disabled last, so this call decides its state.
     */
    fun handleClearClick() {
        etPhoneNumber.setText("")
        etPhoneNumber.setText(dialCodeString)
        etPhoneNumber.setSelection(etPhoneNumber.length())
        disableFinishButton()
    }

    /**
     * Called on every Finish tap. It replaces any earlier observer and ignores the value already
     * held. The observer is also removed on success, before the screen change.
     */
    private fun observeData() {
        // Clearing earlier observers keeps repeated Finish taps from stacking handlers.
        viewModel.setUserPhoneNumber.removeObservers(viewLifecycleOwner)
        // LiveData delivers its current value as soon as a lifecycle-active observer is added.
        // With awaitingResult false that value is skipped; the flag is set true afterwards so only
        // later updates act.
        awaitingResult = false
        viewModel.setUserPhoneNumber.observe(viewLifecycleOwner, Observer {
            if (it != null && awaitingResult) {
                when (it.status) {
                    Status.SUCCESS -> {
                        closeLoadingDialog()
                        // The observer is removed before navigating so a later emission does not
                        // push the code screen a second time.
                        viewModel.setUserPhoneNumber.removeObservers(viewLifecycleOwner)
                        replaceFragmentWithBackDownUp(
                            PhoneVerificationCodeFragment.getInstance(openedFrom,etPhoneNumber.text.toString(),isFromSignUpFlow),
                            2131362352,
                            PhoneVerificationCodeFragment.TAG
                        )
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    Status.ERROR -> {
                        closeLoadingDialog()
                        // Every error shows this fixed SMS region message with the typed number,
                        // whatever the error content.
                        errorMessageDialog("Permission to send an SMS has not been enabled for the region indicated by the 'To' number: $mobileNumberString")
                    }
                    else -> {}
                }
            }
        })
        awaitingResult = true

    }

    /**
     * Adds the country dialog with this fragment as its callback target; commitAllowingStateLoss
     * lets the add proceed even after state has been saved.
     */
    private fun openBottomSheet() {
        val openBottomSheet = CountryCodeDialogFragment.getInstance()
        openBottomSheet.setFragmentCallBacks(this)
        activity?.supportFragmentManager?.let {
            it.beginTransaction().add(openBottomSheet, "country_code_tag").commitAllowingStateLoss()
        }
    }

    private fun rootClickListener() {
        clPhoneVerificationRoot.setOnClickListener {
            hideKeyboardAndClearFocus()
        }
    }

    /**
     * The observer is registered first so the loading and result states of this call are caught.
     */
    private fun sendOTP(){
        observeData()
        // Parentheses, dashes and spaces are stripped; the plus sign, dots and dial code stay. For
        // example, "+1 (415) 555-0100" becomes "+14155550100".
        var userNumber = mobileNumberString
        userNumber = userNumber.replace("(","")
        userNumber = userNumber.replace(")","")
        userNumber = userNumber.replace("-","")
        userNumber = userNumber.replace(" ","")
        val url = "${TelnoVanConfig.getBaseUrlForPhoneVerification()}setUserPhoneNumber"
        // The current user's session token is sent with the number; the URL is the configured
        // phone verification base plus the endpoint name.
        val userSession = User.current().sessionToken
        viewModel.callAPIToSetPhoneNumber(url, userNumber,userSession)
    }

    /**
     * Reads OPENED_FROM as text, so a missing key becomes "null". Goes straight to the code screen
     * when the trimmed text is 7 to 15 characters and the box is ticked; otherwise it shows the
     * matching warnings.
     */
    private fun validateAllData(){
        if(arguments != null){
            val bundle = arguments
            if (bundle != null) {
                openedFrom = bundle.getString(OPENED_FROM).toString()
            }
        }
        if(isValidPhoneNumber(etPhoneNumber.text.toString().trim()) && checkbox.isChecked){
            replaceFragmentWithBackDownUp(PhoneVerificationCodeFragment.getInstance(openedFrom,etPhoneNumber.text.toString(),isFromSignUpFlow), 2131362352, PhoneVerificationCodeFragment.TAG)
        }else{
            if(!isValidPhoneNumber(etPhoneNumber.text.toString().trim())){
                enablePhoneWarning()
            }else{
                disablePhoneWarning()
            }
            if(!checkbox.isChecked){
                enableTNCWarning()
            }
        }
    }

    /**
     * Hides the keyboard, then clears focus on whichever view holds it; when that is the phone
     * field, its focus listener switches it to the unfocused styling.
     */
    fun hideKeyboardAndClearFocus() {
        hideKeyboardFragment()
        requireActivity().currentFocus?.clearFocus()
    }

    /**
     * Only length is checked, 7 to 15 inclusive: "+1415555" (8 characters) passes, and any
     * 16-character string fails.
     */
    fun isValidPhoneNumber(phonenumber: String?): Boolean {
        return  if (phonenumber?.isNotEmpty()!! && phonenumber.length >= 7 && phonenumber.length <= 15) {
            true
        }
        else{
            false
        }
    }

    /**
     * Shows the loading child fragment, created with this fragment's TAG, under the loading
     * fragment's TAG.
     */
    internal fun openLoading() {
         replaceFragmentWithBack(CalculatingMeasurementsLoadingChildFragment.getInstance(TAG), 2131362352, CalculatingMeasurementsLoadingFragment.TAG)
    }
}
