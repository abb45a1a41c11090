/*
 * Handles the step where the user types or receives a four-digit SMS code and submits it for
 * checking. onCreate attaches observers to the view model's verify and resend results.
 * onViewCreated binds the views and listeners and starts SMS User Consent. onStart and onStop
 * register and unregister a broadcast receiver whose consent intent is launched with request code
 * 200. onActivityResult then copies the first four digits of the message into the code field, and
 * Finish sends the code with the current user's session token. The OPENED_FROM argument decides
 * whether success pops two back-stack entries or opens the measurement loading screen.
 */
package com.telnovan.android.ui.features.phoneverification

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.fragment.hideKeyboardFragment
import com.telnovan.android.ui.features.calculatingmr.CalculatingMeasurementsLoadingChildFragment
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.telnovan.android.util.MTAnalytics
import java.util.HashMap
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneVerificationCodeFragment : BaseFragment(R.layout.fragment_phone_verification_code) {

    private lateinit var tvBtnFinish: TextView
    private lateinit var requestNewCode: TextView
    private lateinit var tvOnBoardSkip: TextView
    private lateinit var phoneNumber: TextView
    private lateinit var etCode: EditText
    private lateinit var clear: ImageView
    private lateinit var clPhoneVerificationCodeRoot: ConstraintLayout
    private lateinit var ivBtnBack: ImageView
    /**
     * Filled from the phoneNumberString argument in findViews; it stays empty when the fragment
     * was built by the no-argument getInstance.
     */
    private var phoneNumberString = ""
    private val viewModel: PhoneVerificationViewModel by viewModel()
    /**
     * A fresh instance replaces this one on every onStart, and onStop unregisters whichever
     * instance is current, so those two calls must stay paired.
     */
    private var smsBroadcastReceiver = SmsBroadcastReceiver()

    companion object {
        val TAG: String = PhoneVerificationCodeFragment::class.java.simpleName
        // Sets no arguments, so onLoadingNextClick and the verify success branch do nothing for
        // this instance, since both run only inside arguments?.let.
        fun getInstance(): PhoneVerificationCodeFragment {
            return PhoneVerificationCodeFragment()
        }

        const val OPENED_FROM = "OPENED_FROM"

        // findViews, onLoadingNextClick and the verify observer read back the keys written here.
        // An empty tag selects the pop-twice path instead of opening the loading screen.
        fun getInstance(
            tag: String, phoneNumberString: String, isFromSignUpFlow: Boolean
        ): PhoneVerificationCodeFragment {
            val fragment = PhoneVerificationCodeFragment()
            val bundle = Bundle().apply {
                putString(OPENED_FROM, tag)
                putBoolean("isFromSignUpFlow", isFromSignUpFlow)
                putString("phoneNumberString", phoneNumberString)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The button stays dimmed and not clickable until the code field reaches four characters.
     */
    private fun disableFinishButton() {
        tvBtnFinish.alpha = 0.5f
        tvBtnFinish.isClickable = false
    }

    private fun enableFinishButton() {
        tvBtnFinish.alpha = 1f
        tvBtnFinish.isClickable = true
    }

    /**
     * NO_INTERNET is a sentinel routed to the host's no-internet screen, and the cast throws
     * unless the host activity is ShopListActivity. A null message shows nothing.
     */
    private fun errorMessageDialog(title: String = "Error", msg: String?) {
        when (msg) {
            "NO_INTERNET" -> {
                (requireActivity() as ShopListActivity).openNoInternetScreen()
            }
            null -> {
                return
            }
            else -> {
                showDialogWithTitleSingleButton(title, msg, false)
            }
        }
    }

    private fun findViews(view: View) {
        // getString returns null for a missing key, and Kotlin's toString on null gives the text
        // "null", which is then shown in the phone number view.
        arguments?.let {
            phoneNumberString = it.getString("phoneNumberString").toString()
        }
        requestNewCode = view.findViewById(R.id.requestNewCode)
        tvBtnFinish = view.findViewById(R.id.tv_btn_finish)
        tvOnBoardSkip = view.findViewById(R.id.tv_onboard_skip)
        phoneNumber = view.findViewById(R.id.tv_phone_number)
        clPhoneVerificationCodeRoot = view.findViewById(R.id.cl_phone_verification_code_root)
        clear = view.findViewById(R.id.clear)
        etCode = view.findViewById(R.id.etCode)
        ivBtnBack = view.findViewById(R.id.ivBtnBack)
        phoneNumber.text = phoneNumberString
    }

    private fun initListener() {
        ivBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        tvBtnFinish.setOnClickListener { onFinishClick() }
        clear.setOnClickListener { onClearClick() }
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only when the text reaches exactly four characters and
                // disabled only when the text becomes empty. onFinishClick checks the length
                // again, so lengths one to three still get an error message.
                if (s.toString().isNotEmpty()) {
                    clear.visibility = View.VISIBLE
                    if (s.toString().length==4){
                        enableFinishButton()
                    }
                } else {
                    disableFinishButton()
                    clear.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        requestNewCode.setOnClickListener {
            showResendCodeDialog()
        }
        tvOnBoardSkip.setOnClickListener { onLoadingNextClick() }
    }

    /**
     * Uses the same routing as the verify success branch: an empty OPENED_FROM pops two back-stack
     * entries, and any other tag opens the loading screen. With no arguments nothing happens.
     */
    fun onLoadingNextClick() {
        arguments?.let { bundle ->
            when (bundle.getString(OPENED_FROM)) {
                "" -> {
                    requireActivity().supportFragmentManager.popBackStack()
                    requireActivity().supportFragmentManager.popBackStack()
                }
                else -> openLoading()
            }
        }
    }

    fun onClearClick() {
        etCode.setText("")
    }

    /**
     * The verify URL is the phone-verification base URL plus the endpoint name, and the result
     * arrives through checkPhoneVerificationCode in observeData. Empty input gets "Please enter
     * OTP." and any length other than 0 or 4 gets "Please enter correct OTP.".
     */
    fun onFinishClick() {
        if (etCode.length() == 4) {
            viewModel.callAPIToVerifyCode(
                TelnoVanConfig.getBaseUrlForPhoneVerification() + "checkPhoneVerificationCode",
                etCode.text.toString(),
                User.current().sessionToken
            )
        } else if (etCode.length() == 0) {
            errorMessageDialog(msg = "Please enter OTP.")
        } else {
            errorMessageDialog(msg = "Please enter correct OTP.")
        }
    }

    private fun observeData() {
        // Both observers are registered in onCreate with the fragment as lifecycle owner. In each
        // one, LOADING shows the loading dialog and SUCCESS or ERROR closes it.
        viewModel.checkPhoneVerificationCode.observe(this) {
            it?.let { its ->
                when (its.status) {
                    Status.SUCCESS -> {
                        closeLoadingDialog()
                        arguments?.let { bundle ->
                            val properties = HashMap<String, Any>().apply {
                                arguments?.let { args -> put("isFromSignUpFlow",
                                    args.getBoolean("isFromSignUpFlow")) }
                            }
                            MTAnalytics.track(
                                MTAnalytics.newEvent("User Validated Phone Number").setParams(properties),
                                parentFragmentManager
                            )
                            // The toast is shown only on the empty-tag path, after popping two
                            // entries. Any other tag moves on to the loading screen without a
                            // message.
                            when (bundle.getString(OPENED_FROM)) {
                                "" -> {
                                    requireActivity().supportFragmentManager.popBackStack()
                                    requireActivity().supportFragmentManager.popBackStack()
                                    Toast.makeText(
                                        requireContext(),
                                        "Phone number verified successfully.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                else -> openLoading()
                            }
                        }
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }

                    Status.ERROR -> {
                        closeLoadingDialog()
                        errorMessageDialog(msg = "Incorrect verification code!")
                    }
                }
            }
        }
        viewModel.sendPhoneVerificationCode.observe(this) {
            it?.let { its ->
                when (its.status) {
                    Status.SUCCESS -> {
                        // A successful resend reuses the error dialog helper with an "Alert!"
                        // title. It then restarts SMS User Consent so the newly sent code can be
                        // picked up.
                        errorMessageDialog("Alert!","Code has been resend!")
                        startSmsUserConsent()
                        closeLoadingDialog()

                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }

                    Status.ERROR -> {
                        closeLoadingDialog()
                        // Every resend failure shows this region-permission text with the phone
                        // number appended, whatever the error behind it.
                        errorMessageDialog(msg = "Permission to send an SMS has not been enabled for the region indicated by the 'To' number: "+phoneNumberString)

                    }
                }
            }
        }
    }

    private fun rootClickListener() {
        // Tapping empty space on the root layout dismisses the keyboard.
        clPhoneVerificationCodeRoot.setOnClickListener {
            hideKeyboardAndClearFocus()
        }
    }

    private fun setUnderLines() {
        requestNewCode.paintFlags = requestNewCode.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
    }

    fun showResendCodeDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.resend_confirmation))
            .setMessage(getString(R.string.existing_code_message) + " " + phoneNumberString)
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ -> onResendDialogConfirm(dialog) }
            .setNegativeButton(
                getString(R.string.no)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    fun onResendDialogConfirm(dialog: DialogInterface) {
        dialog.dismiss()
        // The result goes to the sendPhoneVerificationCode observer, which drives the loading
        // dialog and restarts SMS listening on success.
        viewModel.callAPIToSendPhoneVerificationCode(
            TelnoVanConfig.getBaseUrlForPhoneVerification() + "sendPhoneVerificationCode",
            User.current().sessionToken
        )
    }

    /**
     * findViews must run first because the listener and button helpers use the lateinit view
     * fields. The Finish button starts disabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListener()
        setUnderLines()
        rootClickListener()
        disableFinishButton()
        startSmsUserConsent()
    }

    fun hideKeyboardAndClearFocus() {
        hideKeyboardFragment()
        // currentFocus is null when no view holds focus, and then only the keyboard is hidden.
        requireActivity().currentFocus?.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
    }

    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()
    }

    /**
     * Places the loading child fragment in R.id.fragmentContainerView on the back stack, under the
     * loading fragment's TAG rather than this fragment's own.
     */
    internal fun openLoading() {
        replaceFragmentWithBack(
            CalculatingMeasurementsLoadingChildFragment.getInstance(
                TAG
            ), R.id.fragmentContainerView, CalculatingMeasurementsLoadingFragment.TAG
        )
    }

    private fun startSmsRetriever() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching SMS message.
        val client = SmsRetriever.getClient(requireActivity())

        val task = client.startSmsRetriever()

        task.addOnSuccessListener {
        }

        task.addOnFailureListener {
            // Request to start listening was not successful.
        }
    }

    fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(requireActivity())
        // With a null sender, a message from any number can trigger the consent prompt. If the
        // listener fails to start, the error text is shown as a long toast.
        client.startSmsUserConsent(null)
            .addOnSuccessListener { }
            .addOnFailureListener {
                Toast.makeText(
                    requireContext(),
                    it.localizedMessage,
                    Toast.LENGTH_LONG
                ).show()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code used in registerBroadcastReceiver when launching the consent
        // intent. RESULT_OK means the user allowed the app to read that one message.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            getOtpFromMessage(message)
        }
    }

    fun getOtpFromMessage(message: String?) {
        // The empty-or-start group always matches, so this finds the first run of four digits
        // anywhere in the message. For "Your code is 123456" it yields "1234", which fills etCode
        // and, through the text watcher, enables Finish.
        val otpPattern = Pattern.compile("(|^)\\d{4}")
        val matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            etCode.setText(matcher.group(0))
        }
    }

    fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        // onSuccess receives the consent intent from the receiver and launches it with request
        // code 200, which onActivityResult checks.
        smsBroadcastReceiver.listener = object : SmsBroadcastReceiver.SmsListener {
            override fun onSuccess(intent: Intent?) {
                startActivityForResult(intent!!, 200)
            }

            override fun onFailure() {}
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 on, the receiver is registered through a different call chosen by SDK level.
        if (Build.VERSION.SDK_INT >= 33) {
            com.logrocket.core.graphics.f_2.l(
                requireContext(),smsBroadcastReceiver, intentFilter
            )
        } else {
            // Below API 33 the receiver is registered with SmsRetriever.SEND_PERMISSION, so only a
            // sender holding that permission can deliver SMS_RETRIEVED_ACTION.
            requireContext().registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Balances the registration in onStart by unregistering the same instance that was
        // registered there.
        requireContext().unregisterReceiver(smsBroadcastReceiver)
    }
}
