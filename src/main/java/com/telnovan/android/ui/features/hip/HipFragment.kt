/*
 * Shows one hip measurement and lets the user change it in a bottom sheet with two pickers, one
 * for the whole size and one for a quarter fraction. The fragment arguments supply the current and
 * recommended values, and onViewCreated reads them before anything uses the bundle or the lateinit
 * fields. Saving or reverting writes the value into the shared WomanMeasurement, hands it to the
 * shared view model for upload, and copies size and fraction into the view model's bundle. The
 * observer on editHip then closes the loading dialog and shows a success tick or an error, gated
 * by valueIsChanged.
 */
package com.telnovan.android.ui.features.hip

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
import com.telnovan.android.databinding.FragmentHipBinding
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

class HipFragment : BaseFragment(R.layout.fragment_hip) {

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws through checkNotNull.
     */
    private var _binding: FragmentHipBinding? = null

    private val binding get() = checkNotNull(_binding)
    /**
     * Both lateinit fields are assigned in setupDataInUI, so reading them before onViewCreated
     * throws.
     */
    lateinit var measurementObject: WomanMeasurement
    /**
     * Whole-size part of the value; the sheet's size picker writes its selected number straight
     * into it.
     */
    var womanBodyHipSizeValue = 0
    /**
     * Fraction part, held as a symbol from womanBodyHipSizeFitList rather than a decimal chart
     * string; chartValue and the fit picker both need it to be one of those four entries.
     */
    var womanBodyHipSizeFitValue: String = "0"
    lateinit var bundle: Bundle

    /**
     * Turns the recommended fraction, stored in the arguments as a chart string, into its symbol
     * and back again, so an unknown string falls to the first chart entry; for example ".25"
     * becomes "¼" at index 1 and returns ".25".
     */
    val chartValueRecommended: String
        get() {
            val index = womanBodyHipSizeFitList.indexOf(
                setChartValue(
                    bundle.getString(
                        womanBodyHipSizeFitRecommended
                    ).toString()
                )
            )
            return womanBodyHipSizeFitValueChart[index]
        }

    /**
     * Maps the current fraction symbol to its decimal suffix by shared index, e.g. "½" at index 2
     * gives ".5"; a symbol outside the list gives index -1 and the array read throws.
     */
    val chartValue: String
        get() {
            val index = womanBodyHipSizeFitList.indexOf(womanBodyHipSizeFitValue)
            return womanBodyHipSizeFitValueChart[index]
        }

    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()

