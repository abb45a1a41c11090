/*
 * Shows the inseam size report from fragment arguments and lets the user change the size and its
 * quarter fraction in a bottom sheet with two number pickers. The working choice lives in
 * inseamSizeValue and inseamSizeFitValue. chartValue turns the fraction label into the decimal
 * suffix used in text and bundles. Save and revert send the Measurement through the
 * activity-scoped view model and set valueIsChanged. The editInseamSizeMen observer then closes
 * the loading dialog and shows a saved tick or an error. onCreateView must run first, since it
 * creates the popup window and binding that the other methods read.
 */
package com.telnovan.android.ui.features.how_sizes_work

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
import com.telnovan.android.databinding.FragmentHowInseamsSizeWorkBinding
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

class HowInseamsSizeWorkFragment : BaseFragment(R.layout.fragment_how_inseams_size_work) {
    companion object {
        /**
         * Display labels for the fit picker, paired by index with inseamSizeFitValueChart; index 0
         * means no fraction.
         */
        val inseamSizeFitList =
            arrayOf("0", "\u00BC", "\u00BD", "\u00BE")
        /**
         * Decimal suffixes matching inseamSizeFitList by index, so index 0 adds nothing and index
         * 2 appends ".5" to the size.
         */
        val inseamSizeFitValueChart =
            arrayOf("", ".25", ".5", ".75")
        /**
         * Passed to editMenSize to identify the caller.
         */
        val TAG = Companion::class.toString()
        /**
         * Argument and bundle keys; the fit keys carry the decimal suffix form, not the display
         * label.
         */
        const val inseamSize = "inseamSize"
        const val inseamSizeFit = "inseamSizeFit"
        const val inseamSizeFitRecommended = "inseamSizeFitRecommended"
        const val inseamSizeRecommended = "inseamSizeRecommended"
        fun getInstance() = HowInseamsSizeWorkFragment()
    }

    /**
     * Koin resolves this from the host activity, so editInseamSizeMen, inseamSizeUpdated and
     * bundle are shared with other screens under that activity.
     */
    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()

    /**
     * Assigned in onViewCreated before initListeners reads the tooltip flag from it.
     */
    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    private lateinit var bundle: Bundle
    private var _binding: FragmentHowInseamsSizeWorkBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws, which
     * is why showEditTooltip reads _binding directly.
     */
    private val binding get() = _binding!!
    /**
     * True only when the tooltip experiment is on for this user.
     */
    private var toolTipFlagEnabled = false
    private lateinit var measurementObject: Measurement

    /**
     * Reads the arguments into the working fields and fills the screen. String templates turn a
     * missing argument into the text "null", so a missing or non-numeric size makes toInt throw,
     * and the fit check runs on that text. Example: size "32" with fit ".75" selects the label at
     * index 3, and the value reads "32.75".
     */
    private fun setupDataInUI() {
        bundle = requireArguments()
        inseamSizeValue = "${bundle.getString(inseamSize)}".toInt()
        measurementObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("MeasurementObject", Measurement::class.java)!!
        } else {
            bundle.getParcelable<Measurement>("MeasurementObject")!!
        }
        if (!"${bundle.getString(inseamSizeFit)}".isNull()) {
            inseamSizeFitValue = setChartValue("${bundle.getString(inseamSizeFit)}")
        }
        binding.tvInseamSizeValue.text = "$inseamSizeValue$chartValue"

