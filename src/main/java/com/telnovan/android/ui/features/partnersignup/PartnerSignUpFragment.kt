/*
 * Collects a partner's height and submits a partner sign-up request. The height field takes no
 * typing. A click opens a bottom-sheet picker in feet and inches or in centimetres, depending on
 * the selected tab, and the picker's save writes a formatted string back into the field. On
 * sign-up that string is parsed into total inches, range-checked and sent through the view model
 * with the unit name and the stored upload id. A successful result saves the current User in the
 * background; only when that save succeeds does the screen pop itself and open the loading screen,
 * waiting for onStart if the fragment was stopped in the meantime.
 */
package com.telnovan.android.ui.features.partnersignup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.telnovan.android.R
import com.telnovan.android.data.model.parse.MovieUpload
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.request.RequestPartnerSignUp
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.databinding.FragmentEditHeightBinding
import com.telnovan.android.databinding.HeightCmSelectorBinding
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.showFootAndInchesFromCm
import com.telnovan.android.ui.common.extensions.fragment.hideKeyboardFragment
import com.telnovan.android.ui.features.calculatingmr.CalculatingMeasurementsLoadingChildFragment
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingFragment
import com.parse.ParseException

import androidx.core.content.ContextCompat

import androidx.core.content.res.ResourcesCompat

import java.net.UnknownHostException


import org.koin.androidx.viewmodel.ext.android.viewModel

import com.google.android.material.bottomsheet.BottomSheetDialog


/**
 * Picker selections and lifecycle flags live in plain fields; of these, only the chosen unit is
 * written to the instance state.
 */
class PartnerSignUpFragment : BaseFragment(R.layout.fragment_partner_signup) {
    private lateinit var tvBtnSignUpPartner: TextView

    private lateinit var etFeet: EditText

    private lateinit var tabLayout: TabLayout

    private lateinit var ivBtnClose: ImageView

    private lateinit var clPartnerSignUpRoot: ConstraintLayout

    /**
     * Height in inches computed by onSignupClick, e.g. "5' 9.0\"" gives 5 * 12 + 9.0 = 69.0;
     * accepted from 54 to 90 inclusive.
     */
    private var totalHeight = 0.0
    private val viewModel: PartnerSignUpViewModel by viewModel()

    /**
     * IU while tab 0 is selected and SI for any other tab; decides which picker opens and how the
     * field text is parsed.
     */
    private var currentMeasurementUnit = User.MeasurementUnits.IU

    /**
     * True between onStart and onStop; a finished User save only shows dialogs or navigates while
     * this is true.
     */
    private var fragmentShowing = true

    /**
     * Set when the User save succeeds while the fragment is stopped, so that onStart can replay
     * the success path.
     */
    private var pendingSyncSuccess = false

    /**
     * Picker defaults are read from User.current() once, when the fragment is created. feetList[1]
     * is "5'". For Woman, inchesList[10] is "5.0\"" and cmList[41] is "163"; otherwise
     * inchesList[18] is "9.0\"" and cmList[53] is "175".
     */
    private var selectedFeet = feetList[1]
    private var selectedInch =
        if (User.current().gender == User.Gender.Woman) inchesList[10] else inchesList[18]
    private var selectedCM = if (User.current().gender == User.Gender.Woman) cmList[41] else cmList[53]

    /**
     * Indexes into the lists below, used as the picker start position when the field is empty;
     * they point at the same entries as the selected* defaults.
     */
    private var defaultFeet = 1
    private var defaultInch = if (User.current().gender == User.Gender.Woman) 10 else 18
    private var defaultCM = if (User.current().gender == User.Gender.Woman) 41 else 53

