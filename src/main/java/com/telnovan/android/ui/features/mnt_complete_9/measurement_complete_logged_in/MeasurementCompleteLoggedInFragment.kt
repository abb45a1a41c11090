/*
 * Shows the measurement report for a finished measurement and lets the user open a screen for each
 * size. The Measurement passed in the arguments is parsed into whole-number sizes plus string
 * suffixes, and only the upper-body rows, the lower-body rows or both are filled, depending on the
 * body level. Taps on a row open a size screen with the current and recommended values. Edits made
 * there come back through boolean LiveData flags and a shared bundle on the activity-scoped view
 * model; the observers read them and then reset them. A missing or unparsable measurement ends in
 * an error dialog that offers to measure again.
 */
package com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in

import timber.log.Timber

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.convertDate
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.databinding.FragmentMeasurementComplateLoggedinBinding
import com.telnovan.android.ui.activity.measurement.MeasurementActivity
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.clickWithDebounce
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.freeremakesandreturns.FreeRemakesAndReturnsFragment
import com.telnovan.android.ui.features.how_sizes_work.HowInseamsSizeWorkFragment
import com.telnovan.android.ui.features.how_sizes_work.HowNeckSizesWorksFragment
import com.telnovan.android.ui.features.how_sizes_work.HowShirtSleeveSizeWorksFragment
import com.telnovan.android.ui.features.how_sizes_work.HowSuitSizesWorkFragment
import com.telnovan.android.ui.features.how_sizes_work.HowWaistSizeWorkFragment
import com.telnovan.android.ui.features.webview.WebViewFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.custom.ReMeasureDialogCallback
import com.telnovan.android.util.screenShot
import com.telnovan.android.util.uiutil.Dialogs

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Declared open so subclasses can override initListener and goToCheckout. It implements
 * View.OnClickListener so that one onClick method handles every size row and its arrow.
 */
public open class MeasurementCompleteLoggedInFragment : BaseFragment(R.layout.fragment_measurement_complate_loggedin), View.OnClickListener  {
    /**
     * Assigned in onCreateView and cleared in onDestroyView. Every binding!! access below assumes
     * it runs between those two calls.
     */
    private var _binding: FragmentMeasurementComplateLoggedinBinding? = null
    val binding get() = _binding
    /**
     * Starts true because onViewCreated can call showError before the first onResume. onStop sets
     * it to false so that showError shows nothing while the fragment is stopped.
     */
    private var fragmentShowing: Boolean = true

    private val viewModel: MeasurementCompleteLoggedInViewModel by viewModel()
    /**
     * Scoped to the activity, so size screens added to the same activity see the same bundle and
     * update flags that setObserver watches.
     */
    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()

    /**
     * Assigned in setData and put into the arguments of every size screen, so those navigations
     * rely on setData having run.
     */
    lateinit var measurementData: Measurement

    /**
     * Each size is held as an integer part plus a string suffix: the fit letter for the suit, the
     * decimal part for the other sizes. The plain fields hold the current, possibly edited, value.
     * The Recommended fields hold a copy taken when the report rows were filled.
     */
    private var suitSizeValue: Int = 0
    private var suitSizeRecommendedValue: Int = 0
    /**
     * When true, the suit row shows the raw report string in suitSizeRangeValue instead of the
     * number plus fit letter.
     */
    private var showRange: Boolean = true
    private lateinit var suitSizeRangeValue: String

    private var shirtSleeveValue: Int = 0
    private var shirtSleeveRecommendedValue: Int = 0


    private var neckSizeValue: Int = 0
    private var neckSizeRecommendedValue: Int = 0


    private var inseamSizeValue: Int = 0
    private var inseamSizeRecommendedValue: Int = 0

    /**
     * Holds the middle of the three-number waist range that is displayed, for example 33 for
     * "32-34".
     */
    private var waistSizeValue: Int = 1
    private var waistSizeRecommendedValue: Int = 1

    private lateinit var suitSizeFitValue: String
    private lateinit var suitSizeFitRecommendedValue: String

    private lateinit var neckSizeFitValue: String
    private lateinit var neckSizeFitRecommendedValue: String

