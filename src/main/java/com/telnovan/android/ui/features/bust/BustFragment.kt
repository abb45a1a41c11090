/*
 * Shows one bust measurement, made of a whole-number size plus a quarter-step fit read from the
 * fragment arguments, and lets the user change or revert it in a bottom sheet with two pickers.
 * setupDataInUI must run before any edit, because it fills the lateinit bundle and
 * measurementObject that the edit, save and revert paths read. Saving or reverting writes into the
 * measurement, gives the activity-scoped view model a fresh bundle and asks it to persist the
 * change. The editBust observer then closes the loading dialog and shows success or an error, and
 * valueIsChanged ties those results to edits started here.
 */
package com.telnovan.android.ui.features.bust

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnovan.android.R
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.databinding.FragmentBustBinding
import com.telnovan.android.databinding.FragmentEditSuitSizeBinding
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.setTransparentBackground
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.isNull
import com.telnovan.android.util.network.isNetworkAvailable
import com.telnovan.android.util.sizeworkutils.SizeWorksUtils

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

class BustFragment : BaseFragment(R.layout.fragment_bust) {
    private var _binding: FragmentBustBinding? = null
    /**
     * Non-null view of _binding, which throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()
    /**
     * Whole-number part of the size, also used directly as the size picker's value.
     */
    private var womanBodyBustSizeValue = 0
    lateinit var measurementObject: WomanMeasurement
    private var fragmentShowing = true
    private var valueIsChanged = false
    lateinit var bundle: Bundle
    /**
     * Holds the symbol form from womanBodyBustSizeFitList, not the chart form; chartValue only
     * works while this is an entry of that list.
     */
    private var womanBodyBustSizeFitValue: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBustBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        fragmentShowing = true
    }

    override fun onPause() {
        super.onPause()
        fragmentShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        setupDataInUI()
        setObserver()
        MTAnalytics.trackScreen("Size Details", MTAnalytics.buildSizeDetailsProperties("WomanBodyBust"), parentFragmentManager)
    }

    private fun initListeners() {
        binding.ivBtnClose.setOnClickListener { onCloseClicked() }
        binding.cvBustApex.setOnClickListener { onEditClicked() }
    }

    fun onEditClicked() {
        goToEditWomanBodyBustsScreen()
    }

    fun onCloseClicked() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun goToEditWomanBodyBustsScreen() {
        // The sheet is only built while the fragment is resumed, so a tap that arrives while
        // paused waits until resume.
        lifecycleScope.launchWhenResumed {
            MTAnalytics.trackEditSizes("Edit Size button tapped", "WomanBodyBust", parentFragmentManager)
            MTAnalytics.trackScreen("Edit Size Picker", MTAnalytics.buildEditSizePickerProperties("WomanBodyBust"), parentFragmentManager)
            val dialog = BottomSheetDialog(binding.root.context, R.style.BottomSheetDialog)
            val dialogBinding = FragmentEditSuitSizeBinding.inflate(LayoutInflater.from(requireContext()))
            dialog.setContentView(dialogBinding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.behavior.apply {
                state = 3
                skipCollapsed = true
            }
            // Set Fit Picker Values
            dialogBinding.apply {
                fitPicker.typeface = ResourcesCompat.getFont(requireContext(), R.font.montserratregular)
                fitPicker.setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.montserratregular))
                // The fit picker is 1-based over the fit list: "½" sits at index 2, so the picker
                // value is 3, and onFitPickerChanged subtracts 1 to get back to index 2.
                fitPicker.minValue = 1
                fitPicker.maxValue = womanBodyBustSizeFitList.size
                fitPicker.value = womanBodyBustSizeFitList.indexOf(womanBodyBustSizeFitValue) + 1
                fitPicker.displayedValues = SizeWorksUtils.getFitArray(chartValueRecommended, womanBodyBustSizeFitValueChart, womanBodyBustSizeFitList)
                textView3.text = getString(R.string.bottom_sheet_title_fit)
            }
            dialogBinding.apply {
                sizePicker.typeface = ResourcesCompat.getFont(requireContext(), R.font.montserratregular)
                sizePicker.setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.montserratregular))
                sizePicker.minValue = 1
                sizePicker.maxValue = 100
                // Labels come from the recommended size, so that argument must be present and
                // numeric or this throws.
                sizePicker.displayedValues =
                    SizeWorksUtils.getSizeArray(bundle.getString(womanBodyBustSizeRecommended)!!.trim().toInt())
                // The stored size is used as the picker position, and onSizePickerChanged stores
                // the picked position back as the size.
                sizePicker.value = womanBodyBustSizeValue
            }
            dialogBinding.fitPicker.setOnValueChangedListener { _, oldVal, newVal -> onFitPickerChanged(oldVal, newVal) }
            dialogBinding.sizePicker.setOnValueChangedListener { _, oldVal, newVal -> onSizePickerChanged(oldVal, newVal) }
            // For a recommended size of 36 and recommended fit ".5", the button reads the revert
            // label followed by "( 36.5 )".
            dialogBinding.btnRevert.text =
                getString(R.string.button_rev_size) + "( ${bundle.getString(womanBodyBustSizeRecommended)!!.trim().toInt()}${chartValueRecommended} )"
            dialogBinding.topView.show()
            dialogBinding.topLine.setTransparentBackground(requireContext())
            dialogBinding.bottomLine.setTransparentBackground(requireContext())
            dialogBinding.selectedBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_sky_blue3))
            dialogBinding.btnRevert.setOnClickListener { onRevertClicked(dialog) }

            dialogBinding.btnSaveSize.setOnClickListener { onSaveSizeClicked(dialog) }
            dialogBinding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    fun onSaveSizeClicked(dialog: BottomSheetDialog) {
        // Tracks the new value against the measurement's current value before the network check,
        // so refused saves are tracked as well.
        MTAnalytics.track("User Edited Size Report", "${womanBodyBustSizeValue}${chartValue}", measurementObject.womanBodyBust.value, "WomanBodyBust", parentFragmentManager)
        if (isNetworkAvailable(requireContext())) {
            try {
                // The label changes at once, before the view model reports whether the save
                // succeeded.
                binding.tvBustValue.text = "${womanBodyBustSizeValue}${chartValue}\""
                setValueInSharedViewModel()
                lifecycleScope.launchWhenStarted {
                    showLoadingDialog()
                    // Set before the request so the editBust observer treats the coming result as
                    // this fragment's edit.
                    valueIsChanged = true
                    measurementObject.womanBodyBust.userEditedValue = "${womanBodyBustSizeValue}${chartValue}"
                    sharedViewModel.editWomenBodySize(measurementObject, TAG)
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

    fun onRevertClicked(dialog: BottomSheetDialog) {
        if (isNetworkAvailable(requireContext())) {
            try {
                setupDataInUiRecommended()
                lifecycleScope.launchWhenStarted {
                    showLoadingDialog()
                    valueIsChanged = true
                    // A null userEditedValue drops the user's edit, leaving the measurement's own
                    // value.
                    measurementObject.womanBodyBust.userEditedValue = null
                    sharedViewModel.editWomenBodySize(measurementObject, TAG)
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

    fun onSizePickerChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal) {
            womanBodyBustSizeValue = newVal
        }
    }

    fun onFitPickerChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal) {
            // Picker value 4 selects index 3, so the fit becomes "¾".
            womanBodyBustSizeFitValue = womanBodyBustSizeFitList[newVal - 1]
        }
    }

    private val chartValue: String
        get() {
            // Maps the symbol form to its chart string by shared index, for example "½" at index 2
            // gives ".5".
            val positionIndex = womanBodyBustSizeFitList.indexOf(womanBodyBustSizeFitValue)
            return womanBodyBustSizeFitValueChart[positionIndex]
        }

    private val chartValueRecommended: String
        get() {
            // Turns the recommended chart string into its symbol and back; any string not in the
            // chart, including a missing argument that interpolates as "null", becomes "0" and so
            // the first chart entry.
            val positionIndex = womanBodyBustSizeFitList.indexOf(setChartValue("${bundle.getString(womanBodyBustSizeFitRecommended)}"))
            return womanBodyBustSizeFitValueChart[positionIndex]
        }

    private fun setChartValue(womanBodyBustSizeFitValue: String): String {
        return try {
            // Converts chart form to symbol form: ".75" is at index 3, giving "¾". An unknown
            // string gives index -1, the array access throws, and the fallback "0" keeps the
            // result inside the fit list.
            val fitPositionIndex = womanBodyBustSizeFitValueChart.indexOf(womanBodyBustSizeFitValue)
            womanBodyBustSizeFitList[fitPositionIndex]
        } catch (e: ArrayIndexOutOfBoundsException) {
            "0"
        }
    }

    private fun setObserver() {
        lifecycleScope.launchWhenStarted {
            // Observes with the view's lifecycle owner, so the observer is removed when the view
            // is destroyed.
            sharedViewModel.editBust.observe(viewLifecycleOwner) { editBust ->
                editBust?.let {
                    // Null values are skipped by the let, which is how the reset below stops a
                    // stored success from being handled again.
                    when (editBust) {
                        true -> {
                            Timber.d("editUserInfoSuccess")
                            // Resets the LiveData so the success is not handled a second time when
                            // observation resumes.
                            sharedViewModel.editBust.postValue(null)
                            closeLoadingDialog()
                            showLoadingTickEndDialog()
                        }
                        false -> {
                            closeLoadingDialog()
                            // The error is only shown for a failure that follows a save or revert
                            // started in this fragment.
                            if (valueIsChanged) {
                                showCantSaveErrorMsg()
                                valueIsChanged = false
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showLoadingTickEndDialog() {
        // The tick dialog needs the fragment to be attached, and it is only shown for this
        // fragment's own edit.
        if (activity != null && valueIsChanged) {
            showSavedLoadingTickDialog()
            valueIsChanged = false
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setupDataInUI() {
        bundle = requireArguments()
        // The size argument must be present and numeric, or this throws and the screen does not
        // load.
        womanBodyBustSizeValue = bundle.getString(womanBodyBustSize)!!.trim().toInt()
        measurementObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("MeasurementObject", WomanMeasurement::class.java)!!
            } else {
                bundle.getParcelable("MeasurementObject")!!
            }
        // A fit argument in chart form such as ".25" is turned into its symbol "¼"; otherwise the
        // first fit entry is used.
        if (!"${bundle.getString(womanBodyBustSizeFit)}".isNull()) {
            womanBodyBustSizeFitValue = setChartValue("${bundle.getString(womanBodyBustSizeFit)}")
        } else {
            womanBodyBustSizeFitValue = womanBodyBustSizeFitList[0]
        }
        // Displays size, chart fit and an inch mark, for example 36 with "½" shows 36.5".
        binding.tvBustValue.text = "${womanBodyBustSizeValue}${chartValue}\""
        val womanBodyBustMeasurements = measurementObject.womanBodyBust.measurements
        SizeWorksUtils.setValueToCustomSizes(womanBodyBustMeasurements.torsoTaper, binding.tvTorsoTaperValue)
        SizeWorksUtils.setValueToCustomSizes(womanBodyBustMeasurements.neckCircumference, binding.tvNeckCircumferenceValue)
        SizeWorksUtils.setValueToCustomSizes(womanBodyBustMeasurements.crossShoulder, binding.tvCrossShoulderValue)
    }

    private fun setValueInSharedViewModel() {
        sharedViewModel.womanBodyBustSizeUpdated.postValue(true)
        // This local bundle shadows the field, so the field still holds the arguments and the
        // recommended values stay reachable for a later revert.
        val bundle = Bundle()
        bundle.putString(womanBodyBustSize, womanBodyBustSizeValue.toString())
        // Stores the chart form, the same form setupDataInUI reads back through setChartValue, so
        // the round trip keeps the fit.
        bundle.putString(womanBodyBustSizeFit, chartValue)
        sharedViewModel.bundle = bundle
    }

    @SuppressLint("SetTextI18n")
    private fun setupDataInUiRecommended() {
        // Reads from the argument bundle field, not the view model bundle, so revert always
        // returns to the values this fragment was opened with.
        womanBodyBustSizeValue = bundle.getString(womanBodyBustSizeRecommended)!!.trim().toInt()
        if (!"${bundle.getString(womanBodyBustSizeFitRecommended)}".isNull()) {
            womanBodyBustSizeFitValue = setChartValue("${bundle.getString(womanBodyBustSizeFitRecommended)}")
        } else {
            womanBodyBustSizeFitValue = womanBodyBustSizeFitList[0]
        }
        binding.tvBustValue.text = "${womanBodyBustSizeValue}${chartValue}\""
        // Like setValueInSharedViewModel, tells the view model the size changed and passes the new
        // size and chart fit in a fresh bundle.
        sharedViewModel.womanBodyBustSizeUpdated.postValue(true)
        MTAnalytics.trackEditSize("User Reverted Size Report", "${womanBodyBustSizeValue}${chartValue}", "WomanBodyBust", parentFragmentManager)
        val bundle = Bundle()
        bundle.putString(womanBodyBustSize, womanBodyBustSizeValue.toString())
        bundle.putString(womanBodyBustSizeFit, chartValue)
        sharedViewModel.bundle = bundle
    }

    companion object {
        /**
         * Passed with each edit request to the view model.
         */
        val TAG: String = Companion::class.toString()
        fun getInstance() = BustFragment()

        const val womanBodyBustSize = "womanBodyBustSize"
        const val womanBodyBustSizeFit = "womanBodyBustSizeFit"

        const val womanBodyBustSizeFitRecommended = "womanBodyBustSizeFitRecommended"
        const val womanBodyBustSizeRecommended = "womanBodyBustSizeRecommended"
        /**
         * The two arrays run in parallel by index: each symbol in the fit list matches the chart
         * string at the same position, and every lookup in this fragment relies on that pairing.
         */
        val womanBodyBustSizeFitList = arrayOf("0", "¼", "½", "¾")
        val womanBodyBustSizeFitValueChart = arrayOf("", ".25", ".5", ".75")
    }
}
