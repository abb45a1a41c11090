/*
 * Shows a pant-waist size detail screen and lets the user edit or revert that size through a
 * bottom-sheet picker. The screen reads its Measurement, current size and recommended size from
 * the fragment arguments. It then renders them and calls `editMenSize` on a view model shared with
 * the host activity. It waits for that call's Boolean result on `editWaistSizeMen` to close the
 * loading dialog and show either a success tick or an error. The `valueIsChanged` flag links a
 * save or revert to its result, so feedback appears only for edits made on this screen. A one-time
 * tooltip, anchored to the edit icon, is posted with a delay and cancelled when the view is
 * destroyed.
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
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.databinding.BottonSheetEditSingleSizeBinding
import com.telnovan.android.databinding.FragmentHowWaistSizeWorkBinding
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.setTextColor
import com.telnovan.android.ui.common.extensions.view.setTransparentBackground
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.network.isNetworkAvailable
import com.telnovan.android.util.sizeworkutils.SizeWorksUtils
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Uses a fixed layout resource and inflates its binding in onCreateView; the binding is valid only
 * between onCreateView and onDestroyView.
 */
class HowWaistSizeWorkFragment : BaseFragment(R.layout.fragment_how_waist_size_work) {

    companion object {
        private val TAG = Companion::class.toString()

        /**
         * These argument keys are also reused as the keys of the bundle handed back to the shared
         * view model, so both sides read sizes under the same names.
         */
        const val waistSize = "waistSize"
        const val waistSizeRecommended = "waistSizeRecommended"
        fun getInstance() = HowWaistSizeWorkFragment()
        fun getTAG() = TAG
    }

    /**
     * Scoped to the activity through Koin's sharedViewModel, so sibling screens see the size
     * updates and the edit result.
     */
    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()

    lateinit var measurementObject: Measurement
    /**
     * Holds the picker position the user last selected, seeded from the arguments; it is the value
     * written on save.
     */
    var waistSizeValue: Int = 1
    lateinit var bundle: Bundle
    private var waistSizeRecommendedValue: Int = 1
    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    private var toolTipFlagEnabled = false
    private val tooltipHandler = Handler(Looper.getMainLooper())
    private val showTooltipRunnable = Runnable { showEditIconTooltip() }
    lateinit var popupWindow: PopupWindow
    /**
     * Set when a save or revert starts, and cleared after the matching success or error feedback,
     * so a stale LiveData result shows nothing.
     */
    var valueIsChanged = false

