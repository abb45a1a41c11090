/*
 * Shows how a shirt-sleeve size is built up and lets the user edit or revert it through a
 * bottom-sheet picker. Arguments supply the current size, the recommended size and a Measurement,
 * and they are copied into fields that the UI, the picker and the save paths all read. A save or
 * revert writes the size into the Measurement and the shared view model, then calls editMenSize.
 * The observer on editShirtSizeMen then closes the loading dialog and shows a saved or error
 * dialog, gated by valueIsChanged. A one-time tooltip points at the edit icon when an experiment
 * flag is on.
 */
package com.telnovan.android.ui.features.how_sizes_work

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.databinding.FragmentEditSuitSizeBinding
import com.telnovan.android.databinding.FragmentHowShirtSleeveSizeWorksBinding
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

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class HowShirtSleeveSizeWorksFragment :
    BaseFragment(R.layout.fragment_how_shirt_sleeve_size_works) {

    /**
     * Only non-null between onCreateView and onDestroyView.
     */
    private var _binding: FragmentHowShirtSleeveSizeWorksBinding? = null
    /**
     * Throws IllegalStateException if used outside the view's lifetime, for example from a late
     * popup or coroutine callback.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * The fragment arguments, assigned in setupDataInUI; chartValueRecommended and the picker
     * setup read it, so they must not run before then.
     */
    private lateinit var bundle: Bundle
    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()
    /**
     * Whole part of the sleeve size; the size picker's value is used as this number directly.
     */
    private var shirtSleeveSizeValue = 0
    /**
     * Fractional part as one of the shirtSleeveSizeFitList labels, "0" meaning a whole size.
     */
    private var shirtSleeveSizeFitValue = "0"
    /**
     * Set when a save or revert starts, so that only a result this screen asked for shows the
     * saved or error dialog; cleared once that dialog is shown.
     */
    private var valueIsChanged = false
    private var toolTipFlagEnabled = false

    /**
     * Maps the fit label to its chart suffix by index: "½" gives ".5", so a size of 34 displays as
     * "34.5", while "0" gives "" and shows "34".
     */
    private val chartValue get() = shirtSleeveSizeFitValueChart[shirtSleeveSizeFitList.indexOf(shirtSleeveSizeFitValue)]

    /**
     * The recommended fit arrives in chart form, e.g. ".5", is turned into "½" and back into ".5".
     * A missing entry is read as a whole size.
     */
    private val chartValueRecommended get() = shirtSleeveSizeFitValueChart[shirtSleeveSizeFitList.indexOf(setChartValue(bundle.getString(shirtSleeveSizeFitRecommended) ?: ""))]

    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    private lateinit var popupWindow: PopupWindow

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Created here rather than lazily because onDestroyView reads isShowing on it
        // unconditionally.
        popupWindow = PopupWindow(context)
        _binding = FragmentHowShirtSleeveSizeWorksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing before binding is cleared matters, because the dismiss listener calls
        // hideTransparentLayout, which would throw once _binding is null.
        if (popupWindow.isShowing) popupWindow.dismiss()
        _binding = null
    }

    companion object {
        /**
         * Also sent as the caller tag with every editMenSize request.
         */
        val TAG = Companion::class.toString()

        fun getInstance(): HowShirtSleeveSizeWorksFragment {
            return HowShirtSleeveSizeWorksFragment()
        }

        /**
         * These keys name both the fragment arguments and the entries of the bundle handed to the
         * shared view model.
         */
        const val shirtSleeveSizeFitRecommended = "shirtSleeveSizeFitRecommended"
        const val shirtSleeveSizeRecommended = "shirtSleeveSizeRecommended"
        const val shirtSleeveSize = "shirtSleeveSize"
        const val shirtSleeveSizeFit = "shirtSleeveSizeFit"
        /**
         * Parallel to shirtSleeveSizeFitValueChart: the same index gives the display label and its
         * decimal suffix.
         */
        val shirtSleeveSizeFitList = arrayOf("0", "¼", "½", "¾")
        val shirtSleeveSizeFitValueChart = arrayOf("", ".25", ".5", ".75")
    }

    private lateinit var measurementObject: Measurement

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prefs must be set before initListeners, which reads the tooltip flag from it.
        prefs = requireContext().getSharedPreferences(
            "M_TAILOR_PREFS",
            Context.MODE_PRIVATE
        )
        editor = requireContext().getSharedPreferences(
            "M_TAILOR_PREFS",
            Context.MODE_PRIVATE
        ).edit()
        // setupDataInUI must run before any click can reach the picker or save paths, since they
        // rely on bundle and measurementObject.
        initListeners()
        setupDataInUI()
        setObserver()
        MTAnalytics.trackScreen(
            "Size Details",
            MTAnalytics.buildSizeDetailsProperties("ShirtSleeve"),
            parentFragmentManager
        )
    }

    private fun initListeners() {
        binding.ivBtnClose.setOnClickListener { onCloseClick() }
        binding.cvShirtSleeve.setOnClickListener { onEditShirtSleeveClick() }
        toolTipFlagEnabled = MTExperiment.shouldShowExperiment(
            "measurement_tooltip_2025-02-21",
            MTExperiment.isGenderMen
        )
        // The tooltip appears only when the experiment is on and it has not been shown before.
        if (toolTipFlagEnabled && !prefs.getBoolean(
                "innertooltipshown",
                false
            )
        ) {

            // The flag is stored before the delayed show, so the tooltip is not offered again even
            // if the view is destroyed during the delay.
            prefs.edit().putBoolean("innertooltipshown", true).apply()

            // Tied to the view lifecycle, so the 500 ms wait is cancelled if the view goes away
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                showEditTooltipDelayed()
            }
        }
    }

    fun showEditTooltipDelayed() {
        showTooltip(binding.ivEdit)
    }

    fun onEditShirtSleeveClick() {
        goToEditShirtSleeveSizeScreen()
    }

    fun onCloseClick() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    @SuppressLint("InflateParams")
    fun showTooltip(anchorView: View) {

        val inflater = LayoutInflater.from(requireContext())
        // Inflated with no parent, so the popup's explicit width and height below size it.
        val tooltipView = inflater.inflate(R.layout.tooltip_edit_body_size_100, null)

        // Pixel sizes passed straight to the PopupWindow.
        val tooltipWidth = 850
        val tooltipHeight = 350

        popupWindow.contentView = tooltipView
        popupWindow.width = tooltipWidth
        popupWindow.height = tooltipHeight
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true


        val closeBtn = tooltipView.findViewById<ImageView>(R.id.closeBtn)
        closeBtn.setOnClickListener { onTooltipCloseClick() }

        popupWindow.setOnDismissListener { hideTransparentLayout() }

        // Initial width; replaced by the measured tooltip width once laid out
        var popupWidth = 140
        // This first show at 0,0 only gets the content laid out and measured; onGlobalLayout then
        // moves it.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)

        tooltipView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the repositioning happens a single time.
                tooltipView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val anchorLocation = IntArray(2)
                anchorView.getLocationOnScreen(anchorLocation)
                val leftOfAnchor = anchorLocation[0]

                popupWidth = tooltipView.measuredWidth

                // Places the tooltip's right edge at the anchor's left edge and its bottom at the
                // anchor's top; with anchor left 900, tooltip width 600 and anchor width 40, x =
                // 300 + 20 = 320.
                val popupX = leftOfAnchor - popupWidth
                val popupY = anchorLocation[1] - tooltipView.measuredHeight
                val centerAnchorViewX = popupX + anchorView.width / 2
                // Dismissing fires the dismiss listener, which hides the overlay, so the overlay
                // is shown only after this call and stays visible for the second show.
                popupWindow.dismiss()

                binding.transparentLayout.show()
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, centerAnchorViewX, popupY)
            }
        })
    }

    fun hideTransparentLayout() {
        binding.transparentLayout.hide()
    }

    fun onTooltipCloseClick() {
        popupWindow.dismiss()
    }

    private fun goToEditShirtSleeveSizeScreen() {

        // The sheet is built and shown only while the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            MTAnalytics.trackEditSizes(
                "Edit Size button tapped",
                "ShirtSleeve",
                parentFragmentManager
            )
            MTAnalytics.trackScreen(
                "Edit Size Picker",
                MTAnalytics.buildEditSizePickerProperties("ShirtSleeve"),
                parentFragmentManager
            )
            val bottomSheetDialog =
                BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
            val bottomSheetView =
                FragmentEditSuitSizeBinding.inflate(LayoutInflater.from(requireContext()))
            bottomSheetDialog.setContentView(bottomSheetView.root)
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            val behavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true

            bottomSheetView.fitPicker.typeface = ResourcesCompat.getFont(requireContext(), R.font.kh_teka_medium)
            bottomSheetView.fitPicker.setSelectedTypeface(
                ResourcesCompat.getFont(requireContext(), R.font.kh_teka_medium))
            // The picker is 1-based over the four fits, so "¾" at index 3 is position 4.
            bottomSheetView.fitPicker.minValue = 1
            bottomSheetView.fitPicker.maxValue = shirtSleeveSizeFitList.size
            bottomSheetView.fitPicker.value = shirtSleeveSizeFitList.indexOf(shirtSleeveSizeFitValue) + 1
            // Its result is used as the labels for the four fit positions, built around the
            // recommended fit suffix.
            val fitArray = SizeWorksUtils.getFitArray(
                chartValueRecommended,
                shirtSleeveSizeFitValueChart,
                shirtSleeveSizeFitList
            )
            bottomSheetView.fitPicker.displayedValues = fitArray
            bottomSheetView.textView3.text = getString(R.string.shirt_sleeve)

            bottomSheetView.sizePicker.typeface = ResourcesCompat.getFont(requireContext(), R.font.kh_teka_medium)
            bottomSheetView.sizePicker.setSelectedTypeface(
                ResourcesCompat.getFont(requireContext(), R.font.kh_teka_medium))
            bottomSheetView.sizePicker.minValue = 1
            // The picker value equals the size itself, so sizes from 1 to 100 can be chosen.
            bottomSheetView.sizePicker.maxValue = 100
            // The recommended size argument must be an integer string; a missing value or
            // non-number throws here.
            val sizeArray = SizeWorksUtils.getSizeArray(bundle.getString(shirtSleeveSizeRecommended)!!.trim().toInt())
            bottomSheetView.sizePicker.displayedValues = sizeArray
            bottomSheetView.sizePicker.value = shirtSleeveSizeValue


            // The listeners update only the fields; nothing is saved until the save button is
            // pressed.
            bottomSheetView.fitPicker.setOnValueChangedListener { _, oldValue, newValue -> onFitPickerChanged(oldValue, newValue) }
            bottomSheetView.sizePicker.setOnValueChangedListener { _, oldValue, newValue -> onSizePickerChanged(oldValue, newValue) }
            // Recommended "34" with fit ".5" gives "( 34.5 )".
            val revertText =
                "( ${bundle.getString(shirtSleeveSizeRecommended)!!.trim().toInt()}$chartValueRecommended )"
            bottomSheetView.btnRevert.text =
                getString(R.string.revert_to_recommended) + revertText
            bottomSheetView.topView.show()
            bottomSheetView.topLine.setTransparentBackground(requireContext())
            bottomSheetView.bottomLine.setTransparentBackground(requireContext())
            bottomSheetView.selectedBackground.setBackgroundResource(R.drawable.background_white_bottom_sheet_picker_selected)
            bottomSheetView.btnRevert.setOnClickListener { onRevertClick(bottomSheetDialog) }

            bottomSheetView.btnSaveSize.setOnClickListener { onSaveSizeClick(bottomSheetDialog) }

            bottomSheetView.tvCancel.setOnClickListener {
                bottomSheetDialog.dismiss()
            }


            bottomSheetDialog.show()
        }
    }

    /**
     * The analytics event records the new value next to the Measurement's current value.
     */
    fun onSaveSizeClick(bottomSheetDialog: BottomSheetDialog) {
        MTAnalytics.track(
            "User Edited Size Report",
            "${shirtSleeveSizeValue}${chartValue}",
            measurementObject.shirtSleeve.value,
            "ShirtSleeve",
            parentFragmentManager
        )
        // Offline, the sheet closes with an error and the fields keep the picked values, but
        // nothing is sent.
        if (requireContext().isNetworkAvailable()) {
            try {
                // The label and the shared view model are updated at once, before the server
                // result comes back.
                binding.tvShirtSleeveValue.text = "${shirtSleeveSizeValue}${chartValue}"
                setValueInSharedViewModel()
                /**SaveSizes**/
                lifecycleScope.launchWhenResumed {
                    showLoadingDialog()
                    // Set before editMenSize so that the observer's reply for this request shows a
                    // dialog.
                    valueIsChanged = true
                    // Stored in the same combined form as the label, e.g. "34.25".
                    measurementObject.shirtSleeve.userEditedValue =
                        "${shirtSleeveSizeValue}${chartValue}"
                    sharedViewModel.editMenSize(measurementObject, TAG)
                    bottomSheetDialog.dismiss()
                }
            } catch (e: Exception) {
                Timber.d(e.toString())
            }
        } else {
            bottomSheetDialog.dismiss()
            showCantSaveErrorMsg()
        }
    }

    fun onRevertClick(bottomSheetDialog: BottomSheetDialog) {
        if (requireContext().isNetworkAvailable()) {
            try {
                setupDataInUiRecommended()
                /**Save Size**/
                lifecycleScope.launchWhenStarted {
                    showLoadingDialog()
                    valueIsChanged = true
                    // Clearing the user value makes the Measurement go back to its recommended
                    // size on save.
                    measurementObject.shirtSleeve.userEditedValue = null
                    sharedViewModel.editMenSize(measurementObject, TAG)
                    bottomSheetDialog.dismiss()
                }
            } catch (e: Exception) {
                Timber.d(e.toString())
            }
        } else {
            bottomSheetDialog.dismiss()
            showCantSaveErrorMsg()
        }
    }

    /**
     * Equal old and new values leave the field alone.
     */
    fun onSizePickerChanged(oldValue: Int, newValue: Int) {
        vibratePhone()
        if (newValue != oldValue) {
            shirtSleeveSizeValue = newValue
        }
    }

    fun onFitPickerChanged(oldValue: Int, newValue: Int) {
        vibratePhone()
        if (newValue != oldValue) {
            // Picker position 3 maps to "½".
            shirtSleeveSizeFitValue = shirtSleeveSizeFitList[newValue - 1]
        }
    }

    /**
     * Turns a chart suffix back into a fit label: ".75" gives "¾" and "" gives "0". Any other
     * input gives index -1 and throws.
     */
    private fun setChartValue(value: String): String {
        return shirtSleeveSizeFitList[shirtSleeveSizeFitValueChart.indexOf(value)]
    }

    private fun setObserver() {
        // The LiveData is observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        lifecycleScope.launchWhenStarted {
            sharedViewModel.editShirtSizeMen
                .observe(viewLifecycleOwner) { onEditShirtSizeChanged(it) }
        }
    }

    fun onEditShirtSizeChanged(it: Boolean?) {
        // Null is the reset state and is ignored.
        if (it == null) return
        if (it == true) {
            Timber.d("")
            // Reset to null so a later observer does not replay the same success.
            sharedViewModel.editShirtSizeMen.postValue(null)
            closeLoadingDialog()
            showLoadingTickEndDialog()
        } else if (it == false) {
            closeLoadingDialog()
            // A failure only closes the loading dialog unless this screen started a save.
            if (valueIsChanged) {
                showCantSaveErrorMsg()
                valueIsChanged = false
            }
        }
    }

    private fun setValueInSharedViewModel() {
        sharedViewModel.shirtSleeveSizeUpdated.postValue(true)
        // The size is stored as a string and the fit in chart form, e.g. "34" and ".25".
        sharedViewModel.bundle = Bundle().apply {
            putString(shirtSleeveSize, "$shirtSleeveSizeValue")
            putString(shirtSleeveSizeFit, chartValue)
        }
    }

    private fun setupDataInUI() {
        // Requires a "MeasurementObject" parcelable and a shirtSleeveSize integer string; either
        // one missing throws.
        bundle = requireArguments()
        measurementObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable(
                    "MeasurementObject",
                    Measurement::class.java
                )!!
            else
                @Suppress("DEPRECATION")
                bundle.getParcelable("MeasurementObject")!!
        shirtSleeveSizeValue = bundle.getString(shirtSleeveSize)!!.trim().toInt()
        // The string template turns a missing fit into the text "null" before isNull checks it.
        if (!"${bundle.getString(shirtSleeveSizeFit)}".isNull()) {
            shirtSleeveSizeFitValue =
                setChartValue("${bundle.getString(shirtSleeveSizeFit)}")
        }
        binding.tvShirtSleeveValue.apply {
            text = "$shirtSleeveSizeValue$chartValue"
        }
        // Each part of the sleeve is written to its matching label through SizeWorksUtils.
        with(measurementObject.shirtSleeve.measurements) {
            SizeWorksUtils.setValueToCustomSizes(shoulderDrop, binding.tvShoulderDropValuse)
            SizeWorksUtils.setValueToCustomSizes(yoke, binding.tvYokeValue)
            SizeWorksUtils.setValueToCustomSizes(armLength, binding.tvArmLengthValue)
            SizeWorksUtils.setValueToCustomSizes(bicep, binding.tvBicepValue)
            SizeWorksUtils.setValueToCustomSizes(cuff, binding.tvCuffValue)
        }

        // Non-telnovan configurations hide tv5 and tv6 and give tv3 up to four lines.
        if (!TelnoVanConfig.isTelnovan()) {
            binding.apply {
                tv5.hide()
                tv6.hide()
                tv3.maxLines = 4
                tvMeasurementReportDesc.setTextColor(requireContext(), R.color.mt_black)
                tv4.setTextColor(requireContext(), R.color.mt_black)
            }
        } else {
            // Telnovan configurations keep tv5, tv6 and tv3 as laid out and recolour only tv4.
            binding.tv4.setTextColor(requireContext(), R.color.mt_black)
        }
    }

    private fun setupDataInUiRecommended() {
        // Loads the recommended size into the editing fields; a missing recommended fit falls back
        // to a whole size.
        shirtSleeveSizeValue =
            bundle.getString(shirtSleeveSizeRecommended)!!.trim().toInt()
        if (!"${bundle.getString(shirtSleeveSizeFitRecommended)}".isNull()) {
            shirtSleeveSizeFitValue =
                setChartValue("${bundle.getString(shirtSleeveSizeFitRecommended)}")
        } else {
            shirtSleeveSizeFitValue = "0"
        }
        binding.tvShirtSleeveValue.text = "$shirtSleeveSizeValue$chartValue"
        // Marks the size as updated before the save request, as on the save path.
        sharedViewModel.shirtSleeveSizeUpdated.postValue(true)
        // The value logged is the Measurement's current value, read before the revert is sent.
        MTAnalytics.trackEditSize(
            "User Reverted Size Report",
            measurementObject.shirtSleeve.value,
            "ShirtSleeve", parentFragmentManager
        )

        /** SaveSize **/
        sharedViewModel.bundle = Bundle().apply {
            putString(shirtSleeveSize, "$shirtSleeveSizeValue")
            putString(shirtSleeveSizeFit, chartValue)
        }
    }

    private fun showLoadingTickEndDialog() {
        // Shows the saved tick only if the fragment is still attached and this screen started the
        // save.
        if (activity != null && valueIsChanged) {
            showSavedLoadingTickDialog()
            valueIsChanged = false
        }
    }

    private fun vibratePhone() {
        // The cast fails if the fragment has no context at this point.
        @Suppress("DEPRECATION")
        val vibrator = context?.getSystemService(
            Context.VIBRATOR_SERVICE
        ) as Vibrator
        // API 26 and up use a 50 ms one-shot effect at default amplitude; older versions use the
        // plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    50,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(50)
        }
    }
}
