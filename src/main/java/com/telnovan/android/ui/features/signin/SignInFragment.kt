/*
 * Collects an email and password, checks them locally, and asks the view model for a token. The
 * view model's login LiveData then moves the screen through loading, error and success states.
 * Before the request, doLoginCall captures the current gender, the cart and any movie upload's
 * object id, so that loginSuccessState can still use them after the user changes. On success the
 * fragment pops itself, notifies a ShopListActivity host, runs tracking and may merge the earlier
 * cart, and then matchScreenToOpen routes on the OPENED_FROM argument.
 */
package com.telnovan.android.ui.features.signin

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.logrocket.core.y_2
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.MovieUpload
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestGetToken
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivity
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.fragment.hideKeyboardFragment
import com.telnovan.android.ui.common.extensions.view.handleDoneClick
import com.telnovan.android.ui.features.calculatingmr.CalculatingMeasurementsLoadingChildFragment
import com.telnovan.android.ui.features.forgotpass.ForgotPasswordFragment
import com.telnovan.android.ui.features.lastmeasurement.LastMeasurementFragment
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.telnovan.android.ui.features.mnt_complete_9.MeasurementCompleteLoggedOutFragment
import com.telnovan.android.ui.features.signup.SignUpChildFragment
import com.telnovan.android.ui.features.signup.SignUpFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import timber.log.Timber
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.common.base.Optional

open class SignInFragment : BaseFragment(R.layout.fragment_sign_in) {

    private lateinit var ivBtnClose: ImageView
    private lateinit var etEmailAddress: EditText
    private lateinit var etPassword: EditText
    private lateinit var tvResetPassword: TextView
    private lateinit var tvCreateAccount: TextView
    private lateinit var tvBtnLogin: TextView
    private lateinit var clSignInRoot: ConstraintLayout

    /**
     * Gender captured before login. Together with currentCart it lets mergeCarts carry items over
     * only when the logged-in account has the same gender. Both stay null until doLoginCall runs,
     * so a success without that call skips merging.
     */
    private var prevGender:User.Gender? = null
    private var currentCart: List<CartEntry>? = null
    /**
     * Object id of the movie upload sent with the login, kept as a string. It stays empty when no
     * upload was present.
     */
    private var prevUploadId = ""

    private val viewModel: SignInViewModel by viewModel()

    /**
     * Set only by checkValidation, and onLoginClick needs both flags true before it sends the
     * request.
     */
    private var isEmailValid = false
    private var isPasswordValid = false

