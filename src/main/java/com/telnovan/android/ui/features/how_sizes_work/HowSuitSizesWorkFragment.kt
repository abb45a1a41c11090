/*
 * Shows a suit size detail screen and lets the user change the size and fit in a bottom sheet with
 * two number pickers. setupDataInUI reads the size, fit and a Measurement from the fragment
 * arguments and fills the labels. Picker callbacks update suitSizeValue and suitSizeFitValue. Save
 * writes them into measurementObject.suit.userEditedValue, and revert clears that value and
 * restores the recommended values; both then call the shared view model's editMenSize. The view
 * model's editSuitSizeMen LiveData reports the outcome, which closes the loading dialog and shows
 * a success or error message only when valueIsChanged was set here.
 */
package com.telnovan.android.ui.features.how_sizes_work

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.content.SharedPreferences
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.databinding.FragmentEditSuitSizeBinding
import com.telnovan.android.databinding.FragmentHowSuitSizesWorkBinding
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.setTextColor
import com.telnovan.android.ui.common.extensions.view.setTransparentBackground
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.isNull
import com.telnovan.android.util.network.isNetworkAvailable
import com.telnovan.android.util.sizeworkutils.SizeWorksUtils

import timber.log.Timber

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import com.shawnlin.numberpicker.NumberPicker

