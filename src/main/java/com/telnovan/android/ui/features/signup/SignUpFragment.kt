/*
 * Drives a sign-up screen: the user enters email, password, names and height, picks inches or
 * centimetres, and submits a sign-up request through SignUpViewModel. Height is chosen only from
 * bottom-sheet pickers backed by the shared companion lists, then turned into total inches for
 * validation and for the request. The view model's signup and token LiveData drive the flow; a
 * token success triggers analytics, a cart merge and a background save of the current User. The
 * save result closes the screen, or is held in pendingSyncSuccess until onStart if the fragment is
 * stopped, since fragmentShowing tracks visibility.
 */
package com.telnovan.android.ui.features.signup

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.parse.ParseException
import com.telnovan.android.R
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestSignUp
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.databinding.FragmentEditHeightBinding
import com.telnovan.android.databinding.HeightCmSelectorBinding
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivity
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.showFootAndInchesFromCm
import com.telnovan.android.ui.common.extensions.fragment.hideKeyboardFragment
import com.telnovan.android.ui.common.extensions.view.textEt
import com.telnovan.android.ui.features.calculatingmr.CalculatingMeasurementsLoadingChildFragment
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.telnovan.android.ui.features.mnt_complete_9.MeasurementCompleteLoggedOutFragment
import com.telnovan.android.ui.features.phoneverification.PhoneVerificationFragment
import com.telnovan.android.ui.features.signin.SignInChildFragment
import com.telnovan.android.ui.features.signin.SignInFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.TextUtil

import timber.log.Timber

import java.net.UnknownHostException
import java.util.Date

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

open class SignUpFragment : BaseFragment(R.layout.fragment_sign_up) {

    /**
     * Turns the height field into a (feet, inches) pair of numeric strings. In IU the field looks
     * like "5' 9.0\"": splitting on "' " gives "5" and "9.0\"", and splitting the second part on
     * the quote leaves "9.0". In SI the field holds centimetres, such as "175", which
     * showFootAndInchesFromCm converts. Any other unit leaves both values at "0".
     */
    private fun calculateHeight(): Pair<String, String> {
        var fits = etFeet.text.toString()
        var feet = "0"
        var inch = "0"

        when (currentMeasurementUnit) {
            User.MeasurementUnits.IU -> {
                val parts = fits.split("' ").toTypedArray()
                feet = parts[0]
                inch = if (parts.size > 1) {
                    parts[1].split("\"").toTypedArray()[0]
                } else {
                    "0"
                }
            }
            User.MeasurementUnits.SI -> {
                feet = fits.toDouble().showFootAndInchesFromCm().feet.toString()
                inch = fits.toDouble().showFootAndInchesFromCm().inch.toString()
            }
            else -> {
            }
        }
        return Pair(feet, inch)
    }

    /**
     * The height field acts only as a button: keyboard and focus are off, so text can only come
     * from the picker dialogs.
     */
    private fun changeHeightListener() {
        etFeet.setTextIsSelectable(true)
        etFeet.showSoftInputOnFocus = false
        etFeet.isFocusable = false
        etFeet.setOnClickListener { onChangeHeightClick() }
    }

    /**
     * The tab-selected unit decides the picker; anything other than SI opens the feet/inch picker.
     */
    fun onChangeHeightClick() {
        if (currentMeasurementUnit == User.MeasurementUnits.SI) {
            openCmHeightDialog()
        } else {
            openHeightInchesDialog()
        }
    }

    private fun closeListener() {
        ivBtnClose.setOnClickListener {
            closeScreenByCloseAction()
        }
    }

