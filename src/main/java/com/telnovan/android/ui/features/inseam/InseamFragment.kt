/*
 * Shows a woman's body inseam size with its thigh, knee and calf values, and lets the user edit or
 * revert it in a bottom sheet. The size arrives as string arguments (current and recommended whole
 * size, each with a fit suffix) plus a parcelable WomanMeasurement. setupDataInUI parses these
 * into womanBodyInseamSizeValue and womanBodyInseamSizeFitValue, and the sheet's pickers then
 * change those fields. Save and revert write the result into the measurement object, send it
 * through editWomenBodySize on the activity-scoped view model, and publish a fresh bundle. The
 * observer on editInseam closes the loading dialog and shows a tick or an error; setupDataInUI
 * must run before any edit, since every later path reads bundle and measurementObject.
 */
package com.telnovan.android.ui.features.inseam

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
import com.telnovan.android.databinding.FragmentInseamBinding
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

/**
 * Arguments must be attached before onViewCreated, because setupDataInUI calls requireArguments
 * and parses the size strings with toInt, so a missing or non-numeric size throws.
 */
class InseamFragment : BaseFragment(R.layout.fragment_inseam) {

    /**
     * Koin's sharedViewModel returns the host activity's instance, so the posted flags and the
     * bundle outlive this fragment's view.
     */
    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()
    private var _binding: FragmentInseamBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after onDestroyView clears the
     * backing field throws.
     */
    private val binding get() = _binding!!
    private var fragmentShowing = true
    /**
     * Set just before a save or revert is sent; the editInseam observer shows the tick or the
     * error only while it is true and then clears it, so results not started here stay silent.
     */
    private var valueIsChanged = false
    lateinit var bundle: Bundle
    lateinit var measurementObject: WomanMeasurement