class HowSuitSizesWorkFragment :
    BaseFragment(R.layout.fragment_how_suit_sizes_work) {

    /**
     * Obtained through Koin's sharedViewModel, so it is the instance held by the host activity and
     * outlives this fragment.
     */
    private val sharedViewModel by sharedViewModel<MeasurementActivityChildViewModel>()
    /**
     * Assigned in setupDataInUI from the arguments; save and revert change its
     * suit.userEditedValue before sending it to editMenSize.
     */
    private lateinit var measurementObject: Measurement
    /**
     * The fragment arguments, kept so the edit sheet and revert can later read the recommended
     * size, fit and range keys.
     */
    private lateinit var bundle: Bundle
    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Created in onCreateView and reused for every tooltip, because onDestroyView reads isShowing
     * on it unconditionally.
     */
    private lateinit var popupWindow: PopupWindow
    private var toolTipFlagEnabled = false
    private var _binding: FragmentHowSuitSizesWorkBinding? = null
    private val binding: FragmentHowSuitSizesWorkBinding get() = _binding!!
    /**
     * Selected numeric size, assigned straight to the size picker's value, so a size of 40 selects
     * picker position 40 out of 1..100.
     */
    private var suitSizeValue = 0
    /**
     * Fit letter from suitSizeFitList; stays "R" unless the arguments supply another value.
     */
    private var suitSizeFitValue = "R"
    /**
     * Set when a save or revert starts, so that onEditSuitSizeChanged shows a result message only
     * for a change made here; it is reset after the message is shown.
     */
    private var valueIsChanged = false


    companion object {
        val TAG: String = HowSuitSizesWorkFragment.Companion::class.toString()
        /**
         * Keys shared by the incoming arguments and the result bundle handed to the shared view
         * model.
         */
        const val SuitSize = "SuitSize"
        const val SuitSizeFitValue = "SuitSizeFitValue"
        const val SuitSizeFitValueRecommended = "SuitSizeFitValueRecommended"
        const val SuitSizeRecommended = "SuitSizeRecommended"
        const val SuitSizeRecommendedRange = "SuitSizeRecommendedRange"
        const val SuitSizeShowRange = "SuitSizeShowRange"
        /**
         * Fit picker positions are 1-based indexes into this array: position 1 is S, 2 is R and 3
         * is L.
         */
        val suitSizeFitList = arrayOf("S", "R", "L")
        fun getInstance() = HowSuitSizesWorkFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        popupWindow = PopupWindow(context)
        _binding = FragmentHowSuitSizesWorkBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prefs must be assigned before initListeners runs, because that method reads the tooltip
        // flag from it.
        prefs = requireContext().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        editor =
            requireContext().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE).edit()
        initListeners()
        setupDataInUI()
        setObserver()

        MTAnalytics.trackScreen(
            "Size Details",
            MTAnalytics.buildSizeDetailsProperties("Suit"),
            parentFragmentManager
        )
    }

    private fun initListeners() {
        binding.ivBtnClose.setOnClickListener(::popBackStackOnClick)
        binding.cvSuitSize.setOnClickListener(::goToEditSuitSizeOnClick)
        toolTipFlagEnabled = MTExperiment.shouldShowExperiment("measurement_tooltip_2025-02-21", MTExperiment.isGenderMen)
        // The flag is written before the tooltip is posted, so the tooltip is offered at most once
        // per preferences file, even if the view goes away before the delay ends.
        if (toolTipFlagEnabled && !prefs.getBoolean("innertooltipshown", false)) {
            prefs.edit().putBoolean("innertooltipshown", true).apply()
            Handler(Looper.getMainLooper()).postDelayed(::showEditTooltip, 500)
        }
    }

    fun showEditTooltip() {
        // The delayed post can run after onDestroyView has cleared _binding; returning early
        // avoids touching a destroyed view.
        val currentBinding = _binding ?: return
        showTooltip(currentBinding.ivEdit)
    }

    fun popBackStackOnClick(v: View) {
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun goToEditSuitSizeOnClick(v: View) {
        goToEditSuitSizeScreen()
    }

    private fun goToEditSuitSizeScreen() {
        // Building the sheet waits until the fragment is resumed; it relies on bundle and
        // measurementObject having been set in setupDataInUI.
        lifecycleScope.launchWhenResumed {
            MTAnalytics.trackEditSizes(
                "Edit Size button tapped",
                "Suit",
                parentFragmentManager
            )
            MTAnalytics.trackScreen(
                "Edit Size Picker",
                MTAnalytics.buildEditSizePickerProperties("Suit"),
                parentFragmentManager
            )
            val bottomSheetDialog = BottomSheetDialog(
                binding.root.context,
                R.style.TransparentBackgroundBottomSheetDialogTheme
            )
            val bottomSheetBinding =
                FragmentEditSuitSizeBinding.inflate(LayoutInflater.from(requireContext()))
            bottomSheetDialog.setContentView(bottomSheetBinding.root)
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            val behavior = bottomSheetDialog.behavior
            // Expanded with skipCollapsed, so the sheet opens at full height and moves straight to
            // hidden when dragged down.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            Timber.d(measurementObject.suit.userEditedValue)
            Timber.d(measurementObject.suit.value)
            bottomSheetBinding.apply {
                sizePicker.apply {
                    typeface = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.circular_std_bold)
                    setSelectedTypeface(androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.circular_std_bold))
                    minValue = 1
                    maxValue = 100
                    // The labels are built around the recommended size from the arguments, while
                    // the stored value stays the numeric picker position.
                    displayedValues =
                        SizeWorksUtils.getSizeArray(bundle.getString(SuitSizeRecommended)!!.trim().toInt())
                    value = suitSizeValue
                    setOnValueChangedListener(::onSizePickerChanged)
                }

                fitPicker.apply {
                    typeface = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.circular_std_bold)
                    setSelectedTypeface(androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.circular_std_bold))
                    minValue = 1
                    // The range and labels come from getFitArray, but onFitPickerChanged maps a
                    // position back through suitSizeFitList, so labels and stored letters match
                    // only by position. For example, "R" starts at position 2.
                    maxValue =
                        SizeWorksUtils.getFitArray(
                            bundle.getString(SuitSizeFitValueRecommended).toString(),
                            suitSizeFitList,
                            suitSizeFitList
                        ).size
                    value = suitSizeFitList.indexOf(suitSizeFitValue) + 1
                    displayedValues =
                        SizeWorksUtils.getFitArray(
                            bundle.getString(SuitSizeFitValueRecommended).toString(),
                            suitSizeFitList,
                            suitSizeFitList
                        )
                    setOnValueChangedListener(::onFitPickerChanged)
                }

                val suitSizeRecommendedRange = bundle.getString(SuitSizeRecommendedRange)
                // The recommended range from the arguments is appended in parentheses to the
                // revert button label.
                val addOn = "( $suitSizeRecommendedRange )"
                btnRevert.text = getString(R.string.suit_size_revert) + addOn
                btnRevert.setOnClickListener {
                    onRevertClick(bottomSheetDialog, it)
                }

                btnSaveSize.setOnClickListener {
                    onSaveSizeClick(bottomSheetDialog, it)
                }

                tvCancel.setOnClickListener {
                    onCancelClick(bottomSheetDialog, it)
                }

                topView.show()
                topLine.setTransparentBackground(requireContext())
                bottomLine.setTransparentBackground(requireContext())
                selectedBackground.setBackgroundResource(R.drawable.bg_selection_picker)
            }
            bottomSheetDialog.show()
        }
    }

    /**
     * Vibrates on every callback but stores a new fit only when the position changes; for example,
     * newVal 3 stores "L".
     */
    fun onFitPickerChanged(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        vibratePhone()
        if (newVal != oldVal) {
            suitSizeFitValue = suitSizeFitList[newVal -1]
        }
    }

    /**
     * The new picker position is stored directly as the size.
     */
    fun onSizePickerChanged(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        vibratePhone()
        if (newVal != oldVal) {
            suitSizeValue = newVal
        }
    }

    /**
     * When online, it shows the loading dialog and marks a change. Inside the coroutine it clears
     * userEditedValue and sends the measurement to editMenSize. setupDataInUiRecommended runs
     * right away outside the coroutine, so the label and the view model bundle show recommended
     * values before the request answers. When offline, nothing is changed; the sheet closes and an
     * error is shown.
     */
    fun onRevertClick(dialog: BottomSheetDialog, view: View) {
        if (requireContext().isNetworkAvailable()) {
            try {
                lifecycleScope.launchWhenStarted {
                    showLoadingDialog()
                    valueIsChanged = true
                    measurementObject.suit.userEditedValue = null
                    sharedViewModel.editMenSize(measurementObject, TAG)
                    dialog.dismiss()
                }
                setupDataInUiRecommended()
            } catch (e: Exception) {
                Timber.d(e.toString())
            }
        } else {
            dialog.dismiss()
            showCantSaveErrorMsg()
        }

    }

    private fun onCancelClick(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The analytics event gets the new size text (size 40 with fit "L" gives "40L") plus the
     * measurement's original suit value. When online, the label and the shared view model bundle
     * are updated at once. The coroutine then stores "40L" as userEditedValue and calls
     * editMenSize. When offline, no state is changed.
     */
    fun onSaveSizeClick(dialog: BottomSheetDialog, view: View) {
        val size = suitSizeValue.toString() + suitSizeFitValue
        MTAnalytics.track(
            "User Edited Size Report",
            size,
            measurementObject.suit.value,
            "Suit",
            parentFragmentManager
        )

        if (requireContext().isNetworkAvailable()) {
            try {
                Timber.d("onSaveSizeClick")
                binding.tvSuitSizeValue.text = "$suitSizeValue$suitSizeFitValue"
                setValueInSharedViewModel()
                lifecycleScope.launchWhenStarted {
                    showLoadingDialog()
                    valueIsChanged = true
                    measurementObject.suit.userEditedValue = "$suitSizeValue$suitSizeFitValue"
                    sharedViewModel.editMenSize(measurementObject, TAG)
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                Timber.d(e.toString())
            }
        } else {
            dialog.dismiss()
            showCantSaveErrorMsg()
        }
    }

    fun showTooltip(anchorView: View) {
        val v = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_suit_tooltip, null)
        popupWindow.contentView = v
        // Fixed pixel size for the popup window; its position is computed later from the measured
        // content.
        popupWindow.width = 850
        popupWindow.height = 350
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        v.findViewById<ImageView>(R.id.ic_close).setOnClickListener(::dismissTooltipOnClick)
        popupWindow.setOnDismissListener(::hideTransparentLayout)

        // Only a starting value; it is replaced by the content's measured width in the layout
        // callback.
        var popupWidth = 140

        // Shown once so the tooltip gets measured, then re-shown next to the anchor
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)

        // The listener removes itself on its first callback, so the popup is repositioned once
        // rather than on every layout pass.
        v.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val anchorViewLocationOnScreen = IntArray(2)

                anchorView.getLocationOnScreen(anchorViewLocationOnScreen)

                popupWidth = v.measuredWidth
                // Places the popup's right edge at the anchor's horizontal centre and its bottom
                // at the anchor's top. For an anchor at x=900 with width 60 and a popup 700 wide,
                // xOffset is 900 - 700 + 30 = 230.
                val xOffset = anchorViewLocationOnScreen[0] - popupWidth + (anchorView.width / 2)
                val yOffset = anchorViewLocationOnScreen[1] - v.measuredHeight

                // Dismissing first fires hideTransparentLayout, so the overlay must be shown after
                // this call, not before it.
                popupWindow.dismiss()
                binding.transparentLayout.show()
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset)
            }
        })
    }

    fun dismissTooltipOnClick(v: View) {
        popupWindow.dismiss()
    }

    /**
     * Dismiss listener for the popup; it hides the overlay that is shown while the tooltip is
     * visible.
     */
    fun hideTransparentLayout() {
        binding.transparentLayout.hide()
    }

    private fun setObserver() {
        lifecycleScope.launchWhenStarted {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // which keeps binding access inside the view's lifetime.
            sharedViewModel.editSuitSizeMen.observe(viewLifecycleOwner, ::onEditSuitSizeChanged)
        }
    }

    /**
     * Null is ignored. True resets the LiveData to null, so a later observer does not get the
     * success again, and then shows the tick dialog. False closes the loading dialog and shows the
     * error only if this fragment started the change.
     */
    fun onEditSuitSizeChanged(edited: Boolean?) {
        if (edited != null) {
            if (edited) {
                Timber.d("Suit Size update")
                sharedViewModel.editSuitSizeMen.postValue(null)
                closeLoadingDialog()
                showLoadingTickEndDialog()
            } else {
                closeLoadingDialog()
                if (valueIsChanged) {
                    showCantSaveErrorMsg()
                    valueIsChanged = false
                }
            }
        }
    }

    /**
     * Result bundle for a user edit; SuitSizeShowRange is false here and true after a revert.
     */
    private fun setValueInSharedViewModel() {
        sharedViewModel.suitSizeUpdated.postValue(true)
        val b = Bundle()
        b.putString(SuitSize, suitSizeValue.toString())
        b.putString(SuitSizeFitValue, suitSizeFitValue)
        b.putBoolean(SuitSizeShowRange, false)
        sharedViewModel.bundle = b
    }

    private fun setupDataInUI() {
        bundle = requireArguments()
        // The size arrives as a string and is trimmed before parsing; for example, " 40 " becomes
        // 40.
        suitSizeValue = bundle.getString("SuitSize").toString().trim().toInt()

        // From API 33 the typed getParcelable overload is used, and the older untyped one
        // otherwise.
        measurementObject = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("MeasurementObject", Measurement::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("MeasurementObject")
        }!!

        // The fit from the arguments replaces the default "R" unless the project's isNull
        // extension reports it for the string form.
        if (!bundle.getString("SuitSizeFitValue").toString().isNull()) {
            suitSizeFitValue = bundle.getString("SuitSizeFitValue").toString()
        }
        Timber.d(measurementObject.toString())
        Timber.d("")
        showSuitSize()

        // Each of the five custom measurements is written to its label through SizeWorksUtils.
        measurementObject.suit.measurements.run {
            SizeWorksUtils.setValueToCustomSizes(shoulderDrop, binding.tvShoulderDropValue)
            SizeWorksUtils.setValueToCustomSizes(torsoTaper, binding.tvTorsoTaperValues)
            SizeWorksUtils.setValueToCustomSizes(bicep, binding.tvBicepValue)
            SizeWorksUtils.setValueToCustomSizes(crossShoulder, binding.tvCrossShoulderValue)
            SizeWorksUtils.setValueToCustomSizes(suitLength, binding.tvSuitLengthValue)
        }

        // Both branches grey out tv4; the non-matching config also hides tv5 and tv6 and greys the
        // report description.
        if (!TelnoVanConfig.isTelnovan()) {
            binding.tv5.hide()
            binding.tv6.hide()
            binding.tv4.setTextColor(requireContext(), R.color.gray_8C8C8C)
            binding.tvMeasurementReportDesc.setTextColor(requireContext(), R.color.gray_8C8C8C)
        } else {
            binding.tv4.setTextColor(requireContext(), R.color.gray_8C8C8C)
        }
    }

    private fun setupDataInUiRecommended() {
        // Restores the recommended size and fit from the arguments, parsed the same way as in
        // setupDataInUI.
        suitSizeValue = bundle.getString(SuitSizeRecommended).toString().trim().toInt()
        if (!bundle.getString(SuitSizeFitValueRecommended).toString().isNull()) {
            suitSizeFitValue = bundle.getString(SuitSizeFitValueRecommended).toString()
        }
        Timber.d("setupDataInUiRecommended")
        showSuitSize()
        // Sets the updated flag and a result bundle with SuitSizeShowRange true, and records the
        // revert for analytics.
        sharedViewModel.suitSizeUpdated.postValue(true)
        MTAnalytics.trackEditSize(
            "User Reverted Size Report",
            measurementObject.suit.value,
            "Suit",
            parentFragmentManager
        )
        val b = Bundle()
        b.putString(SuitSize, suitSizeValue.toString())
        b.putString(SuitSizeFitValue, suitSizeFitValue)
        b.putBoolean(SuitSizeShowRange, true)
        sharedViewModel.bundle = b
    }

    /**
     * Shows the saved tick only while attached to an activity, and only for a change started here,
     * then clears the flag.
     */
    private fun showLoadingTickEndDialog() {
        if (activity != null) {
            if (valueIsChanged){
                showSavedLoadingTickDialog()
                valueIsChanged = false
            }
        }
    }

    private fun showSuitSize() {
        // With no edited value (null, blank or the literal text "null") the label shows the
        // measurement's base suit value; otherwise it shows the current size and fit, such as
        // "40R".
        if (measurementObject.suit.userEditedValue.isNullOrBlank() || measurementObject.suit.userEditedValue.equals("null")) {
            binding.tvSuitSizeValue.text = measurementObject.suit.value
        } else {
            binding.tvSuitSizeValue.text = "$suitSizeValue$suitSizeFitValue"
        }
    }

    private fun vibratePhone() {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A 100 ms one-shot at amplitude 50 on API 26 and above; a plain 50 ms vibration below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, 50))
        } else {
            vibrator.vibrate(50)
        }
    }

}