    /**
     * A null message or the literal "message is null" shows nothing. "NO_INTERNET" routes to the
     * host activity's no-internet screen, but only for ShopListActivity or
     * AfterMeasurementActivity hosts. Any other text is shown as an error dialog.
     */
    private fun errorMessageDialog(msg: String?) {
        if (msg == null || msg == "message is null") {
            return
        }
        if (msg == "NO_INTERNET") {
            when (requireActivity()) {
                is ShopListActivity -> {
                    (requireActivity() as ShopListActivity).openNoInternetScreen()
                }
                is AfterMeasurementActivity -> {
                    (requireActivity() as AfterMeasurementActivity).openNoInternetScreen()
                }
            }
        } else {
            val title = getString(R.string.general_error_dialog_title)
            showDialogWithTitleSingleButton(title, msg, false)
        }
    }

    private fun feetValidation(): Boolean {
        return etFeet.text.toString().count() > 0
    }

    /**
     * Must run before any listener or validation method, because every view field below is
     * lateinit and set only here.
     */
    private fun findViews(view: View) {
        ivBtnClose = view.findViewById(R.id.iv_btn_close)
        etEmailAddress = view.findViewById(R.id.et_email_address)
        etPassword = view.findViewById(R.id.et_password)
        etFirstName = view.findViewById(R.id.et_first_name)
        etLastName = view.findViewById(R.id.et_last_name)
        etFeet = view.findViewById(R.id.et_feet)
        tabLayout = view.findViewById(R.id.measurements_tab)
        tvBtnSignUp = view.findViewById(R.id.tv_btn_sign_up)
        tvBtnLoginRegister = view.findViewById(R.id.tv_btn_login)
        clSignUpRoot = view.findViewById(R.id.cl_signUp_root)
    }

    private fun firstNameValidation(): Boolean {
        return etFirstName.text.toString().count() > 0
    }

    /**
     * Applies only in SI mode, where the field holds whole centimetres taken from cmList, so toInt
     * parses it.
     */
    private fun heightInCmValidation(): Boolean {
        val feet = etFeet.text.toString()
        val validNumbericFeet = feet.toInt() in 138..228
        return validNumbericFeet
    }

    /**
     * Wires all click and tab handlers; called from onViewCreated after findViews.
     */
    private fun initListener() {
        closeListener()
        loginListener()
        signUpListener()
        rootClickListener()
        changeHeightListener()
        tabLayoutListener()
    }

    private fun lastNameValidation(): Boolean {
        return etLastName.text.toString().count() > 0
    }

    /**
     * Cart items are added only when the gender has not changed since the sign-up click and the
     * view model's cart is now empty. In every other case the current cart stays as it is.
     */
    private fun mergeCarts(prevGender: User.Gender?, itemsToAdd: List<CartEntry>) {
        val cartItems = viewModel.cartItems
        if (viewModel.gender == prevGender) {
            if (viewModel.cartItems!!.isEmpty())
                viewModel.addCartItems(itemsToAdd)
        }
    }