    /**
     * Whole-number part of the inseam, also used directly as the size picker's position in the
     * range 1 to 100.
     */
    private var womanBodyInseamSizeValue: Int = 0
    /**
     * Held as a label from womanBodyInseamSizeFitList, not as a chart suffix; chartValue depends
     * on it being one of those labels.
     */
    private var womanBodyInseamSizeFitValue: String = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentInseamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        fragmentShowing = false
    }

    override fun onResume() {
        super.onResume()
        fragmentShowing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        setupDataInUI()
        setObserver()

        MTAnalytics.trackScreen(
            "Size Details",
            MTAnalytics.buildSizeDetailsProperties("WomanBodyInseam"),
            parentFragmentManager
        )
    }

    private fun goToEditWomanBodyInseamsScreen() {
        // The block waits until the fragment's lifecycle reaches STARTED, so the sheet is never
        // built while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            MTAnalytics.trackEditSizes(
                "Edit Size button tapped",
                "WomanBodyInseam",
                parentFragmentManager
            )
            MTAnalytics.trackScreen(
                "Edit Size Picker",
                MTAnalytics.buildEditSizePickerProperties("WomanBodyInseam"),
                parentFragmentManager
            )

            // This is still the fragment's binding; from the next line on, the local sheet binding
            // shadows it for the rest of this block.
            val dialog = BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)

            val binding = FragmentEditSuitSizeBinding.inflate(LayoutInflater.from(requireContext()))

            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)

            val bottomSheetBehaviour = dialog.behavior
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehaviour.isDraggable = true

            binding.apply {
                fitPicker.run {
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_light)
                    setSelectedTypeface(
                        ResourcesCompat.getFont(requireContext(), R.font.poppins_light))
                    minValue = 1
                    maxValue =
                        womanBodyInseamSizeFitList.size
                    // The fit picker is 1-based: the label at index 2 sits at position 3, and
                    // onFitPickerChanged subtracts 1 to map back.
                    value = womanBodyInseamSizeFitList.indexOf(womanBodyInseamSizeFitValue) + 1
                    displayedValues =
                        SizeWorksUtils.getFitArray(
                            chartValueRecommended,
                            womanBodyInseamSizeFitValueChart,
                            womanBodyInseamSizeFitList
                        )
                }

                textView3.text = getString(R.string.size)

                sizePicker.run {
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_light)
                    setSelectedTypeface(
                        ResourcesCompat.getFont(requireContext(), R.font.poppins_light))
                    minValue = 1
                    maxValue = 100
                    // The recommended size must be a numeric string, or this throws. The labels
                    // come from getSizeArray of that size, while the picker's position stays the
                    // raw size value.
                    displayedValues = bundle.getString(womanBodyInseamSizeRecommended)!!.trim().let {
                        SizeWorksUtils.getSizeArray(it.toInt())
                    }
                    value = womanBodyInseamSizeValue
                }

                fitPicker.setOnValueChangedListener { _, oldVal, newVal -> onFitPickerChanged(oldVal, newVal) }

                sizePicker.setOnValueChangedListener { _, oldVal, newVal -> onSizePickerChanged(oldVal, newVal) }

                // With recommended size 30 and recommended fit ".5" this reads "( 30.5 )". A
                // missing value becomes "null" through toString, and toInt then throws.
                val sizeRecommended =
                    "( ${bundle.getString(womanBodyInseamSizeRecommended).toString().trim().toInt()}" + chartValueRecommended + " )"

                btnRevert.text = getString(R.string.revert) + sizeRecommended

                topView.show()
                topLine.setTransparentBackground(requireContext())
                bottomLine.setTransparentBackground(requireContext())
                selectedBackground.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.LowerBackground
                    )
                )

                btnRevert.setOnClickListener { onRevertClicked(dialog) }
                btnSaveSize.setOnClickListener { onSaveClicked(dialog) }

                tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    /**
     * Reports the new size against the stored value. Online, it updates the label and the shared
     * bundle at once, before any reply. The edit itself runs in a coroutine once the fragment is
     * resumed, with valueIsChanged set first so the observer reacts to its result. Offline, it
     * only closes the sheet and shows the save error.
     */
    fun onSaveClicked(dialog: BottomSheetDialog) {

        MTAnalytics.track(
            "User Edited Size Report",
            womanBodyInseamSizeValue.toString() + chartValue,
            measurementObject.womanBodyInseam.value,
            "WomanBodyInseam",
            parentFragmentManager
        )

        if (isNetworkAvailable(requireContext())) {
            try {
                this@InseamFragment.binding.tvInseamValue.text =
                    womanBodyInseamSizeValue.toString() + chartValue + "\""
                setValueInSharedViewModel()

                lifecycleScope.launchWhenResumed {
                    showLoadingDialog()
                    valueIsChanged = true
                    // Stored as size plus chart suffix: size 30 with the label at index 2 gives
                    // "30.5".
                    measurementObject.womanBodyInseam.userEditedValue =
                        womanBodyInseamSizeValue.toString() + chartValue
                    sharedViewModel.editWomenBodySize(
                        measurementObject,
                        TAG
                    )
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

    /**
     * Resets the label, the update flag and the shared bundle to the recommended values right
     * away. It then sends the measurement with userEditedValue set to null, under the same network
     * check and flag as a save.
     */
    fun onRevertClicked(dialog: BottomSheetDialog) {
        if (isNetworkAvailable(requireContext())) {
            try {
                setupDataInUiRecommended()
                lifecycleScope.launchWhenResumed {
                    showLoadingDialog()
                    valueIsChanged = true
                    measurementObject.womanBodyInseam.userEditedValue = null
                    sharedViewModel.editWomenBodySize(
                        measurementObject,
                        TAG
                    )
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

    /**
     * The picker position is taken as the size itself; an unchanged value is ignored.
     */
    fun onSizePickerChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal) {
            womanBodyInseamSizeValue = newVal
        }
    }

    /**
     * Converts the 1-based position back to a label: position 2 gives the label at index 1, which
     * pairs with ".25".
     */
    fun onFitPickerChanged(oldVal: Int, newVal: Int) {
        if (newVal != oldVal) {
            womanBodyInseamSizeFitValue = womanBodyInseamSizeFitList[newVal - 1]
        }
    }

    private fun initListeners() {
        binding.run {
            ivBtnClose.setOnClickListener { onCloseClicked() }
            cvInseam.setOnClickListener { onEditClicked() }
        }
    }

    fun onCloseClicked() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun onEditClicked() {
        goToEditWomanBodyInseamsScreen()
    }


    /**
     * Maps the current fit label to its chart suffix through the shared index of the two arrays,
     * so the label at index 2 yields ".5". A fit value outside womanBodyInseamSizeFitList gives
     * index -1, so callers must keep it a label.
     */
    private val chartValue: String
        get() {
            val position =
                womanBodyInseamSizeFitList.indexOf(womanBodyInseamSizeFitValue)
            return womanBodyInseamSizeFitValueChart[position]
        }

    // Maps a chart value such as ".25" back to its fraction label, falling back to "0"
    private fun setChartValue(value: String): String {
        var chart = value
        try {
            // indexOf returns -1 for an unknown value such as ".3" or "null", and reading index -1
            // throws, which lands in the catch.
            val position = womanBodyInseamSizeFitValueChart.indexOf(value)
            chart = womanBodyInseamSizeFitList[position]
        } catch (e: ArrayIndexOutOfBoundsException) {
            chart = "0"
        }
        return chart

    }

    /**
     * Round-trips the recommended fit: setChartValue turns the suffix into a label, and the label
     * is turned back into a suffix. An unknown or missing value therefore becomes the first entry
     * of womanBodyInseamSizeFitValueChart.
     */
    private val chartValueRecommended: String
        get() {
            val position =
                womanBodyInseamSizeFitList.indexOf(setChartValue(bundle.getString(womanBodyInseamSizeFitRecommended).toString()))
            return womanBodyInseamSizeFitValueChart[position]

        }

    private fun setObserver() {
        // Observation starts once the fragment is resumed and is tied to viewLifecycleOwner, so it
        // stops when the view is destroyed.
        lifecycleScope.launchWhenResumed {
            sharedViewModel.run {
                editInseam.observe(viewLifecycleOwner) {
                    it?.let {
                        if (it) {
                            Timber.d("")
                            // Resetting to null makes a true result one-shot: a later delivery of
                            // null is skipped by the let.
                            sharedViewModel.editInseam.postValue(null)
                            closeLoadingDialog()
                            showLoadingTickEndDialog()
                        } else if (!it) {
                            closeLoadingDialog()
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

    /**
     * The fit goes into the bundle as the chart suffix, the same form setupDataInUI turns back
     * into a label with setChartValue.
     */
    fun setValueInSharedViewModel() {
        sharedViewModel.womanBodyInseamSizeUpdated.postValue(true)
        val bundle = Bundle().apply {
            putString(womanBodyInseamSize, womanBodyInseamSizeValue.toString())
            putString(womanBodyInseamSizeFit, chartValue)
        }
        sharedViewModel.bundle = bundle
    }

    private fun setupDataInUI() {
        bundle = requireArguments()
        // A missing size key becomes "null" through toString, which then fails toInt.
        womanBodyInseamSizeValue = bundle.getString(womanBodyInseamSize).toString().trim().toInt()
        // API 33 and up use the typed getParcelable, and older versions the deprecated untyped
        // one; either way a missing object throws on !!.
        measurementObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("MeasurementObject", WomanMeasurement::class.java)!!
        } else {
            @Suppress("DEPRECATION") bundle.getParcelable<WomanMeasurement>("MeasurementObject")!!
        }

        // If this check fails, the field keeps its initial label "0". For example, size "30" with
        // fit ".75" displays 30.75".
        if (!bundle.getString(womanBodyInseamSizeFit).toString().isNull())
            womanBodyInseamSizeFitValue =
                setChartValue(bundle.getString(womanBodyInseamSizeFit).toString())
        binding.tvInseamValue.text =
            womanBodyInseamSizeValue.toString() + chartValue + "\""

        measurementObject.womanBodyInseam.measurements.apply {
            SizeWorksUtils.setValueToCustomSizes(
                thigh,
                binding.tvThighValue
            )
            SizeWorksUtils.setValueToCustomSizes(
                knee,
                binding.tvKneeValue
            )
            SizeWorksUtils.setValueToCustomSizes(
                calf,
                binding.tvCalfValue
            )
        }
    }

    /**
     * Unlike setupDataInUI, a failed check on the recommended fit falls back explicitly to the
     * first label. The reset is also reported to analytics and published to the view model, like a
     * save.
     */
    fun setupDataInUiRecommended() {
        womanBodyInseamSizeValue = bundle.getString(womanBodyInseamSizeRecommended).toString().trim().toInt()

        if (!bundle.getString(womanBodyInseamSizeFitRecommended).toString().isNull())
            womanBodyInseamSizeFitValue =
                setChartValue(bundle.getString(womanBodyInseamSizeFitRecommended).toString())
        else
            womanBodyInseamSizeFitValue = womanBodyInseamSizeFitList[0]
        binding.tvInseamValue.text =
            womanBodyInseamSizeValue.toString() + chartValue + "\""
        sharedViewModel.womanBodyInseamSizeUpdated.postValue(true)

        MTAnalytics.trackEditSize(
            "User Reverted Size Report",
            "${womanBodyInseamSizeValue}$chartValue",
            "WomanBodyInseam",
            parentFragmentManager
        )

        val bundle = Bundle().apply {
            putString(womanBodyInseamSize, womanBodyInseamSizeValue.toString())
            putString(womanBodyInseamSizeFit, chartValue)
        }
        sharedViewModel.bundle = bundle
    }

    private fun showLoadingTickEndDialog() {
        // The activity check skips the dialog once the fragment is detached, and the flag limits
        // the tick to an edit started here.
        if (activity != null && valueIsChanged) {
            showSavedLoadingTickDialog()
            valueIsChanged = false
        }
    }

    /**
     * Key names shared by the argument bundle and the view model bundle; getInstance returns a
     * fragment with no arguments, so the caller must attach them.
     */
    companion object {
        val TAG = Companion::class.toString()
        const val womanBodyInseamSize = "womanBodyInseamSize"
        const val womanBodyInseamSizeFit = "womanBodyInseamSizeFit"
        const val womanBodyInseamSizeRecommended = "womanBodyInseamSizeRecommended"
        const val womanBodyInseamSizeFitRecommended = "womanBodyInseamSizeFitRecommended"
        fun getInstance() = InseamFragment()
        /**
         * Fit labels and chart suffixes are parallel arrays: index i in one pairs with index i in
         * the other, so both must keep the same length and order.
         */
        val womanBodyInseamSizeFitList = arrayOf(
            "0",
            "\u00BC",
            "\u00BD",
            "\u00BE"
        )

        val womanBodyInseamSizeFitValueChart = arrayOf(
            "",
            ".25",
            ".5",
            ".75"
        )
    }
}
