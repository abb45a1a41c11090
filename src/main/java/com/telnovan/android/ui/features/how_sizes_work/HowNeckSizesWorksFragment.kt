/*
 * Shows a neck size taken from the fragment arguments and lets the user pick a new size and fit in
 * a bottom sheet, then save it or revert to the recommended value through a shared view model.
 * onCreateView inflates the binding and creates the tooltip popup. onViewCreated opens
 * preferences, wires listeners, reads the arguments in setupDataInUI and starts observing
 * editNeckSizeMen. The picker listeners update neckSizeValue and neckSizeFitValue. Save and revert
 * post the new value, mark valueIsChanged and call editMenSize, and the observer then closes the
 * loading dialog and shows a tick or an error. The fit is kept as a fraction glyph and turned into
 * a decimal suffix through two parallel arrays.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.databinding.FragmentEditSuitSizeBinding
import com.telnovan.android.databinding.FragmentHowNeckSizesWorksBinding
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.dLog
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.setTextColor
import com.telnovan.android.ui.common.extensions.view.setTransparentBackground
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.isNull
import com.telnovan.android.util.network.isNetworkAvailable
import com.telnovan.android.util.sizeworkutils.SizeWorksUtils

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Reads the arguments neckSize and neckSizeRecommended as integer strings, neckSizeFit and
 * neckSizeFitRecommended as decimal suffixes, and a Measurement parcelable under
 * MeasurementObject.
 */
class HowNeckSizesWorksFragment : BaseFragment(R.layout.fragment_how_neck_sizes_works) {

    private var _binding: FragmentHowNeckSizesWorksBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so any use outside that window throws.
     */
    private val binding get() = _binding!!
    lateinit var editor: SharedPreferences.Editor
    private var toolTipFlagEnabled = false
    private val tooltipHandler = Handler(Looper.getMainLooper())
    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()
    lateinit var measurementObject: Measurement
    /**
     * Set to true just before a save or revert request, so result dialogs appear only for requests
     * made from this screen; it is reset once a result is shown.
     */
    var valueIsChanged: Boolean = false
    /**
     * Whole-number part of the size, equal to the size picker's position.
     */
    var neckSizeValue = 0
    /**
     * Holds a glyph from neckSizeFitList, not the decimal suffix.
     */
    var neckSizeFitValue = "0"
    lateinit var popupWindow: PopupWindow
    lateinit var prefs: SharedPreferences
    /**
     * Assigned in setupDataInUI; the edit sheet and revert both read the recommended values from
     * it.
     */
    lateinit var bundle : Bundle