    private lateinit var shirtSleeveFitValue: String
    private lateinit var shirtSleeveFitRecommendedValue: String

    private lateinit var inseamSizeFitValue: String
    private lateinit var inseamSizeFitRecommendedValue: String

    /**
     * Read from shared preferences in setViews; it decides which bottom buttons are visible.
     */
    var openFromPDP: Boolean = false

    public companion object {
        const val MEASUREMENT: String = "measurement"
        const val MEASUREMENT_DATE: String = "measurement_date"
        const val MEASUREMENT_BODY_LEVEL: String = "measurement_body_level"
        const val UPLOAD_ID: String = "mUploadId"
        const val SHOW_ERROR: String = "showError"

        var TAG: String = Companion::class.toString()
        /**
         * A fragment made this way has no arguments, so requireArguments in onViewCreated throws,
         * and the catch there shows the error dialog.
         */
        fun getInstance(): MeasurementCompleteLoggedInFragment {
            val measurementsFragment = MeasurementCompleteLoggedInFragment()
            return measurementsFragment
        }
        /**
         * With showError true, onViewCreated does not read the measurement and goes straight to
         * the error dialog.
         */
        fun getInstance(measurement: Measurement, date: String, bodyLevel: String,showError: Boolean): MeasurementCompleteLoggedInFragment {
            val measurementsFragment = MeasurementCompleteLoggedInFragment()

            val bundle = Bundle()
            bundle.putParcelable(MEASUREMENT, measurement)
            bundle.putString(MEASUREMENT_DATE, date)
            bundle.putString(MEASUREMENT_BODY_LEVEL, bodyLevel)
            bundle.putBoolean(SHOW_ERROR,showError)
            measurementsFragment.arguments = bundle

            return measurementsFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("")
        _binding = FragmentMeasurementComplateLoggedinBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released while the fragment instance
        // itself may stay alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        fragmentShowing = true
    }


    override fun onStop() {
        super.onStop()
        fragmentShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initListener and setViews run before the arguments are read, so the buttons and title
        // work even when the measurement later fails to load.
        viewModel.checkBodyLevel()
        initListener()
        showCheckoutButtonIfNeed()
        setViews()
        // Every path below closes this dialog: setData closes it at its end, and each error branch
        // closes it before calling showError.
        showLoadingDialog()
        try {
            // requireArguments throws when no arguments were set. The catch below turns that, and
            // any failure while parsing sizes in setData (such as a NumberFormatException from
            // toInt), into the error dialog.
            val showError = requireArguments().getBoolean(SHOW_ERROR)
            if (showError) {
                trackScreen(false)
                closeLoadingDialog()
                showError()
            } else {
                val arguments = arguments
                if (arguments != null) {
                    Timber.d("")
                    val measurementData: Measurement?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // >= 33
                        measurementData = arguments.getParcelable(MEASUREMENT, Measurement::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        measurementData = arguments.getParcelable(MEASUREMENT)
                    }
                    if (measurementData != null) {
                        val measurementDate = arguments.getString(MEASUREMENT_DATE)
                        val measurementBodyLevel = arguments.getString(MEASUREMENT_BODY_LEVEL)
                        // Passing true lets trackScreen attach the body level to the screen event.
                        trackScreen(true, measurementBodyLevel)
                        setData(measurementData, measurementDate, measurementBodyLevel)
                        setObserver()
                        // Resets the FullBodyShow preference to false each time a report loads.
                        setFullBodyDefault()
                    } else {
                        trackScreen(false)
                        closeLoadingDialog()
                        showError()
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("")
            trackScreen(false)
            closeLoadingDialog()
            showError()
        }
    }

    private fun setObserver() {
        // Each observer follows the same pattern: when its flag is true, it reads that size from
        // the shared bundle, updates the row and posts false. Resetting the flag matters because
        // LiveData hands its last value to a new observer, so a recreated view would otherwise
        // apply the same edit again.
        sharedViewModel.suitSizeUpdated.observe(viewLifecycleOwner, Observer {
            if(it){
                // Bundle values are converted with toString().trim().toInt(), so " 40" becomes 40.
                suitSizeValue = sharedViewModel.bundle["SuitSize"].toString().trim().toInt()
                suitSizeFitValue = sharedViewModel.bundle["SuitSizeFitValue"].toString()
                // The edit screen decides whether the suit row goes back to the range display;
                // showSuitSizeRange applies that choice.
                showRange = sharedViewModel.bundle["SuitSizeShowRange"] as Boolean
                showSuitSizeRange()
                sharedViewModel.suitSizeUpdated.postValue(false)
            }
        })

        sharedViewModel.shirtSleeveSizeUpdated.observe(viewLifecycleOwner, Observer {
            if(it){
                shirtSleeveValue = sharedViewModel.bundle["shirtSleeveSize"].toString().trim().toInt()
                shirtSleeveFitValue = sharedViewModel.bundle["shirtSleeveSizeFit"].toString()
                binding!!.clContainerMeasurementView.tvShirtSleeveValue.text =shirtSleeveValue.toString() + shirtSleeveFitValue
                sharedViewModel.shirtSleeveSizeUpdated.postValue(false)
            }
        })


        sharedViewModel.neckSizeUpdated.observe(viewLifecycleOwner, Observer {
            if(it){
                neckSizeValue = sharedViewModel.bundle["neckSize"].toString().trim().toInt()
                neckSizeFitValue = sharedViewModel.bundle["neckSizeFit"].toString()
                binding!!.clContainerMeasurementView.tvNeckSizeValue.text =neckSizeValue.toString() + neckSizeFitValue
                sharedViewModel.neckSizeUpdated.postValue(false)
            }
        })

        sharedViewModel.inseamSizeUpdated.observe(viewLifecycleOwner, Observer {
            if(it){
                inseamSizeValue= sharedViewModel.bundle["inseamSize"].toString().trim().toInt()
                inseamSizeFitValue = sharedViewModel.bundle["inseamSizeFit"].toString()
                binding!!.clContainerMeasurementView.tvInseamValue.text =inseamSizeValue.toString() + inseamSizeFitValue
                sharedViewModel.inseamSizeUpdated.postValue(false)
            }
        })


        sharedViewModel.waistSizeUpdated.observe(viewLifecycleOwner, Observer {
            if(it){
                waistSizeValue= sharedViewModel.bundle["waistSize"].toString().trim().toInt()
                // If the edited waist equals the recommended one, the row shows a range around it.
                // For example, 33 becomes "32-34", while an edit to 34 against a recommended 33
                // shows just "34".
                val waistSizeRecommended = sharedViewModel.bundle["waistSizeRecommended"].toString().trim().toInt()
                if (waistSizeValue == waistSizeRecommended) {
                    binding!!.clContainerMeasurementView.tvPantWaistValue.text = (waistSizeValue - 1).toString() + "-" + (waistSizeValue + 1).toString()
                } else {
                    binding!!.clContainerMeasurementView.tvPantWaistValue.text = waistSizeValue.toString()
                }
                sharedViewModel.waistSizeUpdated.postValue(false)
            }
        })


    }

    /**
     * Parses every size string of the measurement into the value and suffix fields, then fills the
     * upper-body rows, the lower-body rows or both, and records which were shown in the view model
     * flags that onClick checks.
     */
    private fun setData(measurement: Measurement, date: String?, bodyLevel: String?) {
        binding!!.apply {
            measurementData = measurement
            ivShare.isEnabled = true
            clContainerMeasurementView.apply {
                //Set Date
                if (!date.isNullOrBlank()) {
                    tvMeasurementReportDate.text = convertDate(date)
                }else {
                    tvMeasurementReportDate.text = getString(R.string.measurement_date_default)
                }

                var bodyLevelMR = bodyLevel
                // Without a body level in the arguments, the view model's own body level is used
                // instead.
                if (bodyLevelMR == null || bodyLevelMR.isEmpty()) {
                    viewModel.checkBodyLevel()
                    bodyLevelMR = viewModel.bodyLevel
                }
                // A user-edited suit size takes priority and switches the row to a single size.
                // Without one, the report value is used and shown as a range.
                var suitSize: String? = measurement.suit.userEditedValue
                if (!suitSize.isNullOrEmpty()) {
                    suitSize = measurement.suit.userEditedValue.toString()
                    showRange = false
                } else {
                    suitSize = measurement.suit.value
                    showRange = true
                }

                suitSizeRangeValue = measurement.suit.value
                // For a size range, the upper bound is used
                if (suitSize.contains("-")) {
                    // For example, "38R-40R" becomes "40R".
                    suitSize = suitSize.split("-")[1]
                }
                // Fit letters are checked in the order S, R, L. For example, "40R" gives 40 and
                // "R", and "40" gives 40 and an empty suffix.
                if (suitSize.contains("S")) {
                    suitSizeValue = suitSize.split("S")[0].toInt()
                    suitSizeFitValue = "S"
                } else if (suitSize.contains("R")) {
                    suitSizeValue = suitSize.split("R")[0].toInt()
                    suitSizeFitValue = "R"
                } else if (suitSize.contains("L")) {
                    suitSizeValue = suitSize.split("L")[0].toInt()
                    suitSizeFitValue = "L"
                } else {
                    suitSizeValue = suitSize.toInt()
                    suitSizeFitValue = ""
                }

                // For example, "15.5" gives 15 and ".5", and the row text joins them back into
                // "15.5". Only the first two pieces of the split are used.
                if (measurement.neck.value.contains(".")) {
                    val size = measurement.neck.value.split(".")

                    neckSizeValue =  size[0].toInt()
                    neckSizeFitValue = "." + size[1]
                } else {
                    neckSizeValue = measurement.neck.value.trim().toInt()
                    neckSizeFitValue = ""
                }

                if (measurement.shirtSleeve.value.contains(".")) {
                    val shirtSleeve = measurement.shirtSleeve.value.split(".")

                    shirtSleeveValue = shirtSleeve[0].toInt()
                    shirtSleeveFitValue = "." + shirtSleeve[1]
                } else {
                    shirtSleeveValue = measurement.shirtSleeve.value.trim().toInt()
                    shirtSleeveFitValue = ""
                }

                if (measurement.inseam.value.contains(".")) {
                    val inseam = measurement.inseam.value.split(".")

                    inseamSizeValue =  inseam[0].toInt()
                    inseamSizeFitValue = "." + inseam[1]
                } else {
                    inseamSizeValue = measurement.inseam.value.trim().toInt()
                    inseamSizeFitValue = ""
                }

                // A waist range is stored by its middle value
                if (measurement.pantWaist.value.contains("-")) {
                    val size = measurement.pantWaist.value.split("-")
                    // For example, "32-34" gives 32 + 1 = 33. Only the lower bound is read, and
                    // lowerBodyMeasurements later displays 33 as "32-34".
                    waistSizeValue = size[0].trim().trim().toInt()+1
                } else {
                    waistSizeValue = measurement.pantWaist.value.trim().toInt()
                }

                viewModel.checkBodyLevel()
                // Any body level other than the two named strings, including null, shows only the
                // lower-body rows. The two flags set here decide in onClick whether a row opens
                // its size screen or the not-measured dialog.
                if (bodyLevelMR == "fullBody") {
                    upperBodyMeasurements()
                    lowerBodyMeasurements()
                    viewModel.showingUpperBodyMr = true
                    viewModel.showingLowerBodyMr = true
                } else if (bodyLevelMR == "upperBody") {
                    upperBodyMeasurements()
                    viewModel.showingUpperBodyMr = true
                    viewModel.showingLowerBodyMr = false
                } else {
                    lowerBodyMeasurements()
                    viewModel.showingUpperBodyMr = false
                    viewModel.showingLowerBodyMr = true
                }

                // Row listeners are attached only after the rows are filled, and the loading
                // dialog from onViewCreated is closed here on success.
                setMeasurmenstsClick()
                closeLoadingDialog()

            }

        }
    }

    /**
     * Shows either the single size, for example "40R", or the raw report range kept in
     * suitSizeRangeValue.
     */
    private fun showSuitSizeRange() {
        binding!!.clContainerMeasurementView.apply {
            if (!showRange) {
                tvSuitSizeValue.text = suitSizeValue.toString() + suitSizeFitValue
            } else {
                tvSuitSizeValue.text = suitSizeRangeValue
            }
        }
    }

    /**
     * Each value text and its arrow are registered together, and onClick handles both IDs in the
     * same branch.
     */
    private fun setMeasurmenstsClick() {
        binding!!.clContainerMeasurementView.apply {
            tvSuitSizeValue.setOnClickListener(this@MeasurementCompleteLoggedInFragment)
            ivArrow.setOnClickListener(this@MeasurementCompleteLoggedInFragment)

            tvShirtSleeveValue.setOnClickListener(this@MeasurementCompleteLoggedInFragment)
            ivArrow1.setOnClickListener(this@MeasurementCompleteLoggedInFragment)

            tvNeckSizeValue.setOnClickListener(this@MeasurementCompleteLoggedInFragment)
            ivArrow2.setOnClickListener(this@MeasurementCompleteLoggedInFragment)

            tvInseamValue.setOnClickListener(this@MeasurementCompleteLoggedInFragment)
            ivArrow3.setOnClickListener(this@MeasurementCompleteLoggedInFragment)

            tvPantWaistValue.setOnClickListener(this@MeasurementCompleteLoggedInFragment)
            ivArrow4.setOnClickListener(this@MeasurementCompleteLoggedInFragment)
        }
    }

    private fun setViews() {
        binding!!.apply {
            // The OPENED_FROM_PDP flag in this preferences file decides whether the
            // shop-with-body-model button replaces the checkout and keep-shopping buttons.
            val sharedPreferences = requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
            openFromPDP = sharedPreferences.getBoolean("OPENED_FROM_PDP", false)
            if (openFromPDP) {
                tvBtnCheckout.hide()
                tvBtnKeepShopping.hide()
                tvBtnShopWithBodyModel.show()
            } else {
                tvBtnShopWithBodyModel.hide()
                // Outside that case, checkout is visible only when the config check passes and the
                // cart is non-empty; keep shopping is always visible.
                if (TelnoVanConfig.isTelnovan() && viewModel.getCartItems()!!.size > 0) {
                    tvBtnCheckout.visibility = View.VISIBLE
                    tvBtnKeepShopping.visibility = View.VISIBLE
                } else {
                    tvBtnCheckout.visibility = View.GONE
                    tvBtnKeepShopping.visibility = View.VISIBLE
                }
                // The report title is a string resource formatted with the first and last name
                // from the view model.
                clContainerMeasurementView.tvMeasurementReportTitle.text =
                    getString(2131951658, viewModel.getFirstName(), viewModel.getLastName())
                // tv3 is underlined to mark it as tappable; initListener opens the free remakes
                // and returns screen from it.
                clContainerMeasurementView.tv3.paintFlags =
                    clContainerMeasurementView.tv3.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }

    /**
     * Writes the FullBodyShow preference as false using apply, so the write happens in the
     * background without blocking.
     */
    private fun setFullBodyDefault() {
        requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
            .edit()
            .apply {
                putBoolean("FullBodyShow", false)
                apply()
            }
    }

    /**
     * Sends the screen event only while the named feature check passes (true is passed as its
     * default). The bodyLevel attribute is added only when showBodyLevel is true, the current
     * user's gender is Man and bodyLevel is not null. Every other case sends null attributes.
     */
    fun trackScreen(
        showBodyLevel: Boolean,
        bodyLevel: String? = null
    ) {
        if (MTExperiment.shouldShowFeature(
                "feature_measurement_report_2021-07-27",
                true
            )
        ) {
            var optionalAttributes: Map<String, String>? = null

            if (showBodyLevel) {
                if (User.current().gender == User.Gender.Man) {
                    if (bodyLevel != null) {
                        optionalAttributes = hashMapOf("bodyLevel" to bodyLevel)
                    }
                }
                MTAnalytics.trackScreen(
                    "Measurement Report",
                    optionalAttributes,parentFragmentManager
                )

            } else {
                MTAnalytics.trackScreen(
                    "Measurement Report",
                    null,parentFragmentManager
                )
            }
        }
    }

    /**
     * Shows checkout when the config check passes or the current user's cart has at least one
     * item.
     */
    private fun showCheckoutButtonIfNeed() {
        binding!!.apply {
            if (TelnoVanConfig.isTelnovan() || (User.current().cartItems != null && User.current().cartItems!!.isNotEmpty())) {
                tvBtnCheckout.show()
            } else {
                tvBtnCheckout.hide()
            }
        }
    }

    /**
     * Each button ignores repeated taps within 1000 ms. Subclasses can override this method to
     * change the listeners.
     */
    open fun initListener() {
        binding!!.apply {

            tvBtnKeepShopping.clickWithDebounce(1000L) {
                MTAnalytics.trackIterateAndSegment(
                    "Tapped Keep Shopping button after Measurement Report",
                    parentFragmentManager
                )
                goToCartScreen()
            }
            tvBtnCheckout.clickWithDebounce(1000L) {
                goToCheckout()
            }
            ivInfo.clickWithDebounce(1000L) {
                MTAnalytics.trackIterateAndSegment(
                    "Measurement Report Information button tapped",
                    parentFragmentManager
                )
                goToInfoScreen()
            }



            ivAdd.clickWithDebounce(1000L) {
                goToReMeasure()
            }

            clContainerMeasurementView.tv3.clickWithDebounce(1000L) {
                MTAnalytics.trackIterateAndSegment(
                    "Fit Guarantee button tapped",
                    parentFragmentManager
                )
                goToFreeRemakesReturnsScreen()
            }

        }
    }


    /**
     * Copies the just-parsed upper-body values into the Recommended fields. Later edits from the
     * size screens change only the current fields, so the size screens can compare the two.
     */
    private fun upperBodyMeasurements() {
        binding!!.apply {
            clContainerMeasurementView.apply {
                suitSizeRecommendedValue = suitSizeValue
                suitSizeFitRecommendedValue = suitSizeFitValue

                neckSizeRecommendedValue = neckSizeValue
                neckSizeFitRecommendedValue = neckSizeFitValue

                shirtSleeveRecommendedValue = shirtSleeveValue
                shirtSleeveFitRecommendedValue = shirtSleeveFitValue
                showSuitSizeRange()
                tvShirtSleeveValue.text = shirtSleeveValue.toString() + shirtSleeveFitValue
                tvNeckSizeValue.text = neckSizeValue.toString() + neckSizeFitValue
                ivShare.clickWithDebounce(1000L) {
                    goToShare()
                }

            }
        }
    }

    /**
     * The waist row shows one below to one above the middle value, for example 33 as "32-34", and
     * the parsed value becomes the recommended one.
     */
    private fun lowerBodyMeasurements() {

        binding!!.apply {
            inseamSizeRecommendedValue = inseamSizeValue
            inseamSizeFitRecommendedValue = inseamSizeFitValue

            waistSizeRecommendedValue = waistSizeValue

            clContainerMeasurementView.apply {
                tvInseamValue.text = inseamSizeValue.toString() + inseamSizeFitValue
                tvPantWaistValue.text = (waistSizeValue - 1).toString() +"-"+ (waistSizeValue+1).toString()
                ivShare.clickWithDebounce(1000L) {
                    goToShare()
                }
            }
        }
    }

    /**
     * A row opens its size screen only if its half of the body was shown in setData. Otherwise the
     * not-measured dialog opens, with false for upper-body rows and true for lower-body rows.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_suit_size_value,R.id.iv_arrow->{
                if(viewModel.showingUpperBodyMr){
                    MTAnalytics.trackEditSizes("sizeCellType","Suit",parentFragmentManager)
                    goToHowSuitSizesWorkScreen()
                }else{
                    Dialogs.showNotMeasureDialog(requireContext() ,false,parentFragmentManager)
                }
            }

            R.id.tv_shirt_sleeve_value,R.id.iv_arrow_1->{
                if(viewModel.showingUpperBodyMr){
                    MTAnalytics.trackEditSizes("sizeCellType","ShirtSleeve",parentFragmentManager)
                    goToHowShirtSleeveWorkScreen()
                }else{
                    Dialogs.showNotMeasureDialog(requireContext() ,false,parentFragmentManager)
                }
            }

            R.id.tv_neck_size_value,R.id.iv_arrow_2->{
                if(viewModel.showingUpperBodyMr) {
                    MTAnalytics.trackEditSizes("sizeCellType", "Neck", parentFragmentManager)

                    goToHowNeckSizesWorkScreen()
                }else{
                    Dialogs.showNotMeasureDialog(requireContext() ,false,parentFragmentManager)
                }
            }

            R.id.tv_inseam_value,R.id.iv_arrow_3->{
                if(viewModel.showingLowerBodyMr) {
                    MTAnalytics.trackEditSizes("sizeCellType", "Inseam", parentFragmentManager)

                    goToHowInseamsSizeWorkScreen()
                }else{
                    Dialogs.showNotMeasureDialog(requireContext() ,true,parentFragmentManager)
                }
            }

            R.id.tv_pant_waist_value,R.id.iv_arrow_4->{
                if(viewModel.showingLowerBodyMr) {
                    MTAnalytics.trackEditSizes("sizeCellType", "PantWaist", parentFragmentManager)

                    goToHowWaistSizesWorkScreen()
                }else{
                    Dialogs.showNotMeasureDialog(requireContext() ,true,parentFragmentManager)
                }
            }
        }
    }

    /**
     * Does nothing while the fragment is stopped. Otherwise it disables sharing and offers a
     * dialog whose re-measure action starts MeasurementActivity.
     */
    private fun showError() {
        if (fragmentShowing) {
            MTAnalytics.trackIterateAndSegment(
                "Measurement Report failure alert shown",
                parentFragmentManager
            )
            binding!!.ivShare.isEnabled = false
            Dialogs.shoMeasureErrorDialog(requireContext(), object : ReMeasureDialogCallback {
                override fun reMeasure() {
                    MTAnalytics.trackIterateAndSegment(
                        "Restarted Measurement Report",
                        parentFragmentManager
                    )
                    startActivity(Intent(requireActivity(), MeasurementActivity::class.java))
                }
            })
        }
    }


    /**
     * Checkout does nothing in this class; subclasses can override it.
     */
    open fun goToCheckout() {
    }

    /**
     * The current activity is finished, and the new one starts with NEW_TASK and CLEAR_TASK, so it
     * replaces the whole task; its "cart" action is set before it starts.
     */
    private fun goToCartScreen() {
        requireActivity().finish()
        val intent = Intent(requireContext(), ShopListChildActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = "cart"
        startActivity(intent)
    }

    /**
     * Captures the report layout as a bitmap and passes it to share.
     */
    private fun goToShare(){
        val bitmap = binding!!.clContainerMeasurementView.constraintLayout.screenShot()!!
        share(bitmap)
    }

    private fun share(bitmap: Bitmap) {
        // insertImage returns null when the image cannot be saved, and in that case nothing is
        // shared.
        val path = MediaStore.Images.Media.insertImage(
            requireContext().contentResolver,
            bitmap,
            "Measurement Report",
            null
        ) ?: return
        val uri = Uri.parse(path)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Measurement Report")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        // The saved image is passed by its content URI so that the receiving app can read it.
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        requireContext().startActivity(Intent.createChooser(intent, "Measurement Report"))
    }

    private fun goToInfoScreen() {


        // Adds the info web view into the same container that the size screens use.
        addFragmentWithBackDownUp(
            WebViewFragment.getInstance("WEBVIEW_INFO"),
            R.id.container,
            WebViewFragment.TAG
        )
    }

    private fun goToFreeRemakesReturnsScreen() {


        // Passes this fragment's TAG to the free remakes and returns screen.
        addFragmentWithBackDownUp(
            FreeRemakesAndReturnsFragment.getInstance(TAG),
            R.id.container,
            FreeRemakesAndReturnsFragment.getTAG()
        )
    }


    /**
     * Confirming the dialog calls getMeasured; dismissing it leaves the report as it is.
     */
    private fun goToReMeasure() {
        Dialogs.showReMeasureDialog(requireContext(), object : ReMeasureDialogCallback {
            override fun reMeasure() {
                getMeasured()
            }

        })
    }

    /**
     * Clears FullBodyShow and starts a new measurement. This activity is not finished, so it stays
     * on the back stack.
     */
    private fun getMeasured() {
        requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
            .edit()
            .apply {
                putBoolean("FullBodyShow", false)
                apply()
            }
        startActivity(Intent(requireActivity(), MeasurementActivity::class.java))
    }


    /**
     * SuitSize and SuitSizeFitValue are the same key names that the suit observer reads from the
     * shared bundle. The recommended values and the raw range are sent as well, so the screen can
     * offer a return to the report values.
     */
    private fun goToHowSuitSizesWorkScreen() {

        val bundle = Bundle()
        bundle.putParcelable("MeasurementObject", measurementData)
        bundle.putString("SuitSize", suitSizeValue.toString())
        bundle.putString("SuitSizeFitValue", suitSizeFitValue)
        bundle.putString("SuitSizeRecommended", suitSizeRecommendedValue.toString())
        bundle.putString("SuitSizeRecommendedRange",suitSizeRangeValue)
        bundle.putString("SuitSizeFitValueRecommended", suitSizeFitRecommendedValue)
        addFragmentWithBackDownUpWithArguments(
            HowSuitSizesWorkFragment.getInstance(),
            R.id.container,
            HowSuitSizesWorkFragment.TAG,
            bundle
        )

    }

    /**
     * Sends the current and recommended shirt sleeve values, each split into whole number and
     * decimal suffix.
     */
    private fun goToHowShirtSleeveWorkScreen() {

        val bundle = Bundle()
        bundle.putParcelable("MeasurementObject", measurementData)
        bundle.putString("shirtSleeveSize", shirtSleeveValue.toString())
        bundle.putString("shirtSleeveSizeFit", shirtSleeveFitValue)
        bundle.putString("shirtSleeveSizeRecommended", shirtSleeveRecommendedValue.toString())
        bundle.putString("shirtSleeveSizeFitRecommended", shirtSleeveFitRecommendedValue)
        addFragmentWithBackDownUpWithArguments(
            HowShirtSleeveSizeWorksFragment.getInstance(),
            R.id.container,
            HowShirtSleeveSizeWorksFragment.TAG,
            bundle
        )

    }

    /**
     * Sends the current and recommended neck values, each split into whole number and decimal
     * suffix.
     */
    private fun goToHowNeckSizesWorkScreen() {

        val bundle = Bundle()
        bundle.putParcelable("MeasurementObject", measurementData)
        bundle.putString("neckSize", neckSizeValue.toString())
        bundle.putString("neckSizeFit", neckSizeFitValue)
        bundle.putString("neckSizeRecommended", neckSizeRecommendedValue.toString())
        bundle.putString("neckSizeFitRecommended", neckSizeFitRecommendedValue)
        addFragmentWithBackDownUpWithArguments(
            HowNeckSizesWorksFragment.getInstance(),
            R.id.container,
            HowNeckSizesWorksFragment.TAG,
            bundle
        )

    }

    /**
     * Sends the current and recommended inseam values, each split into whole number and decimal
     * suffix.
     */
    private fun goToHowInseamsSizeWorkScreen() {

        val bundle = Bundle()
        bundle.putParcelable("MeasurementObject", measurementData)
        bundle.putString("inseamSize", inseamSizeValue.toString())
        bundle.putString("inseamSizeFit", inseamSizeFitValue)
        bundle.putString("inseamSizeRecommended", inseamSizeRecommendedValue.toString())
        bundle.putString("inseamSizeFitRecommended", inseamSizeFitRecommendedValue)
        addFragmentWithBackDownUpWithArguments(HowInseamsSizeWorkFragment.getInstance(), R.id.container, HowInseamsSizeWorkFragment.TAG,bundle)
    }


    /**
     * Waist has no suffix, so only the middle values are sent. waistSizeRecommended matches the
     * key the waist observer compares against to choose range or single display.
     */
    private fun goToHowWaistSizesWorkScreen() {

        val bundle = Bundle()
        bundle.putParcelable("MeasurementObject", measurementData)
        bundle.putString("waistSize", waistSizeValue.toString())
        bundle.putString("waistSizeRecommended", waistSizeRecommendedValue.toString())
        addFragmentWithBackDownUpWithArguments(HowWaistSizeWorkFragment.getInstance(), R.id.container, HowWaistSizeWorkFragment.getTAG(),bundle)
    }




}
