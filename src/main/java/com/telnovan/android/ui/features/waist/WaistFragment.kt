/*
 * Shows one saved waist measurement (a whole size plus a quarter-step fit) with its related body
 * measurements, and lets the user edit it or revert it to the recommended size in a bottom sheet.
 * The size and fit come from the fragment arguments and are shown as text such as 30.5". The two
 * pickers write their picks into womanBodyWaistSizeValue and womanBodyWaistSizeFitValue. Save or
 * revert then puts the result on the shared view model and starts the remote edit. The fragment
 * learns the outcome through the editWaist live data, which closes the loading dialog and shows a
 * success tick or an error.
 */
package com.telnovan.android.ui.features.waist

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnovan.android.R
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.databinding.FragmentEditSuitSizeBinding
import com.telnovan.android.databinding.FragmentWaistBinding
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.setTransparentBackground
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.isNull
import com.telnovan.android.util.network.isNetworkAvailable
import com.telnovan.android.util.sizeworkutils.SizeWorksUtils

import timber.log.Timber

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WaistFragment : BaseFragment(R.layout.fragment_waist) {

    /**
     * Set true in onResume and false in onPause.
     */
    private var fragmentShowing: Boolean = true


    /**
     * Holds the fragment arguments from setupDataInUI on; chartValueRecommended and the edit sheet
     * read it later, so they must not run before onViewCreated.
     */
    lateinit var bundle: Bundle
    /**
     * Whole size shown and edited; the size picker's position is used directly as this number, so
     * picker position 30 means size 30.
     */
    var womanBodyWaistSizeValue: Int = 0

    lateinit var measurementObject: WomanMeasurement

    /**
     * Always one of the symbols in womanBodyWaistSizeFitList; chartValue and the fit picker index
     * depend on that.
     */
    var womanBodyWaistSizeFitValue: String = "0"

    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()

    // Chart value (".25", ".5", ...) of the currently selected fit
    val chartValue: String
        get() = womanBodyWaistSizeFitValueChart[womanBodyWaistSizeFitList.indexOf(womanBodyWaistSizeFitValue)]

    // Chart value of the recommended fit stored in the arguments
    val chartValueRecommended: String
        get() = womanBodyWaistSizeFitValueChart[womanBodyWaistSizeFitList.indexOf(
            setChartValue(bundle.getString(womanBodyWaistSizeFitRecommended).toString())
        )]

    /**
     * Only valid between onCreateView and onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: FragmentWaistBinding? = null
    private val binding get() = _binding!!
    /**
     * Set when a save or revert starts, and cleared once its success tick or error has been shown,
     * so the editWaist observer only reacts to edits made here.
     */
    var valueIsChanged = false

    /*
    instance of the fragment
    */
    companion object {
        /**
         * Passed to editWomenBodySize as the caller's identifier.
         */
        val TAG: String = Companion::class.toString()

        /**
         * Each access builds a new fragment; arguments must be set before it is shown.
         */
        val instance: WaistFragment
            get() = WaistFragment()

        const val womanBodyWaistSize = "womanBodyWaistSize"
        const val womanBodyWaistSizeFit = "womanBodyWaistSizeFit"
        const val womanBodyWaistSizeRecommended = "womanBodyWaistSizeRecommended"
        const val womanBodyWaistSizeFitRecommended = "womanBodyWaistSizeFitRecommended"

        /**
         * Fit symbols, kept index-aligned with womanBodyWaistSizeFitValueChart: "½" at index 2
         * pairs with ".5".
         */
        val womanBodyWaistSizeFitList = arrayOf("0", "¼", "½", "¾")

        val womanBodyWaistSizeFitValueChart = arrayOf("", ".25", ".5", ".75")
    }

    /**
     * Main function
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupDataInUI must run before the observer and any sheet opens, because it sets bundle
        // and measurementObject.
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        setupDataInUI()
        setObserver()
        MTAnalytics.trackScreen(
            "Size Details",
            MTAnalytics.buildSizeDetailsProperties("WomanBodyWaist"),
            parentFragmentManager
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWaistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        fragmentShowing = true
    }

    override fun onPause() {
        super.onPause()
        fragmentShowing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     *  Init Buttons Listeners
     */
    private fun initListeners() {
        // Pops the activity's back stack rather than the parent fragment manager's.
        binding.ivBtnClose.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.cvWaist.setOnClickListener { goToEditWomanBodyWaistsScreen() }
    }

    /**
     * Get the fit value matching the given chart value
     */
    private fun setChartValue(womanBodyWaistSizeFit: String): String {
        // Converts a chart suffix to its fit symbol, e.g. ".75" is at index 3 and gives "¾". A
        // value not in the chart array gives index -1, which throws and is turned into "0". This
        // includes the string "null" that results from toString on a missing argument.
        return try {
            val positionFitMeasurement =
                womanBodyWaistSizeFitValueChart.indexOf(womanBodyWaistSizeFit)
            womanBodyWaistSizeFitList[positionFitMeasurement]
        } catch (e: ArrayIndexOutOfBoundsException) {
            "0"
        }
    }

    /**
     * set observer value
     */
    private fun setObserver() {
        // The live data carries true for success, false for failure and null for "nothing
        // pending".
        lifecycleScope.launchWhenCreated {
            sharedViewModel.editWaist.observe(viewLifecycleOwner) { loading ->
                if (loading != null) {
                    if (loading) {
                        Timber.d("ObserverCalled")
                        // Resets the value to null so the same success is not handled again when
                        // the observer is attached anew.
                        sharedViewModel.editWaist.postValue(null)
                        closeLoadingDialog()
                        showLoadingTickEndDialog()
                    } else if (loading == false) {
                        closeLoadingDialog()
                        // A failure only produces an error message when this fragment started the
                        // edit.
                        if (valueIsChanged) {
                            showCantSaveErrorMsg()
                            valueIsChanged = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Set Values in shared viewModel.
     */
    fun setValueInSharedViewModel() {
        // The local bundle below shadows the argument bundle field, so the arguments stay
        // untouched.
        sharedViewModel.womanBodyWaistSizeUpdated.postValue(true)
        val bundle = Bundle()
        bundle.putString(womanBodyWaistSize, womanBodyWaistSizeValue.toString())
        // Stores the chart suffix (".5"), not the symbol ("½"), so the reader gets the decimal
        // form.
        bundle.putString(womanBodyWaistSizeFit, chartValue)
        sharedViewModel.bundle = bundle
    }

    /**
     * Setup UI with the data
     */
    @SuppressLint("SetTextI18n")
    private fun setupDataInUI() {
        bundle = requireArguments()
        // The size argument must be present and a valid integer, or this throws.
        womanBodyWaistSizeValue = bundle.getString(womanBodyWaistSize)!!.toInt()
        measurementObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("MeasurementObject", WomanMeasurement::class.java)!!
        } else {
            bundle.getParcelable("MeasurementObject")!!
        }

        // Without a usable fit argument the fit stays at its initial "0", so chartValue is "" and
        // the text shows only the whole size.
        if (!bundle.getString(womanBodyWaistSizeFit).toString().isNull()) {
            womanBodyWaistSizeFitValue = setChartValue(bundle.getString(womanBodyWaistSizeFit).toString())
        }

        // E.g. size 30 with fit "½" gives 30.5".
        binding.tvWaistValue.text = "${womanBodyWaistSizeValue}${chartValue}\""


        val measurement = measurementObject.womanBodyWaist.measurements

        //Torso Taper or Body Taper
        SizeWorksUtils.setValueToCustomSizes(measurement.torsoTaper, binding.tvTorsoTaperValue)


        //high Hip Circumference
        SizeWorksUtils.setValueToCustomSizes(measurement.highHipCircumference, binding.tvHighHipCircumferenceValue)

        //Rise
        SizeWorksUtils.setValueToCustomSizes(measurement.rise, binding.tvRiseValue)
    }

    /**
     * Set UI with the recommended data
     */
    private fun setupDataInUiRecommended() {
        // The fit is replaced by the recommended fit argument; without one it goes back to "0".
        womanBodyWaistSizeValue = bundle.getString(womanBodyWaistSizeRecommended)!!.toInt()
        // A missing argument becomes the string "null" here, which setChartValue maps to "0".
        if (!bundle.getString(womanBodyWaistSizeFitRecommended).toString().isNull()) {
            womanBodyWaistSizeFitValue = setChartValue(bundle.getString(womanBodyWaistSizeFitRecommended).toString())
        } else {
            womanBodyWaistSizeFitValue = "0"
        }
        binding.tvWaistValue.text = "${womanBodyWaistSizeValue}${chartValue}\""
        // Publishes the reverted value the same way setValueInSharedViewModel does for an edit.
        sharedViewModel.womanBodyWaistSizeUpdated.postValue(true)
        MTAnalytics.trackEditSize(
            "User Reverted Size Report",
            value = "${womanBodyWaistSizeValue}${chartValue}",
            sourceValue = "WomanBodyWaist",
            fragmentManager = parentFragmentManager
        )
        val bundle = Bundle()
        bundle.putString(womanBodyWaistSize, womanBodyWaistSizeValue.toString())
        bundle.putString(womanBodyWaistSizeFit, chartValue)
        sharedViewModel.bundle = bundle
    }

    /**
     * Show end loading dialog
     */
    private fun showLoadingTickEndDialog() {
        // Only shows the tick when the activity is still attached and this fragment started the
        // edit.
        if (activity != null && valueIsChanged) {
            showSavedLoadingTickDialog()
            valueIsChanged = false
        }
    }

    /**
     * Show the edit size bottom sheet
     */
    fun goToEditWomanBodyWaistsScreen() {
        // Builds and shows the sheet only once the fragment is resumed, so it can't appear while
        // the fragment is paused.
        lifecycleScope.launchWhenResumed {
            MTAnalytics.trackEditSizes(
                "Edit Size button tapped",
                bodyLevel = "WomanBodyWaist", fragmentManager = parentFragmentManager
            )
            MTAnalytics.trackScreen(
                "Edit Size Picker",
                MTAnalytics.buildEditSizePickerProperties("WomanBodyWaist"),
                parentFragmentManager
            )

            val bottomSheetDialog = BottomSheetDialog(binding.root.context, R.style.EditSize_BottomSheetDialog_Theme)
            val editSizeBinding = FragmentEditSuitSizeBinding.inflate(LayoutInflater.from(requireContext()))
            bottomSheetDialog.setContentView(editSizeBinding.root)
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            val behavior = bottomSheetDialog.behavior
            // Opens fully expanded and skips the collapsed state when dragged down.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true

            //Init fit picker AND Set value
            val fitPicker = editSizeBinding.fitPicker
            fitPicker.typeface = ResourcesCompat.getFont(requireContext(), R.font.sf_display_light)
            fitPicker.setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.sf_display_light))
            fitPicker.minValue = 1
            // Positions 1 to 4 map to fit list indexes 0 to 3.
            fitPicker.maxValue = womanBodyWaistSizeFitList.size
            // E.g. fit "½" sits at index 2, so the picker starts at position 3.
            fitPicker.value = womanBodyWaistSizeFitList.indexOf(womanBodyWaistSizeFitValue) + 1
            // Labels are built from the recommended chart value and both fit arrays.
            val arraySizeFit = SizeWorksUtils.getFitArray(
                chartValueRecommended,
                womanBodyWaistSizeFitValueChart,
                womanBodyWaistSizeFitList
            )
            fitPicker.displayedValues = arraySizeFit
            editSizeBinding.textView3.text = getString(R.string.waist_measure)


            //Init Size picker AND Set Value
            val sizePicker = editSizeBinding.sizePicker
            sizePicker.typeface = ResourcesCompat.getFont(requireContext(), R.font.sf_display_light)
            sizePicker.setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.sf_display_light))
            sizePicker.minValue = 1
            // Positions run from 1 to 100 and each position is taken as the size itself.
            sizePicker.maxValue = 100
            val arraySize =
                SizeWorksUtils.getSizeArray(bundle.getString(womanBodyWaistSizeRecommended)!!.trim().toInt())
            sizePicker.displayedValues = arraySize
            sizePicker.value = womanBodyWaistSizeValue


            //Set onValueChalengeListener
            editSizeBinding.fitPicker.setOnValueChangedListener { _, oldValue, newValue -> onFitPickerChanged(oldValue, newValue) }
            editSizeBinding.sizePicker.setOnValueChangedListener { _, oldValue, newValue -> onSizePickerChanged(oldValue, newValue) }

            // E.g. recommended size 32 with fit ".25" gives "( 32.25 )" on the revert button.
            val shownChartRecom =
                "( ${bundle.getString(womanBodyWaistSizeRecommended)!!.toInt()}${chartValueRecommended} )"

            editSizeBinding.btnRevert.text = "${getString(R.string.revert_size)}$shownChartRecom"

            editSizeBinding.topView.show()
            editSizeBinding.topLine.setTransparentBackground(requireContext())
            editSizeBinding.bottomLine.setTransparentBackground(requireContext())
            editSizeBinding.selectedBackground.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.transparent)
            )

            //Init event btn revert, btn save and btn cancel
            editSizeBinding.btnRevert.setOnClickListener { onRevertClicked(bottomSheetDialog) }
            editSizeBinding.btnSaveSize.setOnClickListener { onSaveClicked(bottomSheetDialog) }
            editSizeBinding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }
            bottomSheetDialog.show()
        }
    }

    /**
     * Flow: analytics, then a network check. Online, it updates the text, publishes the value,
     * shows loading, marks the edit as this fragment's, stores the user value on the measurement
     * and asks the view model to save it. The result then comes back through setObserver. Offline,
     * the sheet closes and an error is shown instead.
     */
    fun onSaveClicked(bottomSheetDialog: BottomSheetDialog) {
        MTAnalytics.track(
            "User Edited Size Report",
            "${womanBodyWaistSizeValue}${chartValue}",
            measurementObject.womanBodyWaist.value,
            "WomanBodyWaist",
            parentFragmentManager
        )
        if (requireContext().isNetworkAvailable()) {
            try {
                binding.tvWaistValue.text = "${womanBodyWaistSizeValue}${chartValue}\""
                setValueInSharedViewModel()
                lifecycleScope.launchWhenCreated {
                    showLoadingDialog()
                    valueIsChanged = true
                    // Stored as size plus suffix, e.g. "30.5".
                    measurementObject.womanBodyWaist.userEditedValue =
                        "${womanBodyWaistSizeValue}${chartValue}"
                    sharedViewModel.editWomenBodySize(measurementObject, TAG)
                    bottomSheetDialog.dismiss()
                }
            } catch (ignored: Exception) {
                Timber.d(ignored.toString())
            }
        } else {
            bottomSheetDialog.dismiss()
            showCantSaveErrorMsg()
        }
    }

    /**
     * Same flow as onSaveClicked, but the values come from the recommended arguments and the user
     * value is cleared to null.
     */
    fun onRevertClicked(bottomSheetDialog: BottomSheetDialog) {
        if (requireContext().isNetworkAvailable()) {
            try {
                setupDataInUiRecommended()
                lifecycleScope.launchWhenCreated {
                    showLoadingDialog()
                    valueIsChanged = true
                    measurementObject.womanBodyWaist.userEditedValue = null
                    sharedViewModel.editWomenBodySize(measurementObject, TAG)
                    bottomSheetDialog.dismiss()
                }
            } catch (ignored: Exception) {
                Timber.d(ignored.toString())
            }
        } else {
            bottomSheetDialog.dismiss()
            showCantSaveErrorMsg()
        }
    }

    fun onSizePickerChanged(oldValue: Int, newValue: Int) {
        // Picker position equals the size number, so position 30 sets size 30.
        if (newValue != oldValue) womanBodyWaistSizeValue = newValue
    }

    fun onFitPickerChanged(oldValue: Int, newValue: Int) {
        // Converts the 1-based picker position to a 0-based index: position 4 gives "¾".
        if (newValue != oldValue) womanBodyWaistSizeFitValue = womanBodyWaistSizeFitList[newValue - 1]
    }
}