    companion object {
        val TAG: String = PartnerSignUpFragment.Companion::class.toString()
        /**
         * 122 labels, "122" to "243". This is wider than the 138 to 228 range accepted in SI mode,
         * so extreme picks are rejected on sign-up.
         */
        var cmList = (122..243).map { it.toString() }

        /**
         * Five labels, "4'" to "8'"; the apostrophe is part of the label and is split off again by
         * calculateHeight.
         */
        var feetList = (4..8).map { it.toString() + "'" }

        var inchesList = createList()

        fun getInstance() = PartnerSignUpFragment()

        /**
         * Builds 24 labels in half-inch steps, "0.0\"" up to "11.5\"", using the default string
         * form of a Double.
         */
        private fun createList(): Array<String> {
            val list = mutableListOf<String>()
            var num = 0.0
            for (i in 0..23) {
                list.add("$num\"")
                num += 0.5
            }
            return list.toTypedArray()
        }

    }

    /**
     * Maps each sign-up result state to the UI. Null values, which are set after handling a
     * result, are skipped so that a re-attached observer does not replay an old result.
     */
    private fun observeData() {
        viewModel.syncUserResultLiveData.observe(viewLifecycleOwner) {
            it?.let { dataInfo ->
                when (dataInfo.status) {
                    Status.SUCCESS -> {
                        // The loading dialog stays open here; it is closed once the User save
                        // reports back.
                        signupSuccess()
                    }
                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    Status.ERROR -> {
                        signUpErrorState(dataInfo)
                    }
                }
            }
        }
    }

    private fun signUpErrorState(dataInfo: Resource<Boolean?>) {
        closeLoadingDialog()
        // Clearing the LiveData stops the same error from being shown again when a new view
        // observes its last value.
        viewModel.syncUserResultLiveData.value = null
        errorMessageDialog(dataInfo.message)
    }

    /**
     * Ignores null and the literal "message is null". "NO_INTERNET" opens the no-internet screen,
     * but only when the host is AfterMeasurementActivity. Any other text is shown in an alert with
     * the default title.
     */
    private fun errorMessageDialog(msgError: String?) {
        if (msgError == null || msgError == "message is null") {
            return
        }
        if (msgError == "NO_INTERNET") {
            if (requireActivity() is AfterMeasurementActivity) {
                (requireActivity() as AfterMeasurementActivity).openNoInternetScreen()
            }
        } else {
            val title = getString(R.string.alert_dialog_default_title)
            showDialogWithTitleSingleButton(title, msgError, false)
        }
    }

    private fun signupSuccess() {
        syncUser()
    }

    /**
     * Callback for the User save; despite its name, it also handles success. A non-null exception
     * closes the loading dialog. While the fragment is showing, it then opens the no-internet
     * screen when the cause is UnknownHostException, or otherwise shows the exception message.
     */
    fun onSyncUserError(e: ParseException?) {
        if (e != null) {
            closeLoadingDialog()
            if ((e.cause is UnknownHostException) && fragmentShowing) {
                if (requireActivity() is AfterMeasurementActivity) {
                    (requireActivity() as AfterMeasurementActivity).openNoInternetScreen()
                }
            } else if ((e.cause !is UnknownHostException) && fragmentShowing) {
                val title = getString(R.string.alert_dialog_default_title)
                showDialogWithTitleSingleButton(
                    title,
                    e.message.toString(),
                    false
                )
            }
        } else {
            // Null means the save succeeded. The result is cleared first so it is not replayed.
            // This screen is then popped and the loading screen is opened.
            if (fragmentShowing) {
                closeLoadingDialog()
                viewModel.syncUserResultLiveData.value = null
                closeScreenByCloseAction()
                openLoading()
            } else {
                // Navigation waits for onStart, which calls this method again with null.
                pendingSyncSuccess = true
            }
        }
    }

    /**
     * Opens the loading fragment in R.id.container, passes it a string naming this screen as the
     * origin, and tags it with CalculatingMeasurementsLoadingFragment.TAG.
     */
    private fun openLoading() {
        replaceFragmentWithBack(
            CalculatingMeasurementsLoadingChildFragment.getInstance("OPENED_FROM_PARTNER_SIGN_UP"),
            R.id.container,
            CalculatingMeasurementsLoadingFragment.TAG
        )
    }