    /**
     * Set just before a save or revert request so the observer reports success or failure only for
     * a request this screen started, then cleared.
     */
    private var valueIsChanged = false
    private var fragmentShowing = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHipBinding.inflate(inflater, container, false)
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
        MTAnalytics.apply {
            trackScreen(
                screenName = "Size Details",
                buildSizeDetailsProperties(subpageType = "WomanBodyHip"),
                fragmentManager = parentFragmentManager
            )
        }
    }

    private fun setObserver() {
        lifecycleScope.launchWhenCreated {
            sharedViewModel.editHip.observe(viewLifecycleOwner) { isEdited ->
                isEdited?.let {
                    when (isEdited) {
                        true -> {
                            Timber.d("Shirt Neck Size isMeasurementEditedSuccessfully")
                            // Posting null clears the result so the same true is not handled
                            // twice; the let above skips the null.
                            sharedViewModel.editHip.postValue(null)
                            closeLoadingDialog()
                            showLoadingTickEndDialog()
                        }

                        false -> {
                            closeLoadingDialog()
                            // A false result shows an error only when this screen sent the
                            // request.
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

    private fun setupDataInUI() {
        bundle = requireArguments()
        // Requires the size argument to be an integer string; a missing key turns into "null" and
        // toInt throws.
        womanBodyHipSizeValue = bundle.getString(womanBodyHipSize).toString().toInt()
        measurementObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "MeasurementObject", WomanMeasurement::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<WomanMeasurement>("MeasurementObject")!!
            }

        // The fraction stays "0" unless the fit argument passes this check, in which case the
        // stored chart string is turned into a symbol.
        if (!bundle.getString(womanBodyHipSizeFit).toString().isNull()) {
            womanBodyHipSizeFitValue = setChartValue(
                bundle.getString(
                    womanBodyHipSizeFit
                ).toString()
            )
        }

        // Example: size 38 with fraction "½" reads 38.5 followed by an inch mark.
        binding.tvHipValue.text = "$womanBodyHipSizeValue$chartValue\""

        val womanBodyHipMeasurementObject = measurementObject.womanBodyHip.measurements

        SizeWorksUtils.setValueToCustomSizes(
            womanBodyHipMeasurementObject.rise, binding.tvRiseValue
        )

        SizeWorksUtils.setValueToCustomSizes(
            womanBodyHipMeasurementObject.thigh, binding.tvThighValue
        )

        SizeWorksUtils.setValueToCustomSizes(
            womanBodyHipMeasurementObject.knee, binding.tvKneeValue
        )

        SizeWorksUtils.setValueToCustomSizes(
            womanBodyHipMeasurementObject.calf, binding.tvCalfValue
        )
    }

    /**
     * After flagging the update, publishes the current size and fraction chart string in a fresh
     * bundle on the shared view model, e.g. "38" and ".5".
     */
    internal fun setValueInSharedViewModel() {
        sharedViewModel.womanBodyHipSizeUpdated.postValue(true)
        val womanBodyHipSizeBundle = Bundle()
        womanBodyHipSizeBundle.putString(
            womanBodyHipSize, "$womanBodyHipSizeValue"
        )
        womanBodyHipSizeBundle.putString(
            womanBodyHipSizeFit, chartValue
        )
        sharedViewModel.bundle = womanBodyHipSizeBundle
    }

    /**
     * Looks up a chart string and returns the symbol at the same index; for an unknown string
     * indexOf gives -1, the array read throws, and "0" is returned instead.
     */
    private fun setChartValue(value: String): String {
        return try {
            val index = womanBodyHipSizeFitValueChart.indexOf(value)
            womanBodyHipSizeFitList[index]
        } catch (exception: ArrayIndexOutOfBoundsException) {
            "0"
        }
    }

    private fun initListeners() {
        binding.ivBtnClose.setOnClickListener { onCloseClicked() }
        binding.cvHip.setOnClickListener { onEditClicked() }
    }

    fun onCloseClicked() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun onEditClicked() {
        goToEditWomanBodyHipsScreen()
    }

    /**
     * launchWhenStarted holds off building the sheet until the fragment is at least started.
     */
    private fun goToEditWomanBodyHipsScreen() {
        lifecycleScope.launchWhenStarted {
            MTAnalytics.apply {
                trackEditSizes(
                    "Edit Size button tapped",
                    bodyLevel = "WomanBodyHip",
                    fragmentManager = parentFragmentManager
                )
                trackScreen(
                    screenName = "Edit Size Picker",
                    buildEditSizePickerProperties(subpageType = "WomanBodyHip"),
                    fragmentManager = parentFragmentManager
                )
            }
            val bottomSheetDialog =
                BottomSheetDialog(binding.root.context, R.style.CustomBottomSheetDialogTheme)
            val editSuitSizeBinding = FragmentEditSuitSizeBinding.inflate(
                LayoutInflater.from(requireContext())
            )
            bottomSheetDialog.setContentView(editSuitSizeBinding.root)
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            val behavior = bottomSheetDialog.behavior
            // Opening expanded with skipCollapsed set means a drag down hides the sheet instead of
            // stopping at a collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            behavior.skipCollapsed = true

            editSuitSizeBinding.fitPicker.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_semibold)
                setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.inter_semibold))
                // The fit picker counts from 1, so its value is the list index plus one: symbol
                // "¾" at index 3 shows as 4.
                minValue = 1
                maxValue = womanBodyHipSizeFitList.size
                value =
                    womanBodyHipSizeFitList.indexOf(womanBodyHipSizeFitValue) + 1
                // Labels come from SizeWorksUtils.getFitArray, which gets the recommended chart
                // value and both arrays.
                displayedValues = SizeWorksUtils.getFitArray(
                    chartValueRecommended, womanBodyHipSizeFitValueChart, womanBodyHipSizeFitList
                )
            }
            editSuitSizeBinding.textView3.text = getString(R.string.title_fit)

            editSuitSizeBinding.sizePicker.apply {
                typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_semibold)
                setSelectedTypeface(ResourcesCompat.getFont(requireContext(), R.font.inter_semibold))
                minValue = 1
                // The size picker value equals the size itself, 1 through 100; its labels are
                // built from the recommended size, which must be present and numeric or !! and
                // toInt throw.
                maxValue = 100
                val womanBodyHipSizeRecommendedValue: Int =
                    bundle.getString(womanBodyHipSizeRecommended)!!.trim().toInt()
                displayedValues = SizeWorksUtils.getSizeArray(womanBodyHipSizeRecommendedValue)
                value = womanBodyHipSizeValue
            }

            editSuitSizeBinding.fitPicker.setOnValueChangedListener { _, oldSelectedIndex, newSelectedIndex ->
                onFitValueChanged(oldSelectedIndex, newSelectedIndex)
            }

            editSuitSizeBinding.sizePicker.setOnValueChangedListener { _, oldSelectedIndex, newSelectedIndex ->
                onSizeValueChanged(oldSelectedIndex, newSelectedIndex)
            }

            // Shows the recommended value on the revert button, e.g. recommended "36" with ".75"
            // gives "( 36.75 )".
            val title =
                "( ${bundle.getString(womanBodyHipSizeRecommended).toString().toInt()}$chartValueRecommended )"
            editSuitSizeBinding.btnRevert.text = "${getString(R.string.title_revert)}$title"

            editSuitSizeBinding.topView.show()
            editSuitSizeBinding.topLine.setTransparentBackground(requireContext())
            editSuitSizeBinding.bottomLine.setTransparentBackground(requireContext())
            editSuitSizeBinding.selectedBackground.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.light_grey
                )
            )
            editSuitSizeBinding.btnRevert.setOnClickListener {
                onRevertClicked(bottomSheetDialog)
            }
            editSuitSizeBinding.btnSaveSize.setOnClickListener {
                onSaveClicked(bottomSheetDialog)
            }
            editSuitSizeBinding.tvCancel.setOnClickListener {
                onCancelClicked(bottomSheetDialog)
            }

            bottomSheetDialog.show()
        }
    }

    /**
     * Converts the one-based picker value back to a symbol: picker value 3 stores list[2], "½".
     */
    fun onFitValueChanged(oldSelectedIndex: Int, newSelectedIndex: Int) {
        if (newSelectedIndex != oldSelectedIndex) {
            womanBodyHipSizeFitValue = womanBodyHipSizeFitList[newSelectedIndex - 1]
        }
    }

    fun onSizeValueChanged(oldSelectedIndex: Int, newSelectedIndex: Int) {
        if (newSelectedIndex != oldSelectedIndex) {
            womanBodyHipSizeValue = newSelectedIndex
        }
    }

    /**
     * Picker changes only update the fields; nothing is sent until this runs, and it is built from
     * those fields.
     */
    fun onSaveClicked(bottomSheetDialog: BottomSheetDialog) {
        val serverSize = "$womanBodyHipSizeValue$chartValue"
        val matName = measurementObject.womanBodyHip.value
        MTAnalytics.apply {
            track(
                event = "User Edited Size Report",
                editedValue = serverSize,
                defaultValue = matName,
                sourceValue = "WomanBodyHip",
                fragmentManager = parentFragmentManager
            )
        }
        if (isNetworkAvailable(requireContext())) {
            try {
                // The label and shared bundle change before the request completes; the observer
                // reports the outcome later.
                binding.tvHipValue.text = "$womanBodyHipSizeValue$chartValue\""
                setValueInSharedViewModel()

                // The flag is set before editWomenBodySize is called, so a result posted back is
                // matched to this request.
                lifecycleScope.launchWhenCreated {
                    showLoadingDialog()
                    valueIsChanged = true
                    // Stored as size plus chart suffix, e.g. "38.5", without the inch mark.
                    measurementObject.womanBodyHip.userEditedValue =
                        "$womanBodyHipSizeValue$chartValue"
                    sharedViewModel.editWomenBodySize(measurementObject, TAG)
                    bottomSheetDialog.dismiss()
                }
            } catch (ex: Exception) {
                Timber.d("$ex")
            }
        } else {
            // Offline, the sheet closes and the error shows without changing any value.
            bottomSheetDialog.dismiss()
            showCantSaveErrorMsg()
        }
    }

    private fun onCancelClicked(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
    }

    /**
     * Restores the recommended values locally, then clears userEditedValue so the saved
     * measurement carries no user override, using the same loading and flag steps as a save.
     */
    fun onRevertClicked(bottomSheetDialog: BottomSheetDialog) {
        val isInternetAvailable = isNetworkAvailable(requireContext())
        if (isInternetAvailable) {
            try {
                setupDataInUiRecommended()

                lifecycleScope.launchWhenCreated {
                    showLoadingDialog()
                    valueIsChanged = true
                    measurementObject.womanBodyHip.userEditedValue = null
                    sharedViewModel.editWomenBodySize(measurementObject, TAG)
                    bottomSheetDialog.dismiss()
                }
            } catch (ex: Exception) {
                Timber.d("$ex")
            }
        } else {
            bottomSheetDialog.dismiss()
            showCantSaveErrorMsg()
        }
    }

    /**
     * Resets size and fraction from the recommended arguments, falling back to the first symbol
     * "0" when the fit check fails, then updates the label, shared flag, analytics and shared
     * bundle as a save does.
     */
    internal fun setupDataInUiRecommended() {
        womanBodyHipSizeValue = bundle.getString(womanBodyHipSizeRecommended).toString().toInt()

        if (!bundle.getString(womanBodyHipSizeFitRecommended).toString().isNull()) {
            womanBodyHipSizeFitValue = setChartValue(
                bundle.getString(
                    womanBodyHipSizeFitRecommended
                ).toString()
            )
        } else {
            womanBodyHipSizeFitValue = womanBodyHipSizeFitList[0]
        }

        binding.tvHipValue.text = "$womanBodyHipSizeValue${chartValue}\""
        sharedViewModel.womanBodyHipSizeUpdated.postValue(true)

        val serverSize = "$womanBodyHipSizeValue$chartValue"
        MTAnalytics.apply {
            trackEditSize(
                event = "User Reverted Size Report",
                value = serverSize,
                sourceValue = "WomanBodyHip",
                fragmentManager = parentFragmentManager
            )
        }

        val womanBodyHipSizeBundle = Bundle()
        womanBodyHipSizeBundle.putString(
            womanBodyHipSize, "$womanBodyHipSizeValue"
        )
        womanBodyHipSizeBundle.putString(
            womanBodyHipSizeFit, chartValue
        )
        sharedViewModel.bundle = womanBodyHipSizeBundle
    }

    /**
     * Shows the tick only while attached to an activity, and only once per request because the
     * flag is cleared first.
     */
    private fun showLoadingTickEndDialog() {
        if (activity != null) {
            if (valueIsChanged) {
                valueIsChanged = false
                showSavedLoadingTickDialog()
            }
        }
    }

    companion object {
        val TAG: String = Companion::class.toString()

        /**
         * Each read of instance builds a new fragment.
         */
        val instance: HipFragment get() = HipFragment()

        const val womanBodyHipSize = "womanBodyHipSize"
        const val womanBodyHipSizeFit = "womanBodyHipSizeFit"
        const val womanBodyHipSizeRecommended = "womanBodyHipSizeRecommended"
        const val womanBodyHipSizeFitRecommended = "womanBodyHipSizeFitRecommended"
        /**
         * The two arrays are parallel: the symbol at an index pairs with the chart suffix at the
         * same index, and every conversion between them relies on that.
         */
        val womanBodyHipSizeFitList = arrayOf("0", "¼", "½", "¾")
        val womanBodyHipSizeFitValueChart = arrayOf("", ".25", ".5", ".75")
    }
}