        // Each leg measurement on the Measurement's inseam is written to its own value view by the
        // shared helper.
        SizeWorksUtils.apply {
            measurementObject.inseam.measurements.let {
                setValueToCustomSizes(
                    it.totalRise,
                    binding.tvTotalRiseValue
                )
                setValueToCustomSizes(it.outseam, binding.tvOutseamValue)
                setValueToCustomSizes(it.hip, binding.tvHipValue)
                setValueToCustomSizes(it.thigh, binding.tvThighValue)
                setValueToCustomSizes(it.calf, binding.tvCalfValue)
            }
        }
        // Both branches darken tv4; only the other branch also hides tv5 and tv6 and darkens the
        // report description.
        if (TelnoVanConfig.isTelnovan()) {
            binding.tv4.setTextColor(requireContext(), R.color.mt_black_text)
        } else {
            binding.tv5.hide()
            binding.tv6.hide()
            binding.tv4.setTextColor(requireContext(), R.color.mt_black_text)
            binding.tvMeasurementReportDesc.setTextColor(
                requireContext(),
                R.color.mt_black_text
            )
        }
    }

    private fun setObserver() {
        // The observer is bound to viewLifecycleOwner, so it stops with the view and is attached
        // again when onViewCreated runs for a new view.
        lifecycleScope.launchWhenCreated {
            sharedViewModel.editInseamSizeMen.observe(viewLifecycleOwner) { onEditStateChanged(it) }
        }
    }

    /**
     * Handles the outcome of editMenSize: true is success, false is failure, and null is ignored
     * by the let.
     */
    fun onEditStateChanged(isEditingSize: Boolean?) {
        isEditingSize?.let {
            when (it) {
                true -> {
                    Timber.d("")
                    // Resetting to null means a later re-observe gets null instead of replaying
                    // the success and showing the tick again.
                    sharedViewModel.editInseamSizeMen.postValue(null)
                    closeLoadingDialog()
                    showLoadingTickEndDialog()
                }
                false -> {
                    // The error shows only when a save or revert from this screen set
                    // valueIsChanged, and clearing it keeps it to one message per request.
                    closeLoadingDialog()
                    if (valueIsChanged) {
                        showCantSaveErrorMsg()
                        valueIsChanged = false
                    }
                }
            }
        }
    }

    private fun initListeners() {
        binding.ivBtnClose.setOnClickListener { onCloseClick() }

        binding.cvInseamsSize.setOnClickListener() { onEditClick() }

        toolTipFlagEnabled = MTExperiment.shouldShowExperiment(
            "measurement_tooltip_2025-02-21",
            MTExperiment.isGenderMen
        )
        if (toolTipFlagEnabled) {
            if (!prefs.getBoolean("innertooltipshown", false)) {
                // The flag is written before the delayed show, so the tooltip appears at most once
                // for this preference store, even if the user leaves before it is drawn.
                prefs.edit().putBoolean("innertooltipshown", true).apply()
                // The 500 ms delay gives the layout time to settle so the anchor has a screen
                // position.
                Handler(Looper.getMainLooper()).postDelayed(::showEditTooltip, 500L)
            }
        }
    }

    fun showEditTooltip() {
        // The delayed call can land after onDestroyView, when _binding is null; it then does
        // nothing.
        val currentBinding = _binding ?: return
        showTooltip(currentBinding.ivEdit)
    }

    fun onEditClick() {
        goToEditInseamsScreen()
    }

    fun onCloseClick() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private lateinit var popupWindow: PopupWindow

    /**
     * Places the tooltip above the anchor with its right edge at the anchor's horizontal center.
     * The first show at 0,0 only lets the content be measured; the one-shot layout listener then
     * computes the real spot and shows it again.
     */
    fun showTooltip(anchorView: View) {
        val inflater = LayoutInflater.from(requireContext())
        val tooltipView = inflater.inflate(R.layout.item_innerwear_tooltip, null)
        popupWindow.contentView = tooltipView
        // Fixed pixel size, not scaled for screen density.
        popupWindow.width = 850
        popupWindow.height = 350
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        var lytArrow = tooltipView.findViewById<ImageView>(R.id.lyt_arrow)
        lytArrow.setOnClickListener() { dismissTooltip() }
        popupWindow.setOnDismissListener() { hideTransparentLayout() }
        var offsetX = 140
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        tooltipView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the reposition runs once; showing the popup again would
                // otherwise trigger another layout pass.
                tooltipView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                offsetX = tooltipView.measuredWidth
                val offsetY = location[1] - tooltipView.measuredHeight
                // Example: anchor at x 900 and 60 wide, tooltip 850 wide, gives 900 - 850 + 30 =
                // 80.
                val finalOffsetX = location[0] - offsetX + anchorView.width / 2
                // Dismissing fires the dismiss listener, which hides the overlay, so the overlay
                // is shown only after this call.
                popupWindow.dismiss()
                binding.transparentLayout.show()
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, finalOffsetX, offsetY)
            }
        })
    }

    fun hideTransparentLayout() {
        binding.transparentLayout.hide()
    }

    fun dismissTooltip() {
        popupWindow.dismiss()
    }

    /**
     * Builds and shows the edit sheet. Both pickers are 1-based: the fit picker runs from 1 to the
     * label count and maps value n to inseamSizeFitList[n - 1], while the size picker runs 1 to
     * 100 and its value is the size itself.
     */
    private fun goToEditInseamsScreen() {
        lifecycleScope.launchWhenStarted {
            MTAnalytics.trackEditSizes(
                event = "Edit Size button tapped",
                bodyLevel = "Inseam",
                parentFragmentManager
            )

            MTAnalytics.trackScreen(
                "Edit Size Picker",
                MTAnalytics.buildEditSizePickerProperties("Inseam"),
                parentFragmentManager
            )

            val bottomSheetDialog = BottomSheetDialog(
                binding.root.context,
                R.style.MTBottomSheetDialogTheme
            )
            val view = FragmentEditSuitSizeBinding.inflate(LayoutInflater.from(requireContext()))
            bottomSheetDialog.setContentView(view.root)
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            val behavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true

            view.fitPicker.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.avenir_heavy)
                setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.avenir_heavy))
                minValue = 1
                maxValue = inseamSizeFitList.size
                // A label at index 1 selects picker value 2.
                value = inseamSizeFitList.indexOf(inseamSizeFitValue) + 1
                // Labels come from the helper along with the recommended suffix.
                displayedValues =
                    SizeWorksUtils.getFitArray(
                        chartValueRecommended,
                        inseamSizeFitValueChart,
                        inseamSizeFitList
                    )
            }

            view.textView3.text = getString(R.string.size_plural)
            view.sizePicker.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.avenir_heavy)
                setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.avenir_heavy))
                minValue = 1
                maxValue = 100
                // The recommended size must be present and numeric; !! and toInt throw otherwise.
                displayedValues = SizeWorksUtils.getSizeArray(
                    bundle.getString(
                        inseamSizeRecommended
                    )!!.trim().toInt()
                )
                value = inseamSizeValue
            }

            // These listeners write straight into the working fields as the wheels turn, before
            // Save is pressed.
            view.fitPicker.setOnValueChangedListener { _, oldVal, newVal -> onFitPickerChanged(oldVal, newVal) }
            view.sizePicker.setOnValueChangedListener { _, oldVal, newVal -> onSizePickerChanged(oldVal, newVal) }

            // Example: recommended "34" with fit ".5" gives the revert label followed by "( 34.5
            // )".
            view.btnRevert.text =
                "${getString(R.string.revert_to_recommended)}" + "" + "( ${"${bundle.getString(
                    inseamSizeRecommended
                )}".toInt()}${chartValueRecommended} )"
            view.topView.show()
            view.topLine.setTransparentBackground(requireContext())
            view.bottomLine.setTransparentBackground(requireContext())
            view.selectedBackground.setBackgroundResource(R.drawable.bg_dialog_select_size)
            view.btnRevert.setOnClickListener { onRevertClicked(bottomSheetDialog) }
            view.btnSaveSize.setOnClickListener { onSaveClicked(bottomSheetDialog) }
            view.tvCancel.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.show()
        }
    }

    /**
     * Sends the picked size. Offline, the sheet closes with an error and nothing is sent. Online,
     * the label and shared bundle update at once, then the loading dialog shows and valueIsChanged
     * is set so the observer knows a request from this screen is pending.
     */
    fun onSaveClicked(bottomSheetDialog: BottomSheetDialog) {
        val newSize = "${inseamSizeValue}$chartValue"
        // Logs the new size against the report's original inseam value.
        MTAnalytics.track(
            "User Edited Size Report",
            newSize,
            measurementObject.inseam.value,
            "Inseam",
            parentFragmentManager
        )
        val context = requireContext()
        if (!isNetworkAvailable(context)) {
            bottomSheetDialog.dismiss()
            showCantSaveErrorMsg()
        } else {
            try {
                binding.tvInseamSizeValue.text =
                    "$inseamSizeValue$chartValue"
                setValueInSharedViewModel()
                lifecycleScope.launchWhenCreated {
                    showLoadingDialog()
                    valueIsChanged = true
                    // The edited size string, e.g. "33.25", is stored on the Measurement before it
                    // is sent.
                    measurementObject.inseam.userEditedValue = "${inseamSizeValue}$chartValue"
                    sharedViewModel.editMenSize(measurementObject, TAG)
                    bottomSheetDialog.dismiss()
                }
            } catch (e: Exception) {
                Timber.d(e.toString())
            }
        }
    }

    /**
     * Same flow as onSaveClicked, but the working fields return to the recommended values and
     * userEditedValue is cleared before sending.
     */
    fun onRevertClicked(bottomSheetDialog: BottomSheetDialog) {
        val context = requireContext()
        if (!isNetworkAvailable(context)) {
            bottomSheetDialog.dismiss()
            showCantSaveErrorMsg()
        } else {
            try {
                setupDataInUiRecommended()
                lifecycleScope.launchWhenCreated {
                    showLoadingDialog()
                    valueIsChanged = true
                    measurementObject.inseam.userEditedValue = null
                    sharedViewModel.editMenSize(measurementObject, TAG)
                    bottomSheetDialog.dismiss()
                }
            } catch (e: Exception) {
                Timber.d(e.toString())
            }
        }
    }

    /**
     * Vibrates on every change; the picker value is stored as the size.
     */
    fun onSizePickerChanged(oldVal: Int, newVal: Int) {
        vibratePhone()
        if (newVal != oldVal) {
            inseamSizeValue = newVal
        }
    }

    /**
     * Picker value n maps to label index n - 1, so value 3 picks the label paired with ".5".
     */
    fun onFitPickerChanged(oldVal: Int, newVal: Int) {
        vibratePhone()
        if (newVal != oldVal) {
            inseamSizeFitValue = inseamSizeFitList[newVal - 1]
        }
    }

    /**
     * The default label "0" sits at index 0, giving an empty suffix.
     */
    private var inseamSizeFitValue = "0"
    private var inseamSizeValue = 0

    /**
     * Publishes the new size to the activity-scoped view model in the same key form as the
     * arguments: the size as a whole number and the fit as its decimal suffix.
     */
    internal fun setValueInSharedViewModel() {
        sharedViewModel.inseamSizeUpdated.postValue(true)
        val newBundle = Bundle().apply {
            putString(inseamSize, "$inseamSizeValue")
            putString(inseamSizeFit, chartValue)
        }
        sharedViewModel.bundle = newBundle
    }

    /**
     * Resets the working fields from the recommended arguments; a missing recommended fit falls
     * back to label "0", so no suffix is shown.
     */
    internal fun setupDataInUiRecommended() {
        inseamSizeValue = "${bundle.getString(inseamSizeRecommended)}".toInt()
        if (!"${bundle.getString(inseamSizeFitRecommended)}".isNull()) {
            inseamSizeFitValue =
                setChartValue("${bundle.getString(inseamSizeFitRecommended)}")
        } else {
            inseamSizeFitValue = "0"
        }

        binding.tvInseamSizeValue.text =
            "$inseamSizeValue$chartValue"
        sharedViewModel.inseamSizeUpdated.postValue(true)
        MTAnalytics.trackEditSize(
            "User Reverted Size Report",
            measurementObject.inseam.value,
            "Inseam",
            parentFragmentManager
        )
        val newBundle = Bundle().apply {
            putString(inseamSize, "$inseamSizeValue")
            putString(inseamSizeFit, chartValue)
        }
        sharedViewModel.bundle = newBundle
    }

    /**
     * Set when a save or revert request is sent and cleared once its tick or error is shown, so
     * each request gives one message.
     */
    internal var valueIsChanged = false

    internal fun showLoadingTickEndDialog() {
        // The result can arrive after the fragment is detached; activity is then null and no
        // dialog is shown.
        if (activity != null && valueIsChanged) {
            showSavedLoadingTickDialog()
            valueIsChanged = false
        }
    }

    private fun vibratePhone() {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and later use a one-shot effect, while older versions take the duration directly;
        // both vibrate for 50 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(50L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefs must be assigned before initListeners, which reads the tooltip flag from them.
        prefs = requireContext().getSharedPreferences(
            "M_TAILOR_PREFS",
            Context.MODE_PRIVATE
        )
        editor = requireContext().getSharedPreferences(
            "M_TAILOR_PREFS",
            Context.MODE_PRIVATE
        ).edit()
        Timber.d("")
        initListeners()
        setupDataInUI()
        setObserver()
        MTAnalytics.trackScreen(
            "Size Details",
            MTAnalytics.buildSizeDetailsProperties("Inseam"),
            parentFragmentManager
        )
    }

    /**
     * Turns a decimal suffix into its label, so ".25" gives index 1. An unknown suffix gets index
     * -1, which throws and is caught, yielding "0".
     */
    private fun setChartValue(value: String): String {
        Timber.d("")
        return try {
            Timber.d("")
            val index = inseamSizeFitValueChart.indexOf(value)
            inseamSizeFitList[index]
        } catch (ex: ArrayIndexOutOfBoundsException) {
            Timber.d("")
            "0"
        }
    }

    /**
     * Label to suffix: label "0" gives "", and the label at index 3 gives ".75".
     */
    private val chartValue: String
        get() {
            val index = inseamSizeFitList.indexOf(inseamSizeFitValue)
            return inseamSizeFitValueChart[index]
        }

    /**
     * The recommended fit argument, passed through setChartValue, so a missing or unknown value
     * yields "".
     */
    private val chartValueRecommended: String
        get() {
            val index = inseamSizeFitList.indexOf(
                setChartValue("${bundle.getString(inseamSizeFitRecommended)}")
            )
            return inseamSizeFitValueChart[index]
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created here, before any tooltip call, because showTooltip and onDestroyView use it
        // without an initialization check.
        popupWindow = PopupWindow(context)
        _binding = FragmentHowInseamsSizeWorkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closing the popup here keeps it from outliving the view it is anchored to.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        _binding = null
    }
}