    /**
     * Saves the current User asynchronously; the callback routes both outcomes through
     * onSyncUserError.
     */
    private fun syncUser() {
        User.current().saveInBackground { e ->
            onSyncUserError(e)
        }
    }

    private fun initListener() {
        signupBtnListener()
        rootClickListener()
        closeListener()
        changeHeightListener()
        tabLayoutListener()
    }

    /**
     * Removes the tooltip from each tab view, then keeps currentMeasurementUnit in step with the
     * selected tab.
     */
    private fun tabLayoutListener() {
        tabLayout.tabCount.let { count ->
            for (i in 0 until count) {
                tabLayout.getTabAt(i)?.view?.let { tabView ->
                    androidx.appcompat.widget.TooltipCompat.setTooltipText(tabView, null)
                }
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Clearing the field on each unit change keeps its text in the format of the
                // current unit, which calculateHeight and both pickers parse.
                etFeet.text.clear()
                currentMeasurementUnit = if (tab?.position == 0) {
                    User.MeasurementUnits.IU
                } else {
                    User.MeasurementUnits.SI
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun closeListener() {
        ivBtnClose.setOnClickListener {
            closeScreenByCloseAction()
        }
    }

    /**
     * Also used on success, to remove this screen before the loading screen is opened.
     */
    fun closeScreenByCloseAction() {
        hideKeyboardAndClearFocus()
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * The field accepts no keyboard input or focus; its value comes only from the picker dialogs.
     */
    private fun changeHeightListener() {
        etFeet.apply {
            setTextIsSelectable(true)
            showSoftInputOnFocus = false
            isFocusable = false
        }
        etFeet.setOnClickListener { onHeightFieldClick() }
    }

    fun onHeightFieldClick() {
        if (currentMeasurementUnit == User.MeasurementUnits.SI) {
            openCmHeightDialog()
        } else {
            openHeightInchesDialog()

        }
    }

    private fun rootClickListener() {
        clPartnerSignUpRoot.setOnClickListener {
            hideKeyboardAndClearFocus()
        }
    }

    /**
     * Hides the keyboard, then clears focus from whichever view in the activity holds it, if any.
     */
    fun hideKeyboardAndClearFocus() {
        hideKeyboardFragment()
        val focusedView: View? = requireActivity().currentFocus
        focusedView?.let {
            focusedView.clearFocus()
        }
    }

    private fun signupBtnListener() {
        tvBtnSignUpPartner.setOnClickListener { onSignupClick() }
    }

    /**
     * Checks run in order and stop at the first failure: an empty field, total inches outside 54
     * to 90, and then, in SI mode only, centimetres outside 138 to 228. Both height failures show
     * the same message.
     */
    fun onSignupClick() {
        if (!feetValidation()) {
            showDialogSingleButton(R.string.feet_invalid_alert_dialog)
            return
        }
        // calculateHeight runs twice, parsing the same text each time; e.g. "6' 1.5\"" gives 6 *
        // 12 + 1.5 = 73.5.
        totalHeight =
            calculateHeight().first.toDouble() * 12 + calculateHeight().second.toDouble()
        if (!totalHeightValidation()) {
            showDialogSingleButton(R.string.height_total_invalid)
            return
        }
        if ((currentMeasurementUnit == User.MeasurementUnits.SI) && !heightInCmValidation()) {
            showDialogSingleButton(R.string.height_total_invalid)
            return
        }

        val movieUploadObject = SessionStore.get().movieUploadObject
        // Stays empty unless movieUploadObject.isPresent is true. Then the objectId of the stored
        // MovieUpload is sent.
        var recordID = ""
        if (movieUploadObject.isPresent) {
            val parseObject = movieUploadObject.get()
            recordID = (parseObject as MovieUpload).objectId
        }

        // The height is truncated to whole inches, e.g. 73.5 is sent as 73; the unit is sent as
        // its enum name.
        val uploadObj =
            RequestPartnerSignUp(
                height_in = totalHeight.toInt(),
                measurementUnits = currentMeasurementUnit.name,
                __uploadId = recordID
            )
        viewModel.signUpPartners(uploadObj)
    }

    private fun totalHeightValidation(): Boolean {
        return totalHeight >= 54 && totalHeight <= 90
    }

    private fun heightInCmValidation(): Boolean {
        // Parses the field as a whole number, the form the cm picker writes, e.g. "175".
        return etFeet.text.toString().toInt() in 138..228
    }

    private fun feetValidation(): Boolean {
        // Only checks that the field is not blank.
        return !etFeet.text.toString().isNullOrBlank()
    }

    /**
     * Returns feet and inches as strings. For IU they come from the field text and for SI from
     * showFootAndInchesFromCm on the centimetres; any other unit leaves both as "0".
     */
    private fun calculateHeight(): Pair<String, String> {
        val heightEtFeet = etFeet.text.toString()
        var feet = "0"
        var inch = "0"
        when (currentMeasurementUnit) {
            User.MeasurementUnits.IU -> {
                // "5' 9.0\"" splits on "' " into "5" and "9.0\""; the inch part then splits on the
                // quote into "9.0" and an empty string.
                val splitFeet = heightEtFeet.split("' ")
                val splitInch = splitFeet[1].split("\"")
                feet = splitFeet[0]
                inch = splitInch[0]
            }
            User.MeasurementUnits.SI -> {
                feet =
                    heightEtFeet.toDouble().showFootAndInchesFromCm().feet.toString()
                inch =
                    heightEtFeet.toDouble().showFootAndInchesFromCm().inch.toString()
            }
            else -> {
            }
        }
        return Pair(feet, inch)
    }

    private fun findViews(view: View) {
        tvBtnSignUpPartner = view.findViewById(R.id.tv_btn_sign_up_partner)
        etFeet = view.findViewById(R.id.et_feet)
        tabLayout = view.findViewById(R.id.tab_layout)
        ivBtnClose = view.findViewById(R.id.iv_btn_close)
        clPartnerSignUpRoot = view.findViewById(R.id.cl_root_view)
    }

    /**
     * Views must be found before the listeners are attached. A saved SI unit then selects tab 1,
     * and that tab's listener sets the unit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListener()
        observeData()
        // valueOf needs the saved name to match a MeasurementUnits constant. IU needs no action
        // because it is the starting unit.
        savedInstanceState?.getString("measurement_unit")?.let { unitName ->
            if (User.MeasurementUnits.valueOf(unitName) == User.MeasurementUnits.SI) {
                tabLayout.getTabAt(1)?.select()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("measurement_unit", currentMeasurementUnit.name)
    }

    /**
     * Replays a save success that arrived while the fragment was stopped.
     */
    override fun onStart() {
        super.onStart()
        fragmentShowing = true
        if (pendingSyncSuccess) {
            pendingSyncSuccess = false
            onSyncUserError(null)
        }
    }

    override fun onStop() {
        super.onStop()
        fragmentShowing = false
    }

    /**
     * Runs inside launchWhenStarted, so the dialog is only built while the fragment is at least
     * started. An empty field starts the pickers at the defaults; otherwise the text is split on
     * the space and both parts are looked up in the lists.
     */
    private fun openHeightInchesDialog() {
        lifecycleScope.launchWhenStarted {
            val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
            val binding = FragmentEditHeightBinding.inflate(LayoutInflater.from(requireContext()))
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)

            val bottomSheetBehavior = dialog.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true

            binding.inchPicker.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.helveticaneue_medium)
                setSelectedTypeface(ResourcesCompat.getFont(
                    requireContext(),
                    R.font.helveticaneue_medium
                ))
                minValue = 0
                maxValue = inchesList.size - 1
                // E.g. "5' 9.0\"" splits into "5'" and "9.0\"", and "9.0\"" is index 18 in
                // inchesList. selectedInch is set from this start value, so saving without
                // scrolling keeps it.
                value =
                    if (etFeet.text.isNullOrEmpty()) {
                        defaultInch
                    } else {
                        val shownInch = etFeet.text.toString().split(" ")[1]
                        inchesList.indexOf(shownInch)
                    }

                selectedInch = inchesList[value]
                displayedValues = inchesList
                wrapSelectorWheel = false
            }

            binding.textView3.text = getString(
                R.string.we_need_your_s_to_make_sure_it_fits_perfectly,
                currentMeasurementUnit.signupSegment
            )

            binding.feetPicker.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.helveticaneue_medium)
                setSelectedTypeface(ResourcesCompat.getFont(
                    requireContext(),
                    R.font.helveticaneue_medium
                ))
                minValue = 0
                maxValue = feetList.size - 1
                displayedValues = feetList.toTypedArray()
                value =
                    if (etFeet.text.isNullOrEmpty()) defaultFeet else feetList.indexOf(
                        etFeet.text.toString().split(" ")[0]
                    )
                selectedFeet = feetList[value]
                wrapSelectorWheel = false
            }


            binding.inchPicker.setOnValueChangedListener { _, oldVal, newVal -> onInchPickerChanged(oldVal, newVal) }

            binding.feetPicker.setOnValueChangedListener { _, oldVal, newVal -> onFeetPickerChanged(oldVal, newVal) }

            binding.btnSave.setOnClickListener { onHeightSaveClick(dialog) }

            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Writes feet and inch separated by one space, the format the pickers and calculateHeight
     * split on, e.g. "5' 9.0\"".
     */
    fun onHeightSaveClick(dialog: BottomSheetDialog) {
        etFeet.setText("$selectedFeet $selectedInch")
        dialog.dismiss()
    }

    /**
     * Picker values are list indexes, so the label is looked up in feetList.
     */
    fun onFeetPickerChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal) {
            selectedFeet = feetList[newVal]
        }
    }