    private var _binding: FragmentHowWaistSizeWorkBinding? = null
    /**
     * Throws if read outside the view lifecycle; the delayed tooltip runnable is removed in
     * onDestroyView for that reason.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        popupWindow = PopupWindow(context)

        _binding = FragmentHowWaistSizeWorkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a tooltip still waiting in its delay, which would otherwise touch the cleared
        // binding.
        tooltipHandler.removeCallbacks(showTooltipRunnable)
        if (popupWindow.isShowing) popupWindow.dismiss()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initListeners, which reads the one-time tooltip flag from these
        // preferences.
        prefs = requireContext().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        editor = requireContext().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE).edit()
        initListeners()
        setupDataInUI()
        setObserver()

        MTAnalytics.trackScreen(
            "Size Details",
            MTAnalytics.buildSizeDetailsProperties("PantWaist"),
            parentFragmentManager
        )
    }

    private fun initListeners() {
        with(binding) {
            ivBtnClose.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            cvSuitSize.setOnClickListener { onEditSizeClick() }
        }
        // The tooltip is gated by a remote experiment that depends on the men's gender flag.
        toolTipFlagEnabled = MTExperiment.shouldShowExperiment(
            "measurement_tooltip_2025-02-21",
            MTExperiment.isGenderMen
        )
        if (toolTipFlagEnabled) {
            // The tooltip is shown only once
            if (!prefs.getBoolean("innertooltipshown", false)) {
                // The flag is stored before the tooltip is posted, so it counts as shown even if
                // the screen closes during the delay.
                prefs.edit()
                    .putBoolean("innertooltipshown", true)
                    .apply()

                // A 500 ms delay gives the edit icon time to be laid out before the tooltip
                // anchors to it.
                tooltipHandler.postDelayed(showTooltipRunnable, 500)
            }
        }
    }

    fun showEditIconTooltip() {
        binding.ivEdit.let {
            showTooltip(it)
        }
    }

    fun onEditSizeClick() {
        goToEditWaistSizeScreen()
    }

    fun showTooltip(anchorView: View) {
        // Reuses the single PopupWindow created in onCreateView and replaces its content on each
        // call.
        val tooltipView = LayoutInflater.from(requireContext()).inflate(R.layout.tooltip_custom_setup, null)

        popupWindow.contentView = tooltipView
        popupWindow.width = 850
        popupWindow.height = 350
        // A background drawable is set so that the outside-touch dismissal below takes effect.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Allows outside touch
        popupWindow.isOutsideTouchable = true // Dismiss when tapped outside

        // Get the close button and set the click listener
        val closeButton: ImageView = tooltipView.findViewById(R.id.iv_tooltip_close)
        closeButton.setOnClickListener { onTooltipCloseClick() }

        // Every dismissal, including the one inside the layout listener, hides the dimming
        // overlay; the listener then shows it again.
        popupWindow.setOnDismissListener { hideTransparentLayout() }
        var popupWidth = 140
        // Show the popup window
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)

        // Update tooltip position
        tooltipView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The popup is first shown at 0,0 only so the tooltip gets measured; here it is moved
            // above and to the left of the anchor. For example, with the anchor at x=900 and width
            // 60 and a measured width of 850, xOffset = 900 - 850 + 30 = 80. With the anchor at
            // y=1200 and a measured height of 350, yOffset = 850.
            override fun onGlobalLayout() {
                // Removed first so the repositioning runs only once and does not loop on the
                // relayout it triggers.
                tooltipView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                popupWidth = tooltipView.measuredWidth
                val xOffset = location[0] - popupWidth +(anchorView.width/2)
                val yOffset = location[1] - tooltipView.measuredHeight
                popupWindow.dismiss()
                binding.transparentLayout.show()
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset)
            }
        })
    }

    fun hideTransparentLayout() {
        binding.transparentLayout.hide()
    }

    fun onTooltipCloseClick() {
        popupWindow.dismiss() // Close the popup when the close button is clicked
    }

    /**
     * Runs only when the fragment is resumed, so the bottom sheet is not built while the screen is
     * paused.
     */
    private fun goToEditWaistSizeScreen() = lifecycleScope.launchWhenResumed {
        MTAnalytics.trackEditSizes(
            "Edit Size button tapped",
            "PantWaist",
            parentFragmentManager
        )
        MTAnalytics.trackScreen(
            "Edit Size Picker",
            MTAnalytics.buildEditSizePickerProperties("PantWaist"),
            parentFragmentManager
        )
        val dialog = BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogThemeSpecial)