    private fun goToEditNeckSizeScreen() {
        // Building the sheet waits until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            MTAnalytics.trackEditSizes("Edit Size button tapped", "Neck",parentFragmentManager)
            MTAnalytics.trackScreen("Edit Size Picker",MTAnalytics.buildEditSizePickerProperties("Neck"),parentFragmentManager)
            val dialog = BottomSheetDialog(binding.root.context, R.style.AppBottomSheetDialogTheme)

            val bindingUI = FragmentEditSuitSizeBinding.inflate(LayoutInflater.from(requireContext()))
            dialog.setContentView(bindingUI.root)
            dialog.setCanceledOnTouchOutside(true)
            val behavior: BottomSheetBehavior<*> = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            bindingUI.fitPicker.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.effra_medium)
            bindingUI.fitPicker.setSelectedTypeface(
                ResourcesCompat.getFont(requireContext(), R.font.effra_medium))
            bindingUI.fitPicker.minValue = 1
            bindingUI.fitPicker.maxValue = neckSizeFitList.size
            // The fit picker is 1-based, so the position is the glyph's index plus one: "½" at
            // index 2 gives position 3.
            bindingUI.fitPicker.value = neckSizeFitList.indexOf(neckSizeFitValue) + 1
            bindingUI.fitPicker.displayedValues = SizeWorksUtils.getFitArray(
                getChartValueRecommended(),
                neckSizeFitValueChart,neckSizeFitList
            )
            bindingUI.textView3.text = getString(R.string.fit)
            bindingUI.sizePicker.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.effra_medium)
            bindingUI.sizePicker.setSelectedTypeface(
                ResourcesCompat.getFont(requireContext(), R.font.effra_medium))
            bindingUI.sizePicker.minValue = 1
            // Positions 1 to 100 are used directly as the size, with labels built around the
            // recommended size.
            bindingUI.sizePicker.maxValue = 100
            bindingUI.sizePicker.displayedValues =
                SizeWorksUtils.getSizeArray(bundle.getString("neckSizeRecommended")!!.trim().toInt())
            bindingUI.sizePicker.value = neckSizeValue
            bindingUI.fitPicker.setOnValueChangedListener { _, oldVal, newVal -> onFitPickerChanged(oldVal, newVal) }
            bindingUI.sizePicker.setOnValueChangedListener { _, oldVal, newVal -> onSizePickerChanged(oldVal, newVal) }
            // Recommended size 15 with fit ".5" gives "( 15.5 )" on the revert button.
            val str =
                "( ${bundle.getString(neckSizeRecommended).toString().trim().toInt()}${getChartValueRecommended()} )"
            bindingUI.btnRevert.text = getString(R.string.revert_to) + str
            bindingUI.topView.show()
            bindingUI.topLine.setTransparentBackground(requireContext())
            bindingUI.bottomLine.setTransparentBackground(requireContext())
            bindingUI.selectedBackground.setBackgroundResource(R.drawable.select_color_strip)
            bindingUI.btnRevert.setOnClickListener { onRevertClicked(dialog) }
            bindingUI.btnSaveSize.setOnClickListener { onSaveSizeClicked(dialog) }
            bindingUI.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    fun onSaveSizeClicked(dialog: BottomSheetDialog) {
        // Analytics is sent before the network check, so it fires even when the save is refused
        // offline.
        MTAnalytics.track("User Edited Size Report",neckSizeValue.toString() + getChartValue(),measurementObject.neck.value, "Neck", parentFragmentManager)
        if (isNetworkAvailable(requireContext())) {
            try {
                // The label and the shared view model change before the request, so they show the
                // new value even if the save later fails.
                binding.tvNeckSizeValue.text = "$neckSizeValue${getChartValue()}"
                setValueInSharedViewModel()
                // The sheet is dismissed only after editMenSize is called inside this coroutine.
                lifecycleScope.launchWhenStarted {
                    showLoadingDialog()
                    valueIsChanged=true
                    measurementObject.neck.userEditedValue = "$neckSizeValue${getChartValue()}"
                    sharedViewModel.editMenSize(measurementObject, TAG)
                    dialog.dismiss()
                }
            } catch (e: java.lang.Exception) {
                dLog("", e)
            }
        } else {
            dialog.dismiss()
            showCantSaveErrorMsg()

        }
    }

    /**
     * Restores the recommended size and fit, clears userEditedValue to null and sends the same
     * edit request as a save.
     */
    fun onRevertClicked(dialog: BottomSheetDialog) {
        if (isNetworkAvailable(requireContext())) {
            try {
                setupDataInUiRecommended()
                lifecycleScope.launchWhenStarted {
                    showLoadingDialog()
                    valueIsChanged=true
                    measurementObject.neck.userEditedValue = null
                    sharedViewModel.editMenSize(measurementObject, TAG)
                    dialog.dismiss()
                }
            } catch (e: java.lang.Exception) {
                dLog("", e)

            }
        } else {
            dialog.dismiss()
            showCantSaveErrorMsg()
        }
    }

    fun onSizePickerChanged(oldVal: Int, newVal: Int) {
        vibratePhone()
        // The picker position is stored as the size itself.
        if (newVal != oldVal) {
            neckSizeValue = newVal
        }
    }

    /**
     * newVal is 1-based, so position 4 selects index 3, "¾".
     */
    fun onFitPickerChanged(oldVal: Int, newVal: Int) {
        vibratePhone()
        if (newVal != oldVal) {
            neckSizeFitValue = neckSizeFitList[newVal - 1]
        }
    }

    private fun setObserver() {
        lifecycleScope.launchWhenStarted {
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
            sharedViewModel.editNeckSizeMen.observe(viewLifecycleOwner, Observer { onEditNeckSizeChanged(it) })
        }

    }

    /**
     * Null is ignored. True is reset to null so LiveData does not hand the same success to a later
     * observer. False shows an error only if this screen made the request.
     */
    fun onEditNeckSizeChanged(it: Boolean?) {
        if(it!=null){
            if(it==true){
                dLog("")
                sharedViewModel.editNeckSizeMen.postValue(null)
                closeLoadingDialog()
                showLoadingTickEndDialog()
            }else if(it==false){
                closeLoadingDialog()
                if(valueIsChanged){
                    showCantSaveErrorMsg()
                    valueIsChanged=false
                }
            }
        }

    }

    fun showLoadingTickEndDialog(){
        // Skipped when the fragment is detached from its activity.
        activity?.let {
            if (valueIsChanged) {
                valueIsChanged = false
                showSavedLoadingTickDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the prefs and the editor point to the same private preferences file.
        prefs = requireContext().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        editor = requireContext().getSharedPreferences(
            "M_TAILOR_PREFS",
            Context.MODE_PRIVATE
        ).edit()
        dLog("")
        initListeners()
        setupDataInUI()
        setObserver()
        MTAnalytics.trackScreen("Size Details",MTAnalytics.buildSizeDetailsProperties("Neck"),parentFragmentManager)
    }

    companion object {
        /**
         * Passed to editMenSize to identify this screen as the caller.
         */
        val TAG = Companion::class.toString()
        const val neckSize = "neckSize"
        const val neckSizeFit = "neckSizeFit"
        const val neckSizeRecommended = "neckSizeRecommended"
        const val neckSizeFitRecommended = "neckSizeFitRecommended"
        /**
         * Parallel to neckSizeFitValueChart: index 0 pairs "0" with an empty suffix, so whole
         * sizes show no decimal, and "¼" pairs with ".25".
         */
        val neckSizeFitList = arrayOf("0", "¼", "½", "¾")
        val neckSizeFitValueChart = arrayOf("", ".25", ".5", ".75")
        fun getInstance() = HowNeckSizesWorksFragment()
    }

    /**
     * Turns the current glyph into its suffix, so size 15 with "¾" displays as "15.75".
     */
    private fun getChartValue():String{
        val index = neckSizeFitList.indexOf(neckSizeFitValue)
        return neckSizeFitValueChart[index]
    }

    private fun getChartValueRecommended():String{
        // The recommended suffix is mapped to a glyph and back, so any value not in the chart
        // becomes the empty suffix.
        val index = neckSizeFitList.indexOf(setChartValue(bundle.getString(neckSizeFitRecommended).toString()))
        return neckSizeFitValueChart[index]
    }

    private fun setupDataInUI() {
        bundle = requireArguments()
        // Throws unless the argument is an integer with optional surrounding spaces.
        neckSizeValue = bundle.getString(neckSize).toString().trim().toInt()
        // When isNull() reports true, the fit keeps its default "0".
        if (!bundle.getString(neckSizeFit).toString().isNull()) {
            neckSizeFitValue = setChartValue(bundle.getString(neckSizeFit).toString())
        }
        binding.tvNeckSizeValue.setText("$neckSizeValue${getChartValue()}")
        // API 33 and later use the typed getParcelable; older versions use the untyped overload. A
        // missing object throws through !!.
        measurementObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("MeasurementObject", Measurement::class.java)!!
        } else {
            bundle.getParcelable<Measurement>("MeasurementObject")!!
        }
        // Copies three custom measurements from the neck entry into their text views.
        SizeWorksUtils.setValueToCustomSizes(measurementObject.neck.measurements.shoulderDrop, binding.tvShoulderDropValuse)
        SizeWorksUtils.setValueToCustomSizes(measurementObject.neck.measurements.yoke, binding.tvYokeValue)
        SizeWorksUtils.setValueToCustomSizes(measurementObject.neck.measurements.sleeveOpening, binding.tvSleeveValue)
        // Builds that are not TelnoVan hide tv5 and tv6 and recolor the description as well.
        if (!TelnoVanConfig.isTelnovan()) {
            binding.tv5.hide()
            binding.tv6.hide()
            binding.tv4.setTextColor(requireContext(), R.color.clear_white)
            binding.tvMeasurementReportDesc.setTextColor(requireContext(), R.color.clear_white)
        }else{
            binding.tv4.setTextColor(requireContext(), R.color.clear_white)
        }
    }

    /**
     * Publishes the size and fit under the same keys and formats this fragment reads from its own
     * arguments, for example "15" and ".5".
     */
    private fun setValueInSharedViewModel() {
        sharedViewModel.neckSizeUpdated.postValue(true)
        val bundle = Bundle()
        bundle.putString(neckSize,neckSizeValue.toString())
        bundle.putString(neckSizeFit,getChartValue())
        sharedViewModel.bundle = bundle
    }

    /**
     * Maps a decimal suffix to its glyph, with unknown input falling back to index 0: ".5" gives
     * "½", and "0.5" gives "0".
     */
    private fun setChartValue(value:String):String{
        val index = if(neckSizeFitValueChart.contains(value)) neckSizeFitValueChart.indexOf(value) else 0
        return neckSizeFitList[index]
    }

    /**
     * Unlike setupDataInUI, an absent recommended fit resets the fit to "0" instead of keeping the
     * previous choice. It then publishes the values the same way a save does.
     */
    fun setupDataInUiRecommended(){
        neckSizeValue = bundle.getString(neckSizeRecommended).toString().trim().toInt()
        if (!bundle.getString(neckSizeFitRecommended).toString().isNull()) {
            neckSizeFitValue = setChartValue(bundle.getString(neckSizeFitRecommended).toString())
        } else {
            neckSizeFitValue = "0"
        }
        binding.tvNeckSizeValue.setText("$neckSizeValue${getChartValue()}")
        MTAnalytics.trackEditSize("User Reverted Size Report",measurementObject.neck.value, "Neck", parentFragmentManager)
        sharedViewModel.neckSizeUpdated.postValue(true)
        val bundle = Bundle()
        bundle.putString(neckSize,neckSizeValue.toString())
        bundle.putString(neckSizeFit,getChartValue())
        sharedViewModel.bundle = bundle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created here so that onDestroyView can always check isShowing.
        popupWindow = PopupWindow(context)
        _binding = FragmentHowNeckSizesWorksBinding.inflate(inflater, container, false)
        return  binding.root
    }

    private fun initListeners() {
        binding.ivBtnClose.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.cvNeckSize.setOnClickListener { onEditClicked() }
        // The tooltip needs the experiment flag, and it is shown only once, because the shown flag
        // is stored before the delayed call.
        toolTipFlagEnabled = MTExperiment.shouldShowExperiment("measurement_tooltip_2025-02-21", MTExperiment.isGenderMen)
        val showToolTipFlag = prefs.getBoolean("innertooltipshown", false)

        if (toolTipFlagEnabled) {
            if (!showToolTipFlag) {
                prefs.edit().putBoolean("innertooltipshown", true).apply()
                // The 500 ms delay lets the layout settle before the edit icon is used as the
                // anchor.
                tooltipHandler.postDelayed(::showEditTooltip, 500)
            }
        }
    }

    fun showEditTooltip() {
        binding.ivEdit.let {
            showTooltip(it)
        }
    }

    fun onEditClicked() {
        goToEditNeckSizeScreen()
    }

    /**
     * The popup is first shown at 0,0 so it gets measured, and the layout listener then moves it
     * above the anchor. For an anchor at (900, 400) with width 60 and a popup of 850 by 350, X is
     * 900 − 850 + 30 = 80 and Y is 400 − 350 = 50. That puts the popup's right edge at the
     * anchor's centre and its bottom at the anchor's top.
     */
    fun showTooltip(anchorView: View) {
        val popupView = LayoutInflater.from(requireContext())
            .inflate(R.layout.popupwindowlayout, null)
        popupWindow.contentView = popupView
        popupWindow.width = 850
        popupWindow.height = 350
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Set a background

        popupWindow.isOutsideTouchable = true // Dismiss when touched outside

        // Close the popup when the close ImageView is clicked
        val closeButton = popupView.findViewById<ImageView>(R.id.popup_close_button)
        closeButton.setOnClickListener { dismissTooltip() }
        var width = 140
        popupWindow.setOnDismissListener { hideTransparentLayout() }
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        // Once the tooltip is measured, re-show it above the anchor
        popupView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, because showing the popup again triggers another layout pass.
                popupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location) // X and Y on the screen

                width = popupView.measuredWidth
                var X = location[0] - width + anchorView.width / 2
                var Y = location[1] - popupView.measuredHeight
                // Dismissing fires the dismiss listener, which hides the overlay, so the overlay
                // is shown again only after the dismiss.
                popupWindow.dismiss()
                binding.transparentLayout.show()
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, X, Y)

            }
        })

    }

    fun hideTransparentLayout() {
        binding.transparentLayout.hide()
    }

    fun dismissTooltip() {
        popupWindow.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending tooltip call so showEditTooltip cannot run after the binding is cleared.
        tooltipHandler.removeCallbacksAndMessages(null)
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        _binding = null

    }

    /**
     * Vibrates for 50 ms, using VibrationEffect on API 26 and later and the older duration
     * overload before that.
     */
    private fun vibratePhone() {
        val vibratorService = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibratorService.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibratorService.vibrate(50)
        }
    }

}