    /**
     * Same as the feet picker, but looks the label up in inchesList.
     */
    fun onInchPickerChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal) {
            selectedInch = inchesList[newVal]
        }
    }

    /**
     * Follows the same flow as the inch dialog, with a single picker labelled from cmList. Its
     * listener is attached before the start value is set, and selectedCM is then set directly from
     * that value.
     */
    private fun openCmHeightDialog() {
        lifecycleScope.launchWhenStarted {
            val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
            val binding =
                HeightCmSelectorBinding.inflate(LayoutInflater.from(requireContext()))
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)

            val bottomSheetBehavior = dialog.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true

            binding.sizePicker.setOnValueChangedListener { _, oldVal, newVal -> onCmPickerChanged(oldVal, newVal) }

            binding.sizePicker.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.helveticaneue_medium)
                setSelectedTypeface(ResourcesCompat.getFont(
                    requireContext(),
                    R.font.helveticaneue_medium
                ))
                minValue = 0
                maxValue = cmList.size - 1
                displayedValues = cmList.toTypedArray()
                value =
                    if (etFeet.text.isNullOrEmpty()) {
                        defaultCM
                    } else {
                        // In SI mode the field holds a bare number, e.g. "175", which is index 53.
                        cmList.indexOf(etFeet.text.toString())
                    }
                selectedCM = cmList[value]
                wrapSelectorWheel = false
            }

            binding.sizePicker.setSelectedTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.white
                )
            )

            binding.textView3.text = getString(
                R.string.we_need_your_s_to_make_sure_it_fits_perfectly,
                currentMeasurementUnit.signupSegment
            )

            binding.btnSaveSize.setOnClickListener { onCmSaveClick(dialog) }

            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Writes the bare centimetre label, e.g. "175", which heightInCmValidation parses as an Int.
     */
    fun onCmSaveClick(dialog: BottomSheetDialog) {
        etFeet.setText(selectedCM)
        dialog.dismiss()
    }

    /**
     * Stores the cmList label at the new index.
     */
    fun onCmPickerChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal) {
            selectedCM = cmList[newVal]
        }
    }
}