        BottonSheetEditSingleSizeBinding.inflate(LayoutInflater.from(requireContext())).apply {
            dialog.setContentView(root)
            dialog.setCanceledOnTouchOutside(true)
            val dialogBehavior = dialog.behavior
            // The sheet opens fully expanded and skips the collapsed state when it is dragged
            // down.
            dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialogBehavior.skipCollapsed = true

            sizePicker.setOnValueChangedListener { _, oldVal, newVal -> onSizePickerChanged(oldVal, newVal) }
            // Read from the field bundle, which setupDataInUiRecommended may have replaced; both
            // bundles carry this key.
            val recommendedSize = bundle.getString(waistSizeRecommended)!!.trim().toInt()
            sizePicker.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_bold)
                setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.poppins_bold))
                minValue = 1
                maxValue = 100
                // The picker works on positions 1..100 with labels from SizeWorksUtils. The
                // position selected is waistSizeValue, not the label.
                displayedValues = SizeWorksUtils.getSizeArray(recommendedSize)
                value = waistSizeValue
            }
            sizePicker.selectedTextColor =
                ContextCompat.getColor(requireContext(), android.R.color.white)
            // For a recommended size of 32, the revert button reads the "you selected" string
            // followed by "(31-33)".
            val sizes = "(" + (recommendedSize - 1) + "-" + (recommendedSize + 1) + ")"
            btnRevert.text = getString(R.string.you_selected) + sizes
            topView.show()
            topLine.setTransparentBackground(requireContext())
            bottomLine.setTransparentBackground(requireContext())
            selectedBackground.setBackgroundResource(R.drawable.selected_suite_size_change)
            btnRevert.setOnClickListener { onRevertSizeClick(recommendedSize, dialog) }

            btnSaveSize.setOnClickListener { onSaveSizeClick(recommendedSize, dialog) }

            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Sends analytics first, then saves only when the network is available; offline, the sheet
     * closes with an error instead.
     */
    fun onSaveSizeClick(recommendedSize: Int, dialog: BottomSheetDialog) {
        MTAnalytics.track(
            "User Edited Size Report",
            waistSizeValue.toString(),
            measurementObject.pantWaist.value,
            "PantWaist",
            parentFragmentManager
        )
        if (isNetworkAvailable(requireContext())) {
            try {
                // The displayed value and the shared bundle are updated at once, before the server
                // result arrives.
                binding.tvWaistSizeValue.text = waistSizeValue.toString()
                setValueInSharedViewModel(waistSizeValue, recommendedSize)
                // The flag, the edited value and the server call run once the lifecycle is at
                // least started; the observer then reports the outcome.
                lifecycleScope.launchWhenStarted {
                    valueIsChanged = true
                    measurementObject.pantWaist.userEditedValue =
                        waistSizeValue.toString()
                    sharedViewModel.editMenSize(measurementObject, getTAG())
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                // Any exception thrown while updating the UI or starting the save is logged and
                // otherwise ignored, and the sheet stays open.
                Timber.d("" + e.toString())
            }
        } else {
            dialog.dismiss()
            showCantSaveErrorMsg()
        }

    }

    /**
     * Restores the recommended size. Clearing userEditedValue marks the measurement as no longer
     * user-edited before it is sent through editMenSize.
     */
    fun onRevertSizeClick(recommendedSize: Int, dialog: BottomSheetDialog) {
        if (isNetworkAvailable(requireContext())) {
            setupDataInUiRecommended()
            lifecycleScope.launchWhenStarted {
                setValueInSharedViewModel(recommendedSize, recommendedSize)
                valueIsChanged = true
                measurementObject.pantWaist.userEditedValue = null
                sharedViewModel.editMenSize(measurementObject, getTAG())
                dialog.dismiss()
            }
        } else {
            dialog.dismiss()
            showCantSaveErrorMsg()
        }
    }

    /**
     * Vibrates on every picker event, but stores the new position only when it differs from the
     * old one.
     */
    fun onSizePickerChanged(oldVal: Int, newVal: Int) {
        vibratePhone()
        if (newVal != oldVal) {
            waistSizeValue = newVal
        }
    }

    /**
     * Observes with the view's lifecycle owner, so the observer is removed when the view is
     * destroyed.
     */
    private fun setObserver() {
        lifecycleScope.launchWhenStarted {
            sharedViewModel.editWaistSizeMen.observe(viewLifecycleOwner, Observer { onEditWaistSizeResult(it) })
        }
    }

    /**
     * Null means no pending result. True and false each close the loading dialog, and the tick or
     * error follows only if valueIsChanged was set by this screen.
     */
    fun onEditWaistSizeResult(it: Boolean?) {
        if (it != null) {
            if (it == true) {
                Timber.d("" + it)
                // Resets the LiveData to null; the observer receives the null and ignores it, so
                // the same success is not handled twice.
                sharedViewModel.editWaistSizeMen.postValue(null)
                closeLoadingDialog()
                showLoadingTickEndDialog()
            } else if (it == false) {
                closeLoadingDialog()
                if (valueIsChanged) {
                    showCantSaveErrorMsg()
                    valueIsChanged = false
                }

            }
        }
    }

    /**
     * Both sizes are stored as strings, matching how the arguments are parsed. postValue delivers
     * the update flag on the main thread later, not immediately.
     */
    fun setValueInSharedViewModel(value: Int, recommendedValue: Int) {
        val data = Bundle().apply {
            putString(waistSize, "$value")
            putString(waistSizeRecommended, "$recommendedValue")
        }
        sharedViewModel.waistSizeUpdated.postValue(true)
        sharedViewModel.bundle = data
    }

    /**
     * Requires the arguments to hold a Measurement under "MeasurementObject" and integer strings
     * under both size keys; a missing value or a non-number throws here.
     */
    private fun setupDataInUI() {
        binding.apply {
            bundle = requireArguments()
            // The typed getParcelable overload is used from API 33 up; older versions use the
            // untyped one.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                measurementObject =
                    bundle.getParcelable("MeasurementObject", Measurement::class.java)!!
            } else {
                measurementObject =
                    bundle.getParcelable<Measurement>("MeasurementObject")!!
            }
            waistSizeValue = bundle.getString(waistSize)!!.trim().toInt()
            waistSizeRecommendedValue = bundle.getString(waistSizeRecommended)!!.trim().toInt()
            // When the size equals the recommendation, the range around it is shown: 32 renders as
            // "31-33". Otherwise the single value is shown, such as "34".
            if (waistSizeValue == waistSizeRecommendedValue) {
                tvWaistSizeValue.text =
                    "${(waistSizeValue - 1)}-${(waistSizeValue + 1)}"
            } else {
                tvWaistSizeValue.text = "$waistSizeValue"
            }
            // SizeWorksUtils renders each of the hip, thigh, knee and calf measurements into its
            // own TextView.
            measurementObject.pantWaist.measurements.let {

                SizeWorksUtils.setValueToCustomSizes(
                    value = it.hip,
                    textView = tvHipValue
                )
                SizeWorksUtils.setValueToCustomSizes(
                    value = it.thigh,
                    textView = tvThighValue
                )
                SizeWorksUtils.setValueToCustomSizes(
                    value = it.knee,
                    textView = tvKneeValue
                )

                SizeWorksUtils.setValueToCustomSizes(
                    value = it.calf,
                    textView = tvCalfValue
                )
            }
            // Non-TelnoVan builds hide tv5 and tv6 and also recolour the report description.
            if (!TelnoVanConfig.isTelnovan()) {
                // In the other branch, only tv4 is recoloured and tv5, tv6 and the report
                // description keep their layout state.
                binding.tv5.hide()
                binding.tv6.hide()
                binding.tv4.setTextColor(
                    requireContext(),
                    R.color.black
                )
                binding.tvMeasurementReportDesc.setTextColor(
                    requireContext(),
                    R.color.black
                )
            } else {
                binding.tv4.setTextColor(
                    requireContext(),
                    R.color.black
                )
            }
        }


    }

    /**
     * Called only from the revert path, after the network check and before the coroutine that
     * clears the edit and saves.
     */
    fun setupDataInUiRecommended() {
        MTAnalytics.trackEditSize(
            "User Reverted Size Report",
            measurementObject.pantWaist.value,
            "PantWaist",
            parentFragmentManager
        )
        bundle = requireArguments()

        val recommendedValue = bundle.getString(waistSizeRecommended)!!.trim().toInt()
        waistSizeValue = recommendedValue
        // The safe call skips the text update if the view has already been destroyed.
        _binding?.tvWaistSizeValue?.text = "${recommendedValue - 1}-${recommendedValue + 1}"

        // The field bundle gets the recommended value under both keys, taken from
        // waistSizeRecommendedValue captured in setupDataInUI; the fragment's arguments stay
        // unchanged.
        bundle = Bundle().apply {
            putString(waistSize, "$waistSizeRecommendedValue")
            putString(waistSizeRecommended, "$waistSizeRecommendedValue")
        }
        sharedViewModel.waistSizeUpdated.postValue(true)
    }

    /**
     * Shows the tick only while the fragment is attached and only for a change started here, then
     * clears the flag.
     */
    fun showLoadingTickEndDialog() {
        if (activity != null) {
            if (valueIsChanged) {
                showSavedLoadingTickDialog()
                valueIsChanged = false
            }
        }
    }

    /**
     * Produces a 50 ms buzz, using VibrationEffect on API 26 and above and the deprecated duration
     * call below that.
     */
    fun vibratePhone() {
        val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrate for 50 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(
                VibrationEffect.createOneShot(
                    50,
                    VibrationEffect.DEFAULT_AMPLITUDE,
                ),
            )
        } else {
            @Suppress("DEPRECATION")
            v.vibrate(50)
        }
    }

}