    companion object {
        val TAG = this::class.toString()

        fun getInstance() = SignInFragment()

        /**
         * Arguments key holding the tag of the screen that opened sign-in. matchScreenToOpen
         * compares this value against two known tags.
         */
        private const val OPENED_FROM: String = "OPENED_FROM"

        /**
         * Stores the caller's tag in the arguments. The no-argument getInstance leaves arguments
         * null, so no follow-up screen opens after login.
         */
        fun getInstance(tag: String): SignInFragment {
            val signInFragment = SignInFragment()

            val bundle = Bundle()
            bundle.putString(OPENED_FROM, tag)
            signInFragment.arguments = bundle

            return signInFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListener()
        setUnderLines()
        observeData()
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null
        // value, which can follow setNullLoginField, is ignored.
        viewModel.login.observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        Timber.d("")
                        loginSuccessState()
                        // Runs after loginSuccessState has requested the pop of this fragment, so
                        // the follow-up screen is opened from the same fragment manager state.
                        matchScreenToOpen()
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    Status.ERROR -> {
                        closeLoadingDialog()
                        errorMessageDialog(it.message)
                    }
                }
            }
        }
    }

    /**
     * The password is checked first. If it is empty, only its dialog is shown and the email check
     * is skipped, so at most one dialog appears per click. Example: with both fields empty, only
     * the password dialog shows; isEmailValid is left true, but login stays blocked by
     * isPasswordValid.
     */
    private fun checkValidation() {
        when {
            etPassword.text.isEmpty() -> {
                isPasswordValid = false
                showDialogSingleButton(R.string.invalid_password_error_msg)
            }
            else -> {
                isPasswordValid = true
            }
        }

        // The e-mail is only reported as missing once the password has passed
        when {
            isPasswordValid && etEmailAddress.text.isEmpty() -> {
                isEmailValid = false
                showDialogSingleButton(R.string.invalid_email_error_msg)
            }
            else -> {
                isEmailValid = true
            }
        }
    }

    private fun closeListener() {
        ivBtnClose.setOnClickListener { onCloseClick() }
    }

    fun onCloseClick() {
        hideKeyboardAndClearFocus()
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * "NO_INTERNET" opens the host's no-internet screen for the two known activity types and does
     * nothing for any other host. Any other text is shown in a titled error dialog, and a null
     * message shows nothing.
     */
    private fun errorMessageDialog(msg:String?) {
        if (msg == null) return
        when(msg) {
            "NO_INTERNET" -> {
                when(requireActivity()) {
                    is ShopListActivity -> (requireActivity() as ShopListActivity).openNoInternetScreen()
                    is AfterMeasurementActivity -> (requireActivity() as AfterMeasurementActivity).openNoInternetScreen()
                }
            }
            else -> {
                showDialogWithTitleSingleButton(getString(R.string.error),
                        msg, false)
            }
        }
    }

    private fun findViews(view: View) {
        ivBtnClose = view.findViewById(R.id.iv_btn_close)
        etEmailAddress = view.findViewById(R.id.et_email_address)
        etPassword = view.findViewById(R.id.et_password)
        tvResetPassword = view.findViewById(R.id.tv_reset_password)
        tvCreateAccount = view.findViewById(R.id.tv_create_account)
        tvBtnLogin = view.findViewById(R.id.tv_btn_login)
        clSignInRoot = view.findViewById(R.id.cl_sign_in_root)
    }

    fun hideKeyboardAndClearFocus() {
        hideKeyboardFragment()
        etEmailAddress.clearFocus()
        etPassword.clearFocus()
    }

    private fun initListener() {
        closeListener()
        resetListener()
        loginListener()
        createAccountListener()
        keyBoardCloseListener()
        doneClickListener()
    }

    /**
     * Acts only for ShopListActivity hosts. The tab flag passed is true only when the experiment
     * is on and the current user's gender name is not "Woman".
     */
    private fun initUiByGender() {
        if (activity is ShopListActivity) {
            if (MTExperiment.shouldShowFeature("feature_measurement_report_2021-07-27", true)) {
                if (User.current().gender.name == "Woman") {
                    (activity as ShopListActivity).setupMeasurementTab(false)
                } else {
                    (activity as ShopListActivity).setupMeasurementTab(true)
                }
            } else {
                (activity as ShopListActivity).setupMeasurementTab(false)
            }
        }
    }

    private fun keyBoardCloseListener() {
        clSignInRoot.setOnClickListener {
            hideKeyboardAndClearFocus()
        }
    }

    private fun loginListener() {
        tvBtnLogin.setOnClickListener { onLoginClick() }
    }

    fun onLoginClick() {
        checkValidation()
        if (isPasswordValid && isEmailValid) {
            doLoginCall()
        }
    }

    /**
     * Closes the loading dialog and clears the login field in the view model, so the observer
     * won't handle success again, then pops sign-in.
     */
    private fun loginSuccessState() {
        closeLoadingDialog()
        viewModel.setNullLoginField()
        requireActivity().supportFragmentManager.popBackStack()

        if (activity is ShopListActivity) {
            (activity as ShopListActivity).viewModel.mutableUiFields.postValue("notify live data")
        }
        // Marks the measurement video as recorded only when an upload id was sent with this login
        // and the flag isn't already set.
        if (prevUploadId != JSONObject.NULL && prevUploadId.isNotEmpty() && !viewModel.hasRecordedMeasurementVideo()) {
            viewModel.setHasRecordedMeasurementVideo()
        }
        if (TelnoVanConfig.isTelnovan()) {
            initUiByGender()
        }
        if (requireActivity() is ShopListActivity) {
            (requireActivity() as ShopListActivity).viewModel.userLogoutAndChangeGender.postValue(true)
        }

        performLoginTracking()

        // Uses the gender and cart captured in doLoginCall, before the session changed.
        if (prevGender != null && currentCart != null) {
            mergeCarts(prevGender!!, currentCart!!)
        }
    }


    /**
     * Adds the pre-login items only when the gender after login matches the earlier one and the
     * account's cart is empty. A non-empty cart is never extended.
     */
    private fun mergeCarts(prevGender: User.Gender, itemsToAdd: List<CartEntry>) {
        viewModel.getCartItems()
        if (viewModel.gender == prevGender) {
            if (viewModel.getCartItems()!!.isEmpty()) {
                viewModel.addCartItems(itemsToAdd)
            }
        }
    }


    private fun doLoginCall() {
        val email = etEmailAddress.text.toString()
        val password = etPassword.text.toString()

        // Captured before the request, because user state may change once login succeeds.
        prevGender = viewModel.gender
        currentCart = viewModel.getCartItems()
        // When an upload exists, its objectId is sent with the credentials. Otherwise
        // JSONObject.NULL is sent in its place.
        val movieUploadObject: Optional<*> = SessionStore.get().movieUploadObject
        val movieObjectId: Any = (if (movieUploadObject.isPresent) {
            (movieUploadObject.get() as MovieUpload).objectId
        } else {
            JSONObject.NULL
        })!!

        // Debug logging of the upload sent along with the login
        Timber.d("")
        Timber.d("")
        if (movieObjectId != JSONObject.NULL) {
            prevUploadId = movieObjectId.toString()
        }
        Timber.d("")

        viewModel.getTokenAndUserDataRemote(RequestGetToken(email, password, movieObjectId))
    }

    private fun doneClickListener() {
        // The keyboard's done action on the password field is handed to handleDoneClick together
        // with this fragment.
        etPassword.handleDoneClick(this)
    }

    private fun setUnderLines() {
        // OR-ing keeps the existing paint flags and adds the underline.
        tvCreateAccount.paintFlags = tvCreateAccount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tvResetPassword.paintFlags = tvResetPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    internal fun openLoading() {
        replaceFragmentWithBack(
            CalculatingMeasurementsLoadingChildFragment.getInstance(TAG),
            R.id.fl_main_container,
            CalculatingMeasurementsLoadingFragment.TAG
        )
    }

    private fun resetListener() {
        tvResetPassword.setOnClickListener { onResetPasswordClick() }
    }

    fun onResetPasswordClick() {
        hideKeyboardAndClearFocus()
        addFragmentWithBackFade(
            ForgotPasswordFragment.instance,
            R.id.fl_main_container,
            ForgotPasswordFragment.TAG
        )
    }

    /**
     * Nothing opens when there are no arguments or the tag matches neither screen. Example: a
     * sign-in opened from MeasurementCompleteLoggedOutFragment leads to the
     * calculating-measurements loading screen. One opened from LastMeasurementFragment brings a
     * fresh LastMeasurementFragment back into the main container.
     */
    fun matchScreenToOpen() {
        val bundleIn = arguments
        if (bundleIn != null) {
            val openedFrom = bundleIn.getString(OPENED_FROM)

            if (openedFrom == MeasurementCompleteLoggedOutFragment.TAG) {
                openLoading()
            }
            else if (openedFrom == LastMeasurementFragment.TAG) {
                replaceFragmentWithBackDownUp(LastMeasurementFragment.getInstance(), R.id.fl_main_container, LastMeasurementFragment.TAG)
            }
        }
    }

    private fun createAccountListener() {
        tvCreateAccount.setOnClickListener { onCreateAccountClick() }
    }

    /**
     * Pops sign-in first, so that sign-up takes its place in the back stack instead of sitting on
     * top of it.
     */
    fun onCreateAccountClick() {
        requireActivity().supportFragmentManager.popBackStack()
        replaceFragmentWithBackDownUp(
            SignUpChildFragment.instance,
            R.id.fl_main_container,
            SignUpFragment.TAG
        )
    }

    /**
     * Both the initialize and identify calls use User.current(), so this must run after login has
     * set the user. The extra call with currentSegmentId happens only when that id is non-empty.
     * After it, the "Login" event is tracked and flush is called.
     */
    private fun performLoginTracking() {
        MTAnalytics.initializeWithUser(User.current())
        MTAnalytics.identifyIterateUser(User.current())

        if (MTAnalytics.currentSegmentId.isNotEmpty()) {
            y_2.a(MTAnalytics.currentSegmentId, MTAnalytics.getLogRocketUserProperties())
        }

        MTAnalytics.trackIterateAndSegment("Login", parentFragmentManager)
        MTAnalytics.flush()
    }
}