    /**
     * Both observers show the loading dialog while loading. Signup success only clears the signup
     * field; the rest of the flow continues when the token resource reports success.
     */
    private fun observeData() {
        viewModel.signup.observe(viewLifecycleOwner, {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        signUpSuccessState()
                    }
                    Status.ERROR -> {
                        signUpErrorState(it)
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    else -> {

                    }
                }
            }
        })

        viewModel.token.observe(viewLifecycleOwner, {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        tokenSuccess()
                    }
                    Status.ERROR -> {
                        tokenErrorState(it)
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Builds the centimetre picker inside a fully expanded bottom sheet that skips the collapsed
     * state. The picker shows cmList by index, from "122" at index 0 to "243" at the last index.
     * It starts at defaultCM when the field is empty, or at the index of the current text
     * otherwise. selectedCM is seeded from the starting index, so saving without scrolling still
     * writes a value.
     */
    private fun openCmHeightDialog() {
        lifecycleScope.launch {
            val dialog = BottomSheetDialog(requireContext(), R.style.NoBackgroundDialogTheme)
            val bindingBottomSheet: HeightCmSelectorBinding =
                HeightCmSelectorBinding.inflate(LayoutInflater.from(requireContext()))
            dialog.setContentView(bindingBottomSheet.root)
            dialog.setCanceledOnTouchOutside(true)
            val behavior = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true

            val picker = bindingBottomSheet.sizePicker
            picker.setOnValueChangedListener { _, oldVal, newVal -> onCmValueChanged(oldVal, newVal) }
            picker.typeface = ResourcesCompat.getFont(requireContext(), R.font.sf_text_semibold)
            picker.setSelectedTypeface(
                ResourcesCompat.getFont(requireContext(), R.font.sf_text_semibold))
            picker.minValue = 0
            picker.maxValue = (cmList.size - 1)
            picker.displayedValues = cmList.toTypedArray()
            val pos = if (etFeet.text.isNullOrEmpty()) {
                defaultCM
            } else {
                cmList.indexOf(etFeet.text.toString())
            }
            picker.value = pos
            selectedCM = cmList[picker.value]
            picker.wrapSelectorWheel = false

            bindingBottomSheet.sizePicker.setSelectedTextColor(
                ContextCompat.getColor(
                    requireContext(), android.R.color.white
                )
            )
            bindingBottomSheet.textView3.text =
                getString(
                    R.string.applicable_type_size_title,
                    currentMeasurementUnit.signupSegment
                )

            bindingBottomSheet.btnSaveSize.setOnClickListener { onCmSaveClick(dialog) }

            bindingBottomSheet.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Writes the picker choice into the height field as plain centimetres, such as "175", which
     * calculateHeight and heightInCmValidation later parse.
     */
    fun onCmSaveClick(dialog: BottomSheetDialog) {
        etFeet.setText(selectedCM)
        dialog.dismiss()
    }

    /**
     * Updates selectedCM only when the index actually changes.
     */
    fun onCmValueChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal)
            selectedCM = cmList[newVal]
    }

    /**
     * Builds the two-column feet/inch picker. The starting position comes from the current field
     * text, split on a space: "5' 9.0\"" gives "5'" for feetList and "9.0\"" for inchesList. With
     * an empty field the defaults are used; text without a space puts the inch picker at 0.
     */
    private fun openHeightInchesDialog() {
        lifecycleScope.launch {
            val dialog = BottomSheetDialog(requireContext(), R.style.NoBackgroundDialogTheme)
            val bindingBottomSheet: FragmentEditHeightBinding =
                FragmentEditHeightBinding.inflate(LayoutInflater.from(requireContext()))
            dialog.setContentView(bindingBottomSheet.root)
            dialog.setCanceledOnTouchOutside(true)
            val behavior = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true

            val inPicker = bindingBottomSheet.inchPicker
            inPicker.typeface = ResourcesCompat.getFont(requireContext(), R.font.sf_text_semibold)
            inPicker.setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.sf_text_semibold))
            inPicker.minValue = 0
            inPicker.maxValue = (inchesList.size - 1)
            val inPos = if (etFeet.text.isNullOrEmpty()) {
                defaultInch
            } else {
                val inputSplit = etFeet.text.toString().split(" ")
                if (inputSplit.size >= 2) {
                    inchesList.indexOf(inputSplit[1])
                } else {
                    0
                }
            }
            inPicker.value = inPos
            // selectedInch is updated only for a non-negative index; otherwise it keeps its
            // earlier value.
            if (inPicker.value >= 0)
                selectedInch = inchesList[inPicker.value]

            inPicker.displayedValues = inchesList
            inPicker.wrapSelectorWheel = false

            bindingBottomSheet.textView3.text =
                getString(
                    R.string.applicable_type_size_title,
                    currentMeasurementUnit.signupSegment
                )
            val fPicker = bindingBottomSheet.feetPicker
            fPicker.typeface = ResourcesCompat.getFont(requireContext(), R.font.sf_text_semibold)
            fPicker.setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.sf_text_semibold))
            fPicker.minValue = 0
            fPicker.maxValue = (feetList.size - 1)

            fPicker.displayedValues = feetList.toTypedArray()
            val fPos = if (etFeet.text.isNullOrEmpty()) {
                defaultFeet
            } else {
                feetList.indexOf(etFeet.text.toString().split(" ")[0])
            }
            fPicker.value = fPos
            selectedFeet = feetList[fPicker.value]
            fPicker.wrapSelectorWheel = false

            bindingBottomSheet.inchPicker.setOnValueChangedListener { _, oldVal, newVal -> onInchValueChanged(oldVal, newVal) }
            bindingBottomSheet.feetPicker.setOnValueChangedListener { _, oldVal, newVal -> onFeetValueChanged(oldVal, newVal) }
            bindingBottomSheet.btnSave.setOnClickListener { onHeightSaveClick(dialog) }
            bindingBottomSheet.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Stores "feet inches" separated by one space, such as "5' 9.0\"", the format that
     * calculateHeight and the picker's own parsing expect.
     */
    fun onHeightSaveClick(dialog: BottomSheetDialog) {
        etFeet.setText("$selectedFeet $selectedInch")
        dialog.dismiss()
    }

    fun onFeetValueChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal)
            selectedFeet = feetList[newVal]
    }

    fun onInchValueChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal)
            selectedInch = inchesList[newVal]
    }

    private fun passwordValidation(): Boolean {
        return etPassword.text.toString().count() > 0
    }

    /**
     * Tapping empty space on the root layout hides the keyboard and clears focus.
     */
    private fun rootClickListener() {
        clSignUpRoot.setOnClickListener {
            hideKeyboardAndClearFocus()
        }
    }

    private fun setUnderLines() {
        tvBtnLoginRegister.setPaintFlags(tvBtnLoginRegister.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }

    /**
     * Clears the signup LiveData value and closes the loading dialog before showing the error.
     */
    private fun signUpErrorState(resource: Resource<String>) {
        closeLoadingDialog()
        viewModel.setNullToSignUpField()
        errorMessageDialog(resource.message)
    }

    private fun signUpListener() {
        tvBtnSignUp.setOnClickListener { onSignUpClick() }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one dialog: password,
     * first name, last name, height present, total height range, centimetre range in SI, email
     * present, then email format. Height is converted to inches: "5' 9.0\"" gives 5 * 12 + 9.0 =
     * 69.0, inside the accepted 54 to 90. Gender and cart are saved before the call so that
     * tokenSuccess can compare them afterwards. The email is lowercased and the height is sent
     * truncated to an Int.
     */
    fun onSignUpClick() {
        if (!passwordValidation()) {
            showDialogSingleButton(R.string.register_parent_password_error_message)
            return
        } else if (!firstNameValidation()) {
            showDialogSingleButton(R.string.register_parent_first_name_error_message)
            return
        } else if (!lastNameValidation()) {
            showDialogSingleButton(R.string.register_parent_last_name_error_message)
            return
        } else if (!feetValidation()) {
            showDialogSingleButton(R.string.register_parent_height_error_message)
            return
        }
        totalHeight = calculateHeight().first.toDouble() * 12 +
                calculateHeight().second.toDouble()
        if (!totalHeightValidation()) {
            showDialogSingleButton(R.string.valid_height_err_msg)
            return
        }
        // A second check for SI: the raw centimetre value must also lie within 138 to 228.
        if (currentMeasurementUnit == User.MeasurementUnits.SI && !heightInCmValidation()) {
            showDialogSingleButton(R.string.valid_height_err_msg)
            return
        }
        if (!usernameValidation()) {
            showDialogSingleButton(R.string.register_parent_email_address_error_message)
            return
        } else if (!TextUtil.isEmailAddress(etEmailAddress.textEt())) {
            val errorMessageWithDynamicEmail =
                getString(R.string.register_parent_valid_email_error_message, etEmailAddress.textEt())
            showDialogSingleButton(errorMessageWithDynamicEmail)
            return
        }
        prevGender = viewModel.gender
        currentCart = viewModel.cartItems

        // Stays empty unless the session holds an uploaded movie object, whose objectId is then
        // sent with the request.
        var objectId = ""
        SessionStore.get().movieUploadObject.run {
            if (this.isPresent) {
                objectId = this.get().objectId
            }
        }

        Timber.d("User.current() = ${User.current().isLoggedIn}")

        viewModel.signUpRemoteCall(
            RequestSignUp(
                etEmailAddress.textEt().lowercase(),
                etPassword.textEt(),
                etFirstName.textEt(),
                etLastName.textEt(),
                totalHeight.toInt(),
                currentMeasurementUnit.name,
                objectId
            )
        )
    }

    /**
     * Clears the signup LiveData value only; the token observer carries the flow forward.
     */
    private fun signUpSuccessState() {
        viewModel.setNullToSignUpField()
    }

    /**
     * Removes the tooltip from every tab, then maps tab position 0 to IU and any other position to
     * SI. The height text is cleared on each switch, because the two units store the field in
     * different formats.
     */
    private fun tabLayoutListener() {
        for (tabIndex in 0 until tabLayout.tabCount) {
            val tab: TabLayout.Tab? = tabLayout.getTabAt(tabIndex)
            val view: View? = tab?.view
            if (view != null) {
                TooltipCompat.setTooltipText(view, null)
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                etFeet.text.clear()
                currentMeasurementUnit = if (tab?.position == 0) {
                    User.MeasurementUnits.IU
                } else {
                    User.MeasurementUnits.SI
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun tokenErrorState(resource: Resource<String>) {
        closeLoadingDialog()
        viewModel.setNullToTokenField()
        errorMessageDialog(resource.message)
    }

    /**
     * Runs after a token is received. It tracks the sign-up with the typed names and the current
     * time, and tells a ShopListActivity host that the user and gender changed. Merging and
     * syncUser happen only when both the cart and gender saved at sign-up click are non-null;
     * otherwise no save starts, and the loading dialog stays open.
     */
    private fun tokenSuccess() {
        val currentUser = User.current()
        val cart = User.current().cartItems


        // Tracking the User Signed up
        MTAnalytics.trackSignup(
            currentUser,
            etFirstName.text.toString(),
            etLastName.text.toString(),
            Date(),
            currentUser.referralCode
        )

        if (requireActivity() is ShopListActivity) {
            (requireActivity() as ShopListActivity).viewModel.userLogoutAndChangeGender.postValue(true)
        }

        currentCart?.let {
            prevGender?.let { it1 ->
                mergeCarts(it1, it)
                syncUser()
            }
        }
    }

    /**
     * Both ends are inclusive and in inches: 54.0 and 90.0 pass, 53.5 fails.
     */
    private fun totalHeightValidation(): Boolean {
        return (54 <= totalHeight && totalHeight <= 90)
    }

    private fun usernameValidation(): Boolean {
        return etEmailAddress.text.toString().count() > 0
    }

    private lateinit var ivBtnClose: ImageView
    private lateinit var etEmailAddress: EditText
    private lateinit var etPassword: EditText
    private lateinit var etFirstName: EditText
    private lateinit var etLastName: EditText
    internal lateinit var etFeet: EditText
    private lateinit var tabLayout: TabLayout
    private lateinit var tvBtnSignUp: TextView
    internal lateinit var tvBtnLoginRegister: TextView
    private lateinit var clSignUpRoot: ConstraintLayout
    /**
     * Shared view model: it holds the signup and token resources, the cart and the gender, all
     * read across the sign-up flow.
     */
    internal val viewModel: SignUpViewModel by viewModel()
    /**
     * True between onStart and onStop; onSyncUserResult reads it to decide whether it may touch
     * the UI.
     */
    internal var fragmentShowing = true
    /**
     * Set when a successful save arrives while the fragment is stopped; onStart then replays the
     * success.
     */
    private var pendingSyncSuccess = false
    private val fragmentTag = "SignUpFragment"

    internal var currentMeasurementUnit: User.MeasurementUnits = User.MeasurementUnits.IU

    private var currentCart: List<CartEntry>? = null
    private var prevGender: User.Gender? = null

    /**
     * Defaults to feetList[1], which is "5'".
     */
    internal var selectedFeet: String = feetList[1]
    /**
     * Read from the current user's gender when the fragment is created: index 10 is "5.0\"" for
     * Woman, and index 18 is "9.0\"" otherwise.
     */
    internal var selectedInch: String =
        if (User.current().gender == User.Gender.Woman) inchesList[10] else inchesList[18]
    /**
     * Same gender rule on cmList: index 41 is "163" and index 53 is "175".
     */
    internal var selectedCM =
        if (User.current().gender == User.Gender.Woman) cmList[41] else cmList[53]

    /**
     * Total height in inches, set by onSignUpClick and read by totalHeightValidation and the
     * request.
     */
    private var totalHeight: Double = 0.00


    /**
     * Default picker indexes, used when the height field is empty; they match the selected
     * defaults above.
     */
    internal var defaultFeet = 1
    internal var defaultInch = if (User.current().gender == User.Gender.Woman) 10 else 18
    internal var defaultCM = if (User.current().gender == User.Gender.Woman) 41 else 53

    /**
     * With arguments, the back stack is popped only when the screen was opened from
     * MeasurementCompleteLoggedOutFragment; other tags do nothing. Without arguments, two
     * back-stack entries are popped.
     */
    open fun closeScreenByCloseAction() {
        if (arguments != null) {
            if (arguments?.getString(OPENED_FROM) == MeasurementCompleteLoggedOutFragment.TAG) {
                hideKeyboardAndClearFocus()
                requireActivity().supportFragmentManager.popBackStack()
            }
        } else {
            hideKeyboardAndClearFocus()
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().supportFragmentManager.popBackStack()
            return
        }
    }

    fun hideKeyboardAndClearFocus() {
        hideKeyboardFragment()
        requireActivity().currentFocus?.clearFocus()
    }

    open fun loginListener() {
        tvBtnLoginRegister.setOnClickListener { onLoginClick() }
    }

    /**
     * Follows the same argument rule as closeScreenByCloseAction: it opens the after-measurement
     * sign-in only for the MeasurementCompleteLoggedOutFragment tag, and the plain sign-in when
     * there are no arguments.
     */
    fun onLoginClick() {
        if (arguments != null) {
            if (arguments?.getString(OPENED_FROM) == MeasurementCompleteLoggedOutFragment.TAG) {
                openSignInAfterMeasurementScreen()
            }
        } else {
            openSignInScreen()
        }
    }

    /**
     * A sync success that arrived while stopped is replayed here as onSyncUserResult(null), after
     * fragmentShowing is true again, so the success branch runs.
     */
    override fun onStart() {
        super.onStart()
        fragmentShowing = true
        if (pendingSyncSuccess) {
            pendingSyncSuccess = false
            onSyncUserResult(null)
        }
    }

    override fun onStop() {
        super.onStop()
        fragmentShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListener()
        setUnderLines()
        observeData()
    }

    /**
     * Shows the measurement-calculation loading screen, passing this fragment's tag as its origin.
     */
    internal fun openLoading() {
        replaceFragmentWithBack(
            CalculatingMeasurementsLoadingChildFragment.getInstance(fragmentTag), R.id.containerFragment,
            CalculatingMeasurementsLoadingFragment.TAG
        )
    }

    /**
     * Opens phone verification only when the experiment flag is on; the second argument makes true
     * the fallback.
     */
    fun openPhoneVerification(tag: String, isFromSignUpFlow: Boolean) {
        if (MTExperiment.shouldShowFeature("feature_collect_phone_numbers_2024-02-09", true)) {
            replaceFragmentWithBackDownUp(
                PhoneVerificationFragment.getInstance(tag, isFromSignUpFlow), R.id.containerFragment,
                PhoneVerificationFragment.TAG
            )
        }
    }

    /**
     * Pops this screen first, then adds the sign-in child under SignInFragment.TAG, marking the
     * measurement-complete flow as its origin.
     */
    internal fun openSignInAfterMeasurementScreen() {
        requireActivity().supportFragmentManager.popBackStack()
        addFragmentWithBackDownUp(
            SignInChildFragment.getInstance(MeasurementCompleteLoggedOutFragment.TAG), R.id.containerFragment,
            SignInFragment.TAG
        )
    }

    internal fun openSignInScreen() {
        requireActivity().supportFragmentManager.popBackStack()
        addFragmentWithBackDownUp(
            SignInChildFragment.getInstance(fragmentTag), R.id.containerFragment,
            SignInFragment.TAG
        )
    }

    /**
     * Saves the current User in the background; the callback receives null on success or a
     * ParseException. Exceptions thrown while starting the save are only logged.
     */
    @Suppress("SpellCheckingInspection")
    open fun syncUser() {
        try {
            User.current().saveInBackground { onSyncUserResult(it) }
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }

    /**
     * On error, UI work happens only while the fragment is showing. It closes loading and clears
     * both LiveData values, then shows the no-internet screen for an UnknownHostException cause,
     * or a dialog with the message otherwise. On success while showing, it closes the screen,
     * notifies a ShopListActivity host, and opens loading when the screen came from
     * MeasurementCompleteLoggedOutFragment. A success while stopped is deferred through
     * pendingSyncSuccess; an error while stopped is dropped.
     */
    fun onSyncUserResult(it: ParseException?) {
        if (it != null) {
            if (fragmentShowing) {
                closeLoadingDialog()
                viewModel.setNullToTokenField()
                viewModel.setNullToSignUpField()
            }
            if (it.cause is UnknownHostException && fragmentShowing) {
                if (requireActivity() is ShopListActivity)
                    (requireActivity() as ShopListActivity).openNoInternetScreen()
                else if (requireActivity() is AfterMeasurementActivity)
                    (requireActivity() as AfterMeasurementActivity).openNoInternetScreen()
            } else {
                if (it.cause !is UnknownHostException && fragmentShowing) {
                    val title = getString(R.string.general_error_dialog_title)
                    showDialogWithTitleSingleButton(title, it.message.toString(), false)
                }

            }
        } else if (fragmentShowing) {
            closeLoadingDialog()
            viewModel.setNullToTokenField()
            viewModel.setNullToSignUpField()
            closeScreenByCloseAction()

            if (activity is ShopListActivity) {
                (activity as ShopListActivity).viewModel.mutableUiFields.postValue("notify live data")
            }

            if (arguments != null) {
                if (arguments?.getString(OPENED_FROM) == MeasurementCompleteLoggedOutFragment.TAG) {
                    openLoading()
                }
            }
        } else {
            pendingSyncSuccess = true
        }
    }

    companion object {
        val TAG = Companion::class.toString()
        fun getInstance() = SignUpFragment()
        /**
         * Stores the caller's tag under OPENED_FROM; close, login and sync handling compare it
         * with MeasurementCompleteLoggedOutFragment.TAG.
         */
        fun getInstance(tag: String): SignUpFragment {
            val fragment = SignUpFragment()
            val bundle = Bundle()
            bundle.putString(OPENED_FROM, tag)
            fragment.arguments = bundle
            return fragment
        }

        const val OPENED_FROM = "OPENED_FROM"

        /**
         * Builds 24 inch labels from 0.0 to 11.5 in 0.5 steps, each formatted from the Double with
         * a trailing quote, such as "0.0\"", "0.5\"" and "11.5\"".
         */
        private fun createList(): Array<String> {
            val listOfString = mutableListOf<String>()
            var inch = 0.00
            for (index in 0..23) {
                listOfString.add("$inch\"")
                inch += 0.5
            }
            return listOfString.toTypedArray()
        }

        /**
         * Companion-level vars shared by every instance. cmList holds "122" through "243", and
         * feetList holds "4'" through "8'".
         */
        var cmList = (122..243).map { it.toString() }
        var feetList = (4..8).map { "$it'" }
        var inchesList = createList()
    }
}
