/*
 * Shows a partner user's measurement report in one of two layouts, a men's container or a women's
 * container chosen by the current user's gender, and lets the user share it, re-measure, open
 * per-size screens or continue to partner onboarding. On resume it either shows an error state or,
 * when online, asks PartnerMeasurementViewModel for the report. LiveData observers hand the result
 * to parsers that split each size string into an integer part and a suffix held in fields. Those
 * fields fill the text views and the Bundles sent to the size screens. Edits made there come back
 * as flags plus values on the activity-scoped MeasurementActivityChildViewModel.
 */
package com.telnovan.android.ui.features.partnermeasurement

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.telnovan.android.R
import com.telnovan.android.data.model.MTHandoffLinkData
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.adapter.YourBrandSizesItem
import com.telnovan.android.data.model.convertDate
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.parse.Partner
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.databinding.FragmentPartnerMeasurementBinding
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.activity.measurement.MeasurementActivity
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.clickWithDebounce
import com.telnovan.android.ui.common.extensions.view.disabled
import com.telnovan.android.ui.common.extensions.view.enable
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.brandsizes.YourBrandSizesWomenFragment
import com.telnovan.android.ui.features.bust.BustFragment
import com.telnovan.android.ui.features.hip.HipFragment
import com.telnovan.android.ui.features.how_sizes_work.HowInseamsSizeWorkFragment
import com.telnovan.android.ui.features.how_sizes_work.HowNeckSizesWorksFragment
import com.telnovan.android.ui.features.how_sizes_work.HowShirtSleeveSizeWorksFragment
import com.telnovan.android.ui.features.how_sizes_work.HowSuitSizesWorkFragment
import com.telnovan.android.ui.features.how_sizes_work.HowWaistSizeWorkFragment
import com.telnovan.android.ui.features.inseam.InseamFragment
import com.telnovan.android.ui.features.measurements.BestFittingBrandSizesAdapter
import com.telnovan.android.ui.features.partneronboaording.PartnerOnboardingDecidedFragment
import com.telnovan.android.ui.features.waist.WaistFragment
import com.telnovan.android.ui.features.webview.WebViewFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.custom.ReMeasureDialogCallback
import com.telnovan.android.util.isNull
import com.telnovan.android.util.network.isNetworkAvailable
import com.telnovan.android.util.screenShot
import com.telnovan.android.util.uiutil.Dialogs
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Child screens are added into R.id.main_fragment_container. Nearly every field below is written
 * by a parser (setDataMen, seRecommendedValue, setWomanData, setWomanRecommendedValue or an
 * observer) and read by display or navigation code, so parsers must run before readers. The
 * showingMR gate enforces that order for the size-cell clicks.
 */
class PartnerMeasurementFragment : BaseFragment(R.layout.fragment_partner_measurement) {

    companion object {
        /**
         * Each call builds a new fragment with no arguments. All of its state comes from the view
         * models, the M_TAILOR_PREFS shared preferences and the host activity's intent action.
         */
        fun getInstance(): PartnerMeasurementFragment = PartnerMeasurementFragment()

        /**
         * Holds the string form of the companion object's class rather than the fragment's class.
         * Being a var, it can be reassigned at runtime.
         */
        var TAG = Companion::class.toString()
        const val MEASUREMENT = "measurement"
    }

    /**
     * Scoped to this fragment, so a recreated fragment gets a fresh instance unless the same owner
     * is kept.
     */
    private val viewModel: PartnerMeasurementViewModel by viewModel()
    /**
     * Obtained from the host activity's view model store, so other fragments in the activity that
     * also use sharedViewModel reach the same instance. That is how edited sizes, refresh requests
     * and brand-size lists move between this report and the screens it opens.
     */
    private val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()
    private var _binding: FragmentPartnerMeasurementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The !! throws a NullPointerException on
     * any access outside that window, for example from a callback that fires after the view is
     * gone.
     */
    private val binding get() = _binding!!
    private lateinit var measurementData: Measurement
    /**
     * Set true in onResume and false in onPause and onStop. showError reads it so the failure
     * dialog appears only while the fragment is in the foreground.
     */
    private var fragmentShowing: Boolean = true

    private lateinit var handoffData: MTHandoffLinkData

    private lateinit var partner: Partner
    /**
     * Chooses how the suit cell is shown. When true, showSuitSizeRange prints the raw range text
     * in suitSizeRangeValue; when false, it prints the number plus the fit letter. setDataMen sets
     * it false when the user has an edited suit value, and the suit observer copies it from the
     * shared bundle.
     */
    private var showRange = true

    //Suit Size
    private var suitSizeValue: Int = 0
    /**
     * Recommended values hold the measured figures only, never the user's edits. They are sent
     * with the current values to each size screen so both can be shown side by side.
     */
    private var suitSizeRecommendedValue: Int = 0
    private lateinit var suitSizeFitValue: String
    private lateinit var suitSizeFitRecommendedValue: String
    /**
     * The unparsed suit value, for example "40R-42R". It is shown as is when showRange is true and
     * sent as SuitSizeRecommendedRange.
     */
    private lateinit var suitSizeRangeValue: String

    //Neck Size
    private var neckSizeValue: Int = 0
    /**
     * Fit strings in this block hold the fractional suffix including its dot, for example ".5", or
     * an empty string when the size has no dot.
     */
    private lateinit var neckSizeFitValue: String
    private var neckSizeRecommendedValue: Int = 0
    private lateinit var neckSizeFitRecommendedValue: String

    //Shirt Sleeve Size
    private var shirtSleeveValue: Int = 0
    private lateinit var shirtSleeveFitValue: String
    private var shirtSleeveRecommendedValue: Int = 0
    private lateinit var shirtSleeveFitRecommendedValue: String

    //InSeam Size
    private var inseamSizeValue: Int = 0
    private lateinit var inseamSizeFitValue: String
    private var inseamSizeRecommendedValue: Int = 0
    private lateinit var inseamSizeFitRecommendedValue: String

    //waist Size
    private var waistSizeValue: Int = 1
    /**
     * Both waist values start equal at 1. They are only compared after setDataMen and
     * seRecommendedValue have replaced them.
     */
    private var waistSizeRecommendedValue: Int = 1

    //adapter of rv
    val adapter by lazy {
        // Created on first use. initRecyclerView attaches it to the women's brand-size
        // RecyclerView, and its data is replaced whenever bestBrandSizesList is rebuilt.
        BestFittingBrandSizesAdapter()
    }
    /**
     * False until setMeasurementData has filled the fields for the current gender. Every size-cell
     * handler checks it, so taps before the report loads do nothing. Once true it is never reset
     * here.
     */
    private var showingMR:Boolean=false
    /**
     * The women's fields mirror the men's layout: a whole-number value, its dotted suffix, and the
     * measured (recommended) counterparts.
     */
    private var womanBodyBustSizeValue: Int = 0
    private lateinit var womanBodyBustSizeFitValue: String
    private var womanBodyBustSizeRecommendedValue: Int = 0
    private lateinit var womanBodyBustSizeFitRecommendedValue: String

    //hip
    private var womanBodyHipSizeValue: Int = 0
    private lateinit var womanBodyHipFitSizeValue: String
    private var womanBodyHipSizeRecommendedValue: Int = 0
    private lateinit var womanBodyHipSizeFitRecommendedValue: String

    //inseam
    private var womanBodyInseamSizeValue: Int = 0
    private lateinit var womanBodyInseamSizeFitValue: String
    private var womanBodyInseamSizeRecommendedValue: Int = 0
    private lateinit var womanBodyInseamSizeFitRecommendedValue: String

    //waist
    private var womanBodyWaistSizeValue: Int = 0
    private lateinit var womanBodyWaistSizeFitValue: String
    private var womanBodyWaistSizeRecommendedValue: Int = 0
    private lateinit var womanBodyWaistSizeFitRecommendedValue: String

    //Woman brand sizes by category
    private var brandSizesDressesList: ArrayList<WomanBrandSizes> = ArrayList()
    private var brandSizesTopsList: ArrayList<WomanBrandSizes> = ArrayList()
    private var brandSizesBottomsList: ArrayList<WomanBrandSizes> = ArrayList()
    /**
     * Rows for the brand-size adapter. The same list object is handed to the adapter in
     * initRecyclerView, cleared and refilled by setDataToAdapter or createEmptyBrandSizes, and
     * then reassigned to adapter.data.
     */
    var bestBrandSizesList =
        ArrayList<YourBrandSizesItem>()

    /**
     * Wires the top-level buttons. It runs from onViewCreated before any data arrives, which is
     * why the share button starts disabled here.
     */
    private fun initListener() {
        // An empty listener makes the root clickable, so taps on empty areas are consumed by it
        // instead of passing to views behind the fragment.
        binding.clPartnerMeasurement.setOnClickListener {}

        with(binding) {
            //share button click from MR
            ivShare.disabled()
            ivShare.clickWithDebounce {
                MTAnalytics.trackIterateAndSegment(
                    "Measurement Report Share button tapped",parentFragmentManager
                )
                // Sharing needs both a visible report container and a loaded measurement object
                // for the user's gender. Otherwise the tap is only tracked.
                if(User.current().gender == User.Gender.Woman){
                    if(clContainerMeasurementWomenView.constraintLayout.visibility==View.VISIBLE && viewModel.womanMeasurementObject!=null){
                        goToShare()
                    }
                }else {
                    if (clContainerMeasurementView.constraintLayout.visibility==View.VISIBLE && viewModel.measurementObject != null) {
                        goToShare()
                    }
                }
            }
            //continue button
            tvBtnContinue.clickWithDebounce(1_000L) {
                MTAnalytics.trackIterateAndSegment(
                    "Tapped Continue button after Measurement Report",parentFragmentManager
                )
                // goToOnboarding pops this fragment before building the onboarding screen from
                // shared preferences.
                goToOnboarding()
            }
            //Info (i) button click
            ivInfo.clickWithDebounce(1_000L) {
                MTAnalytics.trackIterateAndSegment("Measurement Report Information button tapped",parentFragmentManager)
                goToInfoScreen()
            }
            //ADD button click from MR screen
            ivAdd.clickWithDebounce(1_000L) {
                // Asks for confirmation first; only a confirmed dialog starts a new measurement.
                goToReMeasure()
            }
        }
    }

    /**
     * Null messages are ignored. "NO_INTERNET" opens the host's no-internet screen, and any other
     * text triggers syncUser. The report observer only passes the "Invalid session token" message
     * here.
     */
    private fun errorMessageDialog(msg: String?) {
        if (msg != null) {
            // Both branches cast the host to ShopListActivity, so this path requires the fragment
            // to be hosted by that activity; any other host raises a ClassCastException.
            if (msg == "NO_INTERNET") {
                (requireActivity() as ShopListActivity).openNoInternetScreen()
            } else {
                (requireActivity() as ShopListActivity).syncUser()
            }
        }
    }

    /**
     * Attaches the adapter before setObserver runs, so brand sizes that arrive later only need
     * adapter.data replaced.
     */
    private fun initRecyclerView() {
        with(binding) {
            adapter.data = bestBrandSizesList
            adapter.context = requireContext()
            clContainerMeasurementWomenView.rvBrandSizes.adapter = adapter
        }
    }

    /**
     * A non-null report is applied, and the screen is tracked with the bodyLevel property where
     * trackScreen allows it. Null values are ignored.
     */
    fun onMeasurementObserved(data: Any?) {
        Timber.d("")
        if (data != null) {
            setMeasurementData(data)
            trackScreen(true)
        }
    }

    /**
     * Only an Int equal to 0 matches. Null and any other value are ignored, and no UI changes
     * here; only the screen view without body level is tracked.
     */
    fun onZeroResultObserved(result: Any?) {
        //if measurement is not getted
        Timber.d("")
        if (result == 0) {
            trackScreen(false)
        }
    }

    /**
     * Brand sizes are used only in the women's flow. The value is cast unchecked to a list of
     * WomanBrandSizes, so a list of another element type fails only when its elements are read.
     */
    fun onBrandSizesObserved(data: Any?) {
        if(data!=null){
            if (viewModel.gender == User.Gender.Woman){
                Timber.tag("zzzz")
                Timber.d("")
                setBrandSizesData(data as ArrayList<WomanBrandSizes>)
            }
        }
    }

    /**
     * Reads the movie upload object from SessionStore but only logs whether it is present. The
     * real work is the remote report request.
     */
    private fun getUploadID() = with(viewModel) {
        Timber.d("")
        val movieUploadObject = SessionStore.get().movieUploadObject
        Timber.d("")
        if (movieUploadObject.isPresent) {
            Timber.d("")
        }
        // launchWhenStarted suspends the block until the view model's owner is at least STARTED.
        // From onResume the request therefore runs at once, and each resume or refresh launches a
        // new request.
        lifecycleScope.launchWhenStarted {
            getRequestMeasurementReportDataRemote()
        }
    }

    /**
     * Gives the value text and the arrow of each men's size row the same outcome. Called from
     * setDataMen, so the listeners exist only after men's data has been parsed.
     */
    private fun setMeasurmenstsClick() {
        with(binding.clContainerMeasurementView) {
            tvSuitSizeValue.setOnClickListener {
                onSuitClick(tvSuitSizeValue)
            }
            ivArrow.setOnClickListener {
                onSuitInfoClick(ivArrow)
            }
            tvShirtSleeveValue.setOnClickListener {
                onShirtSleeveValueClick(tvShirtSleeveValue)
            }
            ivArrow1.setOnClickListener {
                onShirtSleeveInfoClick(ivArrow1)
            }
            tvNeckSizeValue.setOnClickListener {
                onNeckSizeClick(tvNeckSizeValue)
            }
            ivArrow2.setOnClickListener {
                onNeckInfoClick(ivArrow2)
            }
            tvInseamValue.setOnClickListener {
                onInseamSizeClick(tvInseamValue)
            }
            ivArrow3.setOnClickListener {
                onInseamInfoClick(ivArrow3)
            }
            tvPantWaistValue.setOnClickListener {
                onPantWaistClick(tvPantWaistValue)
            }
            ivArrow4.setOnClickListener {
                onPantWaistRowClick(ivArrow4)
            }

        }
    }

    /**
     * Ignored entirely while the activity intent carries OPENED_AFTER_NO_MEASUREMENT_PARTNER,
     * because onResume has put up the error state for that case. The cast follows
     * viewModel.gender, so the LiveData must deliver a WomanMeasurement for women and a
     * Measurement otherwise.
     */
    private fun setMeasurementData(data: Any?) {
        if (requireActivity().intent.action != "OPENED_AFTER_NO_MEASUREMENT_PARTNER") {
            Timber.d("")
            if(viewModel.gender == User.Gender.Woman) {
                viewModel.womanMeasurementObject = data as WomanMeasurement
            }
            else{
                viewModel.measurementObject = data as Measurement
            }
            // Copies the instaId to the shared view model so the other fragments in the activity
            // can read it.
            sharedViewModel.instaID=viewModel.instaId
            Timber.d("")
            // An empty instaId is not written, so a previously saved value in M_TAILOR_PREFS stays
            // in place. apply() writes to disk asynchronously.
            if (viewModel.instaId.isNotEmpty()) {
                val editor = requireActivity().getSharedPreferences(
                    "M_TAILOR_PREFS",
                    Context.MODE_PRIVATE
                ).edit()
                editor.putString("instaId", viewModel.instaId)
                editor.apply()
            }
            if (viewModel.gender == User.Gender.Woman){
                setWomanData(data=data as WomanMeasurement)
            }
            else {
                setDataMen(data as Measurement)
            }
            // Set only after the gender-specific parser has filled the lateinit fit strings, so
            // the click handlers that read them cannot hit an uninitialized property.
            showingMR=true
            // Runs last, after the fields and views have been filled from data.
            viewModel.setLiveDataNull()
        }
    }

    /**
     * Every size-cell handler below follows the same pattern: do nothing until showingMR is true,
     * record an edit-sizes event with the cell type, then open the matching explanation screen.
     * The value and arrow handlers of one row are identical.
     */
    fun onSuitClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "Suit",parentFragmentManager)
            goToHowSuitSizesWorkScreen()
        }
    }

    fun onSuitInfoClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "Suit",parentFragmentManager)
            goToHowSuitSizesWorkScreen()
        }
    }

    fun onShirtSleeveValueClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "ShirtSleeve",parentFragmentManager)
            goToHowShirtSleeveWorkScreen()
        }
    }

    fun onShirtSleeveInfoClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "ShirtSleeve",parentFragmentManager)
            goToHowShirtSleeveWorkScreen()
        }
    }

    private fun onNeckSizeClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "Neck",parentFragmentManager)
            goToHowNeckSizesWorkScreen()
        }
    }

    fun onNeckInfoClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "Neck",parentFragmentManager)
            goToHowNeckSizesWorkScreen()
        }
    }

    fun onInseamSizeClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "Inseam",parentFragmentManager)
            goToHowInseamsSizeWorkScreen()
        }
    }

    fun onInseamInfoClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "Inseam",parentFragmentManager)
            goToHowInseamsSizeWorkScreen()
        }
    }

    fun onPantWaistClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "PantWaist",parentFragmentManager)
            goToHowWaistSizesWorkScreen()
        }
    }

    fun onPantWaistRowClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "PantWaist",parentFragmentManager)
            goToHowWaistSizesWorkScreen()
        }
    }

    /**
     * Inflates its own binding instead of relying on the layout id passed to BaseFragment, and
     * returns the binding's root as the fragment view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("")
        _binding = FragmentPartnerMeasurementBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the binding reference so the fragment does not hold the destroyed view hierarchy. Any
     * binding access after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Clears one-shot intent actions. After the first pause, a later onResume takes the normal
     * loading path instead of repeating the no-measurement error.
     */
    override fun onPause() {
        super.onPause()
        fragmentShowing = false
        if (requireActivity().intent.action == "AFTER_MEASUREMENT_BACK_ERROR_MR" || requireActivity().intent.action == "OPENED_AFTER_NO_MEASUREMENT_PARTNER") {
            requireActivity().intent.action = ""
        }
    }

    /**
     * Runs on every return to the foreground. With OPENED_AFTER_NO_MEASUREMENT_PARTNER it shows
     * the error state without a request; otherwise it requests the report again, so returning from
     * a child screen or from the measurement activity reloads it.
     */
    override fun onResume() {
        super.onResume()
        fragmentShowing = true
        if (requireActivity().intent.action == "OPENED_AFTER_NO_MEASUREMENT_PARTNER") {
            showDefaultWithError()
            trackScreen(false)
        } else {
            showNotEmptyUI()
        }
    }

    /**
     * The isAdded check avoids requireContext on a detached fragment. Offline, it tracks the
     * screen without body level and closes the loading dialog that onViewCreated opened, leaving
     * the report empty.
     */
    private fun showNotEmptyUI() {
        viewModel
        if (isAdded) {
            if (requireContext().isNetworkAvailable()) {
                getUploadID()
            } else {
                trackScreen(false)
                closeLoadingDialog()
            }
        }
    }

    /**
     * Women also get the default brand-size rows, so the card is not empty behind the error
     * dialog.
     */
    private fun showDefaultWithError() {
        closeLoadingDialog()
        if(User.current().gender == User.Gender.Woman){
            createEmptyBrandSizes()
        }
        showError()
    }

    /**
     * Also cleared here in case the fragment stops without a matching onPause path having shown
     * the dialog.
     */
    override fun onStop() {
        super.onStop()
        fragmentShowing = false
    }

    /**
     * Order matters. Listeners disable share before anything loads, setViews picks the container
     * by gender, the loading dialog opens before any observer can close it, and the adapter is
     * attached before brand sizes can arrive. setupUIData then sets the men's promotional text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        setViews()
        showLoadingDialog()
        initRecyclerView()
        setObserver()
        setupUIData()
    }

    /**
     * All observers use viewLifecycleOwner, so they detach in onDestroyView and reattach on the
     * next view. Each shared flag is posted back to false after use, so a re-observed true value
     * is not applied twice.
     */
    private fun setObserver() {
        viewModel.measurement.observe(viewLifecycleOwner) { data ->
            onMeasurementObserved(data)
        }
        viewModel.measurementNotGetted.observe(viewLifecycleOwner) {
            onZeroResultObserved(it)
        }
        // The suit observer expects SuitSize, SuitSizeFitValue and SuitSizeShowRange in
        // sharedViewModel.bundle whenever suitSizeUpdated is true. A null flag throws on !!, and a
        // missing or non-numeric SuitSize fails toInt().
        sharedViewModel.suitSizeUpdated.observe(viewLifecycleOwner) { suitSize->
            if(suitSize!!){
                suitSizeValue=sharedViewModel.bundle["SuitSize"].toString().trim().toInt()
                suitSizeFitValue=sharedViewModel.bundle["SuitSizeFitValue"].toString()
                // The cast requires a Boolean under SuitSizeShowRange; a missing key yields null
                // and the cast fails.
                showRange= sharedViewModel.bundle["SuitSizeShowRange"] as Boolean
                showSuitSizeRange()
                // postValue delivers the false asynchronously on the main thread, so the observer
                // runs once more with false and skips its body.
                sharedViewModel.suitSizeUpdated.postValue(false)
            }
        }
        sharedViewModel.shirtSleeveSizeUpdated.observe(viewLifecycleOwner) { shirtSleeveSize->
            if(shirtSleeveSize!!){
                shirtSleeveValue=sharedViewModel.bundle["shirtSleeveSize"].toString().trim().toInt()
                shirtSleeveFitValue=sharedViewModel.bundle["shirtSleeveSizeFit"].toString()
                binding.clContainerMeasurementView.tvShirtSleeveValue.text="$shirtSleeveValue$shirtSleeveFitValue"
                sharedViewModel.shirtSleeveSizeUpdated.postValue(false)
            }
        }
        sharedViewModel.neckSizeUpdated.observe(viewLifecycleOwner) { neckSize->
            if(neckSize!!){
                neckSizeValue=sharedViewModel.bundle["neckSize"].toString().trim().toInt()
                neckSizeFitValue=sharedViewModel.bundle["neckSizeFit"].toString()
                binding.clContainerMeasurementView.tvNeckSizeValue.text="$neckSizeValue$neckSizeFitValue"
                sharedViewModel.neckSizeUpdated.postValue(false)
            }
        }
        sharedViewModel.inseamSizeUpdated.observe(viewLifecycleOwner) { inseamSize->
            if(inseamSize!!){
                inseamSizeValue=sharedViewModel.bundle["inseamSize"].toString().trim().toInt()
                inseamSizeFitValue=sharedViewModel.bundle["inseamSizeFit"].toString()
                binding.clContainerMeasurementView.tvInseamValue.text="$inseamSizeValue$inseamSizeFitValue"
                sharedViewModel.inseamSizeUpdated.postValue(false)
            }
        }
        sharedViewModel.waistSizeUpdated.observe(viewLifecycleOwner) { waistSize->
            if(waistSize!!){
                waistSizeValue=sharedViewModel.bundle["waistSize"].toString().trim().toInt()
                val recommendedWaistSize=sharedViewModel.bundle["waistSizeRecommended"].toString().trim().toInt()
                // Re-creates the range text only when the chosen waist equals the measured one.
                // For example, waistSize 33 with waistSizeRecommended 33 shows "32-34", while 34
                // against 33 shows "34".
                if(waistSizeValue==recommendedWaistSize) {
                    binding.clContainerMeasurementView.tvPantWaistValue.text =
                        "${waistSizeValue - 1}-${waistSizeValue + 1}"
                }else{
                    binding.clContainerMeasurementView.tvPantWaistValue.text =
                        "$waistSizeValue"
                }
                sharedViewModel.waistSizeUpdated.postValue(false)
            }
        }
        // Handles only the LOADING and ERROR states. Successful data reaches the screen through
        // viewModel.measurement and onMeasurementObserved, which close the loading dialog.
        viewModel.measurementReportLiveData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                if (resource.status == Status.LOADING) {
                    showLoadingDialog()
                } else if (resource.status == Status.ERROR) {
                    closeLoadingDialog()
                    Timber.d("")
                    Timber.d("")
                    // Only this exact message goes to errorMessageDialog, which resyncs the user.
                    // Every other error, including a null message, shows the re-measure error
                    // dialog.
                    if (resource.message.equals("Invalid session token")) {
                        errorMessageDialog(resource.message)

                    } else {
                        showError()
                    }
                }
            }
        }
        // Any non-null refresh value reloads the report.
        sharedViewModel.refreshMeasurement.observe(viewLifecycleOwner) { onUploadIdObserved(it) }

        viewModel.brandSizes.observe(viewLifecycleOwner) { data ->
            onBrandSizesObserved(data)
        }
        // The women's observers follow the same pattern as the men's ones and append a
        // double-quote character to each value, matching womanFullBodyMeasurements. For example,
        // womanBodyBustSize 36 with fit ".5" shows 36.5".
        sharedViewModel.womanBodyBustSizeUpdated.observe(viewLifecycleOwner){womanBust->
            if(womanBust!!){
                womanBodyBustSizeValue=sharedViewModel.bundle["womanBodyBustSize"].toString().trim().toInt()
                womanBodyBustSizeFitValue=sharedViewModel.bundle["womanBodyBustSizeFit"].toString()
                binding.clContainerMeasurementWomenView.tvBustValue.text="$womanBodyBustSizeValue$womanBodyBustSizeFitValue\""
                sharedViewModel.womanBodyBustSizeUpdated.postValue(false)
            }
        }
        sharedViewModel.womanBodyHipSizeUpdated.observe(viewLifecycleOwner){womanHip->
            if(womanHip!!){
                womanBodyHipSizeValue=sharedViewModel.bundle["womanBodyHipSize"].toString().trim().toInt()
                womanBodyHipFitSizeValue=sharedViewModel.bundle["womanBodyHipSizeFit"].toString()
                binding.clContainerMeasurementWomenView.tvHipSizeValue.text="$womanBodyHipSizeValue$womanBodyHipFitSizeValue\""
                sharedViewModel.womanBodyHipSizeUpdated.postValue(false)
            }
        }
        sharedViewModel.womanBodyInseamSizeUpdated.observe(viewLifecycleOwner){womanInseam->
            if(womanInseam!!){
                womanBodyInseamSizeValue=sharedViewModel.bundle["womanBodyInseamSize"].toString().trim().toInt()
                womanBodyInseamSizeFitValue=sharedViewModel.bundle["womanBodyInseamSizeFit"].toString()
                binding.clContainerMeasurementWomenView.tvInseamValue.text="$womanBodyInseamSizeValue$womanBodyInseamSizeFitValue\""
                sharedViewModel.womanBodyInseamSizeUpdated.postValue(false)
            }
        }
        sharedViewModel.womanBodyWaistSizeUpdated.observe(viewLifecycleOwner){womanWaist->
            if(womanWaist!!){
                womanBodyWaistSizeValue=sharedViewModel.bundle["womanBodyWaistSize"].toString().trim().toInt()
                womanBodyWaistSizeFitValue=sharedViewModel.bundle["womanBodyWaistSizeFit"].toString()
                binding.clContainerMeasurementWomenView.tvWaistValue.text="$womanBodyWaistSizeValue$womanBodyWaistSizeFitValue\""
                sharedViewModel.womanBodyWaistSizeUpdated.postValue(false)
            }
        }
    }

    /**
     * Both true and false trigger a reload, since only null is filtered out.
     */
    fun onUploadIdObserved(refresh: Boolean?) {
        if (refresh != null) {
            Timber.tag("zzzz")
            Timber.d("")
            getUploadID()
        }
    }

    /**
     * Needs suitSizeRangeValue initialized when showRange is true, which setDataMen and
     * seRecommendedValue guarantee before fullBodyMeasurements calls it. For example, unedited
     * "40R-42R" shows that text as is, and an edited "42L" shows 42L.
     */
    private fun showSuitSizeRange() {
        if (showRange.not()) {
            binding.clContainerMeasurementView.tvSuitSizeValue.text =
                "$suitSizeValue$suitSizeFitValue"
        } else {
            binding.clContainerMeasurementView.tvSuitSizeValue.text = suitSizeRangeValue
        }
    }

    /**
     * Changes only the men's container; these texts are set even when the women's container is the
     * one visible.
     */
    private fun setupUIData() {
        with(binding.clContainerMeasurementView) {
            tvDontSettleForTheRack.text = getString(R.string.dont_settle_for_the_rack_package)
            tv2.text = getString(R.string.onboarding_apparel_package_desc_new)
            tv3.hide()
            tv4.hide()
        }
    }

    /**
     * Picks the container from User.current() rather than viewModel.gender, and hides the date
     * until showWithMeasurementUI has one to show.
     */
    private fun setViews() {
        with(binding) {
            if (User.current().gender == User.Gender.Woman) {
                clContainerMeasurementWomenView.tvMeasurementReportTitle.text =
                    getString(R.string.measurement_report_title_partner, viewModel.firstName, viewModel.lastName)
                clContainerMeasurementWomenView.tvMeasurementReportDate.hide()
                clContainerMeasurementView.root.visibility = View.GONE
                clContainerMeasurementWomenView.root.visibility = View.VISIBLE
            } else {
                clContainerMeasurementView.tvMeasurementReportTitle.text =
                    getString(R.string.measurement_report_title_partner, viewModel.firstName, viewModel.lastName)
                clContainerMeasurementView.tvMeasurementReportDate.hide()
                clContainerMeasurementView.root.visibility = View.VISIBLE
                clContainerMeasurementWomenView.root.visibility = View.GONE
            }
        }
    }

    /**
     * getMeasured runs only from the dialog's reMeasure callback.
     */
    private fun goToReMeasure() {
        Dialogs.showReMeasureDialog(
            requireContext(),
            object : ReMeasureDialogCallback {
                override fun reMeasure() {
                    getMeasured()
                }
            }
        )
    }

    /**
     * The WEBVIEW_INFO argument is passed to WebViewFragment, which decides what content to load.
     */
    private fun goToInfoScreen() {
        addFragmentWithBackDownUp(
            WebViewFragment.getInstance("WEBVIEW_INFO"),
            R.id.main_fragment_container,
            WebViewFragment.TAG,
        )
    }

    /**
     * The flags are written with apply() before MeasurementActivity starts. This fragment stays in
     * place underneath, so its onResume reloads the report when the user returns.
     */
    private fun getMeasured() {
        val editor =
            requireActivity().getSharedPreferences(
                "M_TAILOR_PREFS",
                Context.MODE_PRIVATE
            ).edit()
        editor.putBoolean("FullBodyShow", true)
        editor.putBoolean("OPENED_FROM_MEASUREMENT_PARTNER", true)
        editor.putBoolean("OPENED_FROM_MEASUREMENT_FRAGMENT", false)
        editor.apply()
        val i = Intent(requireActivity(), MeasurementActivity::class.java)
        startActivity(i)
    }

    /**
     * Pops this fragment first. getPartnerAndHandoffData must run before the replace because it
     * initializes the lateinit handoffData and partner that the new fragment receives.
     */
    private fun goToOnboarding() {
        parentFragmentManager.popBackStack()
        getPartnerAndHandoffData()
        replaceFragmentWithBack(
            PartnerOnboardingDecidedFragment.getInstance(
                handoffData,
                partner,
                "POST_MEASUREMENT_HANDOFF",
                "OPENED_FROM_MR"
            ),
            R.id.main_fragment_container,
            PartnerOnboardingDecidedFragment.getTAG(),
        )
    }

    /**
     * Rebuilds the onboarding inputs entirely from M_TAILOR_PREFS. With a default of "", getString
     * returns the stored text or an empty string, so the !! below cannot see null.
     */
    private fun getPartnerAndHandoffData() {
        val sharedPrefs =
            requireActivity().getSharedPreferences(
                "M_TAILOR_PREFS",
                Context.MODE_PRIVATE
            )
        val firstName: String? = sharedPrefs.getString("firstName", "")
        val lastName: String? = sharedPrefs.getString("lastName", "")
        val email: String? = sharedPrefs.getString("email", "")
        var gender: User.Gender = User.Gender.Undecided
        val partnerId: String? = sharedPrefs.getString("partnerId", "")
        val externalId: String? = sharedPrefs.getString("externalId", "")
        val destinationUrl: String? =
            sharedPrefs.getString("destinationUrl", "")

        val userGender: String? = sharedPrefs.getString("gender", "")

        // Only the exact strings "Man" and "Woman" map to a gender; anything else, including a
        // missing key, leaves Undecided.
        when (userGender) {
            "Man" -> {
                gender = User.Gender.Man
            }
            "Woman" -> {
                gender = User.Gender.Woman
            }
        }

        // externalId and destinationUrl are passed as nullable while the other strings are forced
        // non-null.
        handoffData = MTHandoffLinkData(
            firstName = firstName!!,
            lastName = lastName!!,
            email = email!!,
            gender = gender,
            partnerId = partnerId!!,
            externalId = externalId,
            destinationUrl = destinationUrl,
        )

        val frontendName: String? =
            sharedPrefs.getString("frontendName", "")
        val backendName: String? =
            sharedPrefs.getString("backendName", "")
        val unmeasuredUserOnboardingCopy: String? =
            sharedPrefs.getString("unmeasuredUserOnboardingCopy", "")
        val measuredUserHandoffCopy: String? =
            sharedPrefs.getString("measuredUserHandoffCopy", "")
        val productDescription: String? =
            sharedPrefs.getString("productDescription", "")
        val logoImageUrl: String? =
            sharedPrefs.getString("logoImgUrl", "")
        val heroShotImageUrl: String? =
            sharedPrefs.getString("heroShotImgUrl", "")
        val descriptionCopy: String? =
            sharedPrefs.getString("descriptionCopy", "")
        val tileImageUrl: String? =
            sharedPrefs.getString("tileImgUrl", "")
        val referringUrl: String? =
            sharedPrefs.getString("referringUrl", "")

        // A fresh Partner is built on every call; only the ten copy and image fields read above
        // are set.
        partner = Partner()
        partner.setFrontendName(frontendName)
        partner.setBackendName(backendName)
        partner.setUnmeasuredUserOnboardingCopy(unmeasuredUserOnboardingCopy)
        partner.setMeasuredUserHandoffCopy(measuredUserHandoffCopy)
        partner.setDescriptionCopy(descriptionCopy)
        partner.setProductDescription(productDescription)
        partner.setHeroShotImageUrl(heroShotImageUrl)
        partner.setLogoImageUrl(logoImageUrl)
        partner.setTileImageUrl(tileImageUrl)
        partner.setReferringUrl(referringUrl)
    }

    /**
     * Parses each men's size from the user's edited value when present, otherwise from the
     * measured value. It then fills the recommended fields, shows the report, writes the cells and
     * attaches their click handlers. Every numeric part must be plain digits, since each step ends
     * in toInt() and throws NumberFormatException otherwise.
     */
    private fun setDataMen(data: Measurement) {
        with(binding) {
            if(User.current().isLoggedIn) {
                clContainerMeasurementView.tvMeasurementReportTitle.text =
                    getString(R.string.measurement_report_title_partner, viewModel.firstName, viewModel.lastName)
            }
            else{
                clContainerMeasurementView.tvMeasurementReportTitle.text =
                    getString(R.string.measurement_report_title)
            }
            ivShare.enable()
            //suit size
            suitSizeRangeValue = data.suit.value
            // For a range the upper bound is taken, then the fit letter is split off. For example,
            // "40R-42R" gives "42R", then fit R and size 42. Letters are tested in the order S, R,
            // L, so a value containing S always takes the S branch.
            suitSizeValue = if (data.suit.userEditedValue.isNullOrEmpty().not()) {
                showRange = false
                data.suit.userEditedValue.toString()
            } else {
                showRange = true
                data.suit.value
            }.run {
                if (this.contains("-")) {
                    this.split("-")[1].trim()
                } else{
                    this
                }
            }.run {
                if (contains("S")) {
                    suitSizeFitValue = "S"
                    split("S")[0].trim().toInt()
                } else if (contains("R")) {
                    suitSizeFitValue = "R"
                    split("R")[0].trim().toInt()
                } else if (contains("L")) {
                    suitSizeFitValue = "L"
                    split("L")[0].trim().toInt()
                } else {
                    suitSizeFitValue = ""
                    trim().toInt()
                }
            }

            //neck size
            val neckSize = if (data.neck.userEditedValue.isNullOrBlank().not())
                data.neck.userEditedValue.toString() else data.neck.value
            if (neckSize.contains(".")) {
                val strArray = neckSize.split(".")
                neckSizeValue = strArray[0].trim().toInt()
                neckSizeFitValue = "." + strArray[1]
            } else {
                // Takes the same source as neckSize, chosen by the same test, so this equals
                // neckSize.trim().toInt().
                neckSizeValue = if (data.neck.userEditedValue.isNullOrBlank().not())
                    data.neck.userEditedValue!!.trim().toInt() else data.neck.value.trim().toInt()
                neckSizeFitValue = ""
            }
            //shirt sleeve size
            val shirtSleeveSize = if (data.shirtSleeve.userEditedValue.isNullOrBlank().not())
                data.shirtSleeve.userEditedValue.toString()
            else
                data.shirtSleeve.value
            if (shirtSleeveSize.contains(".")) {
                val strArray = shirtSleeveSize.split(".")
                shirtSleeveValue = strArray[0].trim().toInt()
                shirtSleeveFitValue = "." + strArray[1]
            } else {
                shirtSleeveValue = shirtSleeveSize.trim().toInt()
                shirtSleeveFitValue = ""
            }

            //inseam size
            val inseamSize = if (data.inseam.userEditedValue.isNullOrBlank().not())
                data.inseam.userEditedValue.toString()
            else
                data.inseam.value
            if (inseamSize.contains(".")) {
                val strArray = inseamSize.split(".")
                inseamSizeValue = strArray[0].trim().toInt()
                inseamSizeFitValue = "." + strArray[1]
            } else {
                inseamSizeValue = inseamSize.trim().toInt()
                inseamSizeFitValue = ""
            }

            //waist size
            waistSizeValue = (if (data.pantWaist.userEditedValue.isNullOrBlank().not())
                data.pantWaist.userEditedValue.toString() else data.pantWaist.value).run {
                if (contains("-")) {
                    split("-")[0].trim().toInt() + 1
                } else{
                    trim().toInt()
                }
            }
            // Must run before fullBodyMeasurements, because the waist display compares
            // waistSizeValue with waistSizeRecommendedValue, which is set here.
            seRecommendedValue(data)
            showWithMeasurementUI()
            viewModel.bodyLevel
            fullBodyMeasurements()
            setMeasurmenstsClick()
            closeLoadingDialog()
        }
    }


    /**
     * Builds the short card list: the best top, best bottom and best dress where each category has
     * entries, then one view-all row whose count is the remaining checked entries. For example,
     * tops [T1, T2], bottoms [B1], no dresses and 3 checked entries give rows T1, B1 and a
     * view-all row with count 1.
     */
    fun setDataToAdapter(
        checkedList: ArrayList<WomanBrandSizes>
    ) {
        var positionIndex = 0
        bestBrandSizesList.clear()
        if (brandSizesTopsList.isNotEmpty()) {
            //first top
            bestBrandSizesList.add(YourBrandSizesItem(brandSizesTopsList[0], -1))
            positionIndex++
        }
        if (brandSizesBottomsList.isNotEmpty()) {
            //first bottom
            bestBrandSizesList.add(YourBrandSizesItem(brandSizesBottomsList[0], -1))
            positionIndex++
        }
        if (brandSizesDressesList.isNotEmpty()) {
            //first dress
            bestBrandSizesList.add(YourBrandSizesItem(brandSizesDressesList[0], -1))
            positionIndex++
        }
        // The category lists are built from checkedList in setBrandSizesData, and each counted
        // category has at least one entry in it, so the difference is at least 0 there and the
        // view-all row is added.
        if ((checkedList.size - positionIndex) >= 0) {
            //view all view in list
            bestBrandSizesList.add(
                YourBrandSizesItem(
                    null,
                    checkedList.size - positionIndex
                )
            )
        }


        Timber.tag("zzzz")
        Timber.d("")
        adapter.data = bestBrandSizesList
    }

    /**
     * Fills the card with one row each for dress, top and bottom showing "--" and a fit percentage
     * of 0.0, plus a view-all row with count 0. The rows go to the adapter on the next draw of
     * cvSize.
     */
    private fun createEmptyBrandSizes() {
        bestBrandSizesList.clear()
        //first dress
        bestBrandSizesList.add(
            YourBrandSizesItem(
                WomanBrandSizes(
                    "example Co.",
                    "",
                    "",
                    "dressSize",
                    "Dress Size",
                    "--",
                    0.0,
                    "",
                    ""
                ),
                -1
            )
        )
        //first top
        bestBrandSizesList.add(
            YourBrandSizesItem(
                WomanBrandSizes(
                    "example Co.",
                    "",
                    "",
                    "topSize",
                    "Top Size",
                    "--",
                    0.0,
                    "",
                    ""
                ),
                -1
            )
        )

        bestBrandSizesList.add(
            YourBrandSizesItem(
                WomanBrandSizes(
                    "example Co.",
                    "",
                    "",
                    "bottomSize",
                    "Bottom Size",
                    "--",
                    0.0,
                    "",
                    ""
                ),
                -1
            )
        )
        // A null brand with a count marks the view-all row, as in setDataToAdapter.
        bestBrandSizesList.add(
            YourBrandSizesItem(
                null,
                0
            )
        )

        with(binding.clContainerMeasurementWomenView) {
            // Removing the listener inside its first call makes it run once. Returning true lets
            // that frame draw with the adapter data just set.
            cvSize.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        cvSize.viewTreeObserver.removeOnPreDrawListener(this)
                        adapter.data = bestBrandSizesList
                        return true
                    }
                }
            )
        }

    }

    /**
     * Writes the men's cells from the parsed fields. It needs all fit strings and
     * suitSizeRangeValue initialized, so it runs only after setDataMen's parsing and
     * seRecommendedValue.
     */
    private fun fullBodyMeasurements() {
        with(binding.clContainerMeasurementView) {
            showSuitSizeRange()
            tvShirtSleeveValue.text = "$shirtSleeveValue$shirtSleeveFitValue"
            tvNeckSizeValue.text = "$neckSizeValue$neckSizeFitValue"
            tvInseamValue.text = "$inseamSizeValue$inseamSizeFitValue"
            // The range form appears only when the shown waist equals the measured midpoint. Since
            // both come from lower-bound-plus-one, an unedited "32-34" shows "32-34" again.
            if(waistSizeValue==waistSizeRecommendedValue) {
                tvPantWaistValue.text = "${waistSizeValue - 1}-${waistSizeValue + 1}"
            }else{
                tvPantWaistValue.text = "$waistSizeValue"
            }
        }
    }

    /**
     * Parses only the measured values, ignoring user edits, into the recommended fields. The
     * parsing rules for each size are the same as in setDataMen.
     */
    private fun seRecommendedValue(data: Measurement) {
        val color = 11f
        val colors = intArrayOf(
            Color.parseColor("#3D6371"),
            Color.parseColor("#264956"),
            Color.parseColor("#264956"),
            Color.parseColor("#18495C"),
            Color.parseColor("#18495C")
        )
        GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
            cornerRadius = color
        }

        // Overrides the title only for logged-in users. For others, the generic title set in
        // setDataMen stays.
        if (User.current().isLoggedIn) {
            binding.clContainerMeasurementView.tvMeasurementReportTitle.text =
                getString(
                    R.string.measurement_report_title_partner,
                    viewModel.firstName,
                    viewModel.lastName
                )
        }

        //suit size
        data.suit.value.run {
            if (this.contains("-")) {
                this.split("-")[1]
            } else {
                this
            }
        }.run {
            if (this.contains("S")) {
                suitSizeFitRecommendedValue = "S"
                split("S")[0].trim().toInt()
            } else if (this.contains("R")) {
                suitSizeFitRecommendedValue = "R"
                split("R")[0].trim().toInt()
            } else if (this.contains("L")) {
                suitSizeFitRecommendedValue = "L"
                split("L")[0].trim().toInt()
            } else {
                suitSizeFitRecommendedValue = ""
                this.trim().toInt()
            }
        }.also { suitSizeRecommendedValue = it }
        // Kept as the full text so the suit screen can show the measured range, and so
        // showSuitSizeRange can print it unchanged.
        suitSizeRangeValue = data.suit.value

        //neck size
        if (data.neck.value.contains(".")) {
            val strArray = data.neck.value.split(".")
            neckSizeRecommendedValue = strArray[0].trim().toInt()
            neckSizeFitRecommendedValue = "." + strArray[1]
        } else {
            neckSizeRecommendedValue = data.neck.value.trim().toInt()
            neckSizeFitRecommendedValue = ""
        }

        //shirt sleeve size
        if (data.shirtSleeve.value.contains(".")) {
            val strArray = data.shirtSleeve.value.split(".")
            shirtSleeveRecommendedValue = strArray[0].trim().toInt()
            shirtSleeveFitRecommendedValue = "." + strArray[1]
        } else {
            shirtSleeveRecommendedValue = data.shirtSleeve.value.trim().toInt()
            shirtSleeveFitRecommendedValue = ""
        }

        //inseam size
        if (data.inseam.value.contains(".")) {
            val strArray = data.inseam.value.split(".")
            inseamSizeRecommendedValue = strArray[0].trim().toInt()
            inseamSizeFitRecommendedValue = "." + strArray[1]
        } else {
            inseamSizeRecommendedValue = data.inseam.value.trim().toInt()
            inseamSizeFitRecommendedValue = ""
        }

        //waist size
        data.pantWaist.value.run {
            if (contains("-")) {
                split("-")[0].trim().toInt() + 1
            } else{
                trim().toInt()
            }
        }.also { waistSizeRecommendedValue = it }
    }

    //Woman
    private fun setWomanData(data: WomanMeasurement) {
        with(binding) {
            if(User.current().isLoggedIn) {
                clContainerMeasurementWomenView.tvMeasurementReportTitle.text =
                    getString(R.string.measurement_report_title_partner, viewModel.firstName, viewModel.lastName)
            }
            else{
                clContainerMeasurementWomenView.tvMeasurementReportTitle.text =
                    getString(R.string.measurement_report_title)
            }
            ivShare.enable()
            //bust size
            val bustSize = if (data.womanBodyBust.userEditedValue.isNull())
                data.womanBodyBust.value else data.womanBodyBust.userEditedValue.toString()
            if (bustSize.contains(".")) {
                val strArray = bustSize.split(".")
                womanBodyBustSizeValue = strArray[0].trim().toInt()
                womanBodyBustSizeFitValue = "." + strArray[1]
            } else {
                // Chooses the same source by the same test as bustSize above, so the result equals
                // bustSize.trim().toInt().
                womanBodyBustSizeValue = if (data.womanBodyBust.userEditedValue.isNull())
                    data.womanBodyBust.value.trim().toInt() else data.womanBodyBust.userEditedValue!!.trim().toInt()
                womanBodyBustSizeFitValue = ""
            }
            //hip size
            val hipSize = if (data.womanBodyHip.userEditedValue.isNull())
                data.womanBodyHip.value else data.womanBodyHip.userEditedValue.toString()
            if (hipSize.contains(".")) {
                val strArray = hipSize.split(".")
                womanBodyHipSizeValue = strArray[0].trim().toInt()
                womanBodyHipFitSizeValue = "." + strArray[1]
            } else {
                womanBodyHipSizeValue = hipSize.trim().toInt()
                womanBodyHipFitSizeValue = ""
            }

            //inseam size
            val inseamSize = if (data.womanBodyInseam.userEditedValue.isNull())
                data.womanBodyInseam.value else data.womanBodyInseam.userEditedValue.toString()
            if (inseamSize.contains(".")) {
                val strArray = inseamSize.split(".")
                womanBodyInseamSizeValue = strArray[0].trim().toInt()
                womanBodyInseamSizeFitValue = "." + strArray[1]
            } else {
                womanBodyInseamSizeValue = inseamSize.trim().toInt()
                womanBodyInseamSizeFitValue = ""
            }

            //waist size
            val waistSize = if (data.womanBodyWaist.userEditedValue.isNull())
                data.womanBodyWaist.value else data.womanBodyWaist.userEditedValue.toString()
            if (waistSize.contains(".")) {
                val strArray = waistSize.split(".")
                womanBodyWaistSizeValue = strArray[0].trim().toInt()
                womanBodyWaistSizeFitValue = "." + strArray[1]
            } else {
                womanBodyWaistSizeValue = waistSize.trim().toInt()
                womanBodyWaistSizeFitValue = ""
            }
            // Runs before the screens that read the recommended fields can be opened, since
            // setMeasurementClickWomen attaches their handlers only afterwards.
            setWomanRecommendedValue(data)
            showWithMeasurementUI()
            womanFullBodyMeasurements()
            setMeasurementClickWomen()
            closeLoadingDialog()
        }
    }

    /**
     * Cards cv1 to cv4 open bust, waist, hip and inseam in that order. Any tap on a brand-size
     * row, including the view-all row, goes to the all-brands screen, and that row handler is not
     * gated by showingMR.
     */
    private fun setMeasurementClickWomen() {
        with(binding.clContainerMeasurementWomenView) {
            cv1.setOnClickListener {
                onWomanBust(cv1)
            }
            cv2.setOnClickListener {
                onWaistClick(cv2)
            }
            cv3.setOnClickListener {
                onWomanHipClick(cv3)
            }
            adapter.onItemClickListener = {
                goToAllBrandsScreen()
            }
            cv4.setOnClickListener {
                onInseamClickWomen(cv4)
            }
        }
    }

    /**
     * The full lists come from the shared view model, where setBrandSizesData published the sorted
     * category lists.
     */
    private fun goToAllBrandsScreen() {
        MTAnalytics.trackIterateAndSegment(
            "View All Brand Sizes cell tapped",parentFragmentManager
        )
        addFragmentWithBackDownUpSlow(
            YourBrandSizesWomenFragment.getInstance(),
            R.id.main_fragment_container,
            YourBrandSizesWomenFragment.getTAG()
        )
    }

    /**
     * Same gate-track-open pattern as the men's handlers, using the WomanBody cell type names.
     */
    fun onWomanHipClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "WomanBodyHip",parentFragmentManager)
            goToHipScreen()
        }
    }

    fun onWaistClick(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "WomanBodyWaist",parentFragmentManager)
            goToWaistScreen()
        }
    }

    fun onWomanBust(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "WomanBodyBust",parentFragmentManager)
            goToBustScreen()
        }
    }

    fun onInseamClickWomen(view: View) {
        if(showingMR) {
            MTAnalytics.trackEditSizes("sizeCellType", "WomanBodyInseam",parentFragmentManager)
            goToInseamScreen()
        }
    }

    /**
     * Appends a double-quote character after each value, as the women's observers do, so edited
     * and loaded values look alike.
     */
    private fun womanFullBodyMeasurements() {
        with(binding.clContainerMeasurementWomenView) {
            tvBustValue.text = "$womanBodyBustSizeValue$womanBodyBustSizeFitValue\""
            tvHipSizeValue.text = "$womanBodyHipSizeValue$womanBodyHipFitSizeValue\""
            tvInseamValue.text = "$womanBodyInseamSizeValue$womanBodyInseamSizeFitValue\""
            tvWaistValue.text = "$womanBodyWaistSizeValue$womanBodyWaistSizeFitValue\""
        }
    }

    /**
     * Sets the partner title on the men's container as well, then parses the women's measured
     * values into the recommended fields. Each dotted value splits as in setWomanData, for example
     * hip "40.25" gives 40 and ".25".
     */
    private fun setWomanRecommendedValue(data: WomanMeasurement) {
        with(binding) {
            clContainerMeasurementView.tvMeasurementReportTitle.text =
                getString(
                    R.string.measurement_report_title_partner,
                    viewModel.firstName,
                    viewModel.lastName
                )
            //bust size
            if (data.womanBodyBust.value.contains(".")) {
                val strArray = data.womanBodyBust.value.split(".")
                womanBodyBustSizeRecommendedValue = strArray[0].trim().toInt()
                womanBodyBustSizeFitRecommendedValue = "." + strArray[1]
            } else {
                womanBodyBustSizeRecommendedValue = data.womanBodyBust.value.trim().toInt()
                womanBodyBustSizeFitRecommendedValue = ""
            }

            //hip size
            if (data.womanBodyHip.value.contains(".")) {
                val strArray = data.womanBodyHip.value.split(".")
                womanBodyHipSizeRecommendedValue = strArray[0].trim().toInt()
                womanBodyHipSizeFitRecommendedValue = "." + strArray[1]
            } else {
                womanBodyHipSizeRecommendedValue = data.womanBodyHip.value.trim().toInt()
                womanBodyHipSizeFitRecommendedValue = ""
            }
            //inseam size
            if (data.womanBodyInseam.value.contains(".")) {
                val strArray = data.womanBodyInseam.value.split(".")
                womanBodyInseamSizeRecommendedValue = strArray[0].trim().toInt()
                womanBodyInseamSizeFitRecommendedValue = "." + strArray[1]
            } else {
                womanBodyInseamSizeRecommendedValue = data.womanBodyInseam.value.trim().toInt()
                womanBodyInseamSizeFitRecommendedValue = ""
            }
            //waist size
            if (data.womanBodyWaist.value.contains(".")) {
                val strArray = data.womanBodyWaist.value.split(".")
                womanBodyWaistSizeRecommendedValue = strArray[0].trim().toInt()
                womanBodyWaistSizeFitRecommendedValue = "." + strArray[1]
            } else {
                womanBodyWaistSizeRecommendedValue = data.womanBodyWaist.value.trim().toInt()
                womanBodyWaistSizeFitRecommendedValue = ""
            }

        }
    }

    /**
     * Each screen gets the measurement object plus current and recommended values as strings. Fit
     * suffixes are kept separate, so 15 and ".5" travel as "15" and ".5". A screen that wants to
     * report an edit has to put matching keys in the shared bundle and set the flag the observers
     * watch.
     */
    private fun goToHowSuitSizesWorkScreen() {
        val bundle = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.measurementObject
            )
            putString(
                "SuitSize",
                suitSizeValue.toString()
            )
            putString(
                "SuitSizeFitValue",
                suitSizeFitValue
            )
            putString(
                "SuitSizeRecommended",
                suitSizeRecommendedValue.toString()
            )
            putString(
                "SuitSizeRecommendedRange",
                suitSizeRangeValue
            )
            putString(
                "SuitSizeFitValueRecommended",
                suitSizeFitRecommendedValue
            )
        }
        addFragmentWithBackDownUpWithArguments(
            HowSuitSizesWorkFragment.getInstance(),
            R.id.main_fragment_container,
            HowSuitSizesWorkFragment.TAG, bundle
        )
    }

    /**
     * Same bundle layout as the suit screen without range data. The values come from setDataMen
     * and seRecommendedValue.
     */
    private fun goToHowShirtSleeveWorkScreen() {
        val bundle = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.measurementObject
            )
            putString(
                "shirtSleeveSize",
                shirtSleeveValue.toString()
            )
            putString(
                "shirtSleeveSizeFit",
                shirtSleeveFitValue
            )
            putString(
                "shirtSleeveSizeRecommended",
                shirtSleeveRecommendedValue.toString()
            )
            putString(
                "shirtSleeveSizeFitRecommended",
                shirtSleeveFitRecommendedValue
            )
        }
        addFragmentWithBackDownUpWithArguments(
            HowShirtSleeveSizeWorksFragment.getInstance(),
            R.id.main_fragment_container,
            HowShirtSleeveSizeWorksFragment.TAG, bundle
        )
    }

    private fun goToHowNeckSizesWorkScreen() {
        val bundle = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.measurementObject
            )
            putString(
                "neckSize",
                neckSizeValue.toString()
            )
            putString(
                "neckSizeFit",
                neckSizeFitValue
            )
            putString(
                "neckSizeRecommended",
                neckSizeRecommendedValue.toString()
            )
            putString(
                "neckSizeFitRecommended",
                neckSizeFitRecommendedValue
            )
        }
        addFragmentWithBackDownUpWithArguments(
            HowNeckSizesWorksFragment.getInstance(),
            R.id.main_fragment_container,
            HowNeckSizesWorksFragment.TAG, bundle
        )
    }

    private fun goToHowInseamsSizeWorkScreen() {
        val bundle = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.measurementObject
            )
            putString(
                "inseamSize",
                inseamSizeValue.toString()
            )
            putString(
                "inseamSizeFit",
                inseamSizeFitValue
            )
            putString(
                "inseamSizeRecommended",
                inseamSizeRecommendedValue.toString()
            )
            putString(
                "inseamSizeFitRecommended",
                inseamSizeFitRecommendedValue
            )
        }
        addFragmentWithBackDownUpWithArguments(
            HowInseamsSizeWorkFragment.getInstance(),
            R.id.main_fragment_container,
            HowInseamsSizeWorkFragment.TAG, bundle
        )
    }

    /**
     * The waist travels as whole numbers only. The screen receives the midpoint form, for example
     * 33 for "32-34", not the range text.
     */
    private fun goToHowWaistSizesWorkScreen() {
        val bundle = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.measurementObject
            )
            putString(
                "waistSize",
                waistSizeValue.toString()
            )
            putString(
                "waistSizeRecommended",
                waistSizeRecommendedValue.toString()
            )
        }
        addFragmentWithBackDownUpWithArguments(
            HowWaistSizeWorkFragment.getInstance(),
            R.id.main_fragment_container,
            HowWaistSizeWorkFragment.getTAG(), bundle
        )
    }

    /**
     * The women's screens receive viewModel.womanMeasurementObject under the same
     * MeasurementObject key that the men's screens use for the men's object.
     */
    private fun goToBustScreen() {
        val bundle = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.womanMeasurementObject
            )
            putString(
                "womanBodyBustSize",
                womanBodyBustSizeValue.toString()
            )
            putString(
                "womanBodyBustSizeFit",
                womanBodyBustSizeFitValue
            )
            putString(
                "womanBodyBustSizeRecommended",
                womanBodyBustSizeRecommendedValue.toString()
            )
            putString(
                "womanBodyBustSizeFitRecommended",
                womanBodyBustSizeFitRecommendedValue
            )
        }
        addFragmentWithBackDownUpWithArguments(
            BustFragment.getInstance(),
            R.id.main_fragment_container,
            BustFragment.TAG, bundle
        )
    }

    private fun goToHipScreen() {
        val bundle = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.womanMeasurementObject
            )
            putString(
                "womanBodyHipSize",
                womanBodyHipSizeValue.toString()
            )
            putString(
                "womanBodyHipSizeFit",
                womanBodyHipFitSizeValue
            )
            putString(
                "womanBodyHipSizeRecommended",
                womanBodyHipSizeRecommendedValue.toString()
            )
            putString(
                "womanBodyHipSizeFitRecommended",
                womanBodyHipSizeFitRecommendedValue
            )
        }
        addFragmentWithBackDownUpWithArguments(
            HipFragment.instance,
            R.id.main_fragment_container,
            HipFragment.TAG, bundle
        )
    }

    private fun goToInseamScreen() {
        val bundle = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.womanMeasurementObject
            )
            putString(
                "womanBodyInseamSize",
                womanBodyInseamSizeValue.toString()
            )
            putString(
                "womanBodyInseamSizeFit",
                womanBodyInseamSizeFitValue
            )
            putString(
                "womanBodyInseamSizeRecommended",
                womanBodyInseamSizeRecommendedValue.toString()
            )
            putString(
                "womanBodyInseamSizeFitRecommended",
                womanBodyInseamSizeFitRecommendedValue
            )
        }
        addFragmentWithBackDownUpWithArguments(
            InseamFragment.getInstance(),
            R.id.main_fragment_container,
            InseamFragment.TAG, bundle
        )
    }

    private fun goToWaistScreen() {
        val bundle = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.womanMeasurementObject
            )
            putString(
                "womanBodyWaistSize",
                womanBodyWaistSizeValue.toString()
            )
            putString(
                "womanBodyWaistSizeFit",
                womanBodyWaistSizeFitValue
            )
            putString(
                "womanBodyWaistSizeRecommended",
                womanBodyWaistSizeRecommendedValue.toString()
            )
            putString(
                "womanBodyWaistSizeFitRecommended",
                womanBodyWaistSizeFitRecommendedValue
            )
        }
        addFragmentWithBackDownUpWithArguments(
            WaistFragment.instance,
            R.id.main_fragment_container,
            WaistFragment.TAG, bundle
        )
    }
    /**
     * Keeps only entries where none of the eight text fields equals the literal text "null". For
     * example, a brand whose sizeValue is "null" is dropped, while an empty sizeValue passes.
     * Input order is kept.
     */
    private fun checkBrandSizesValues(brandSizesList: ArrayList<WomanBrandSizes>): ArrayList<WomanBrandSizes> {
        val checkedList = ArrayList<WomanBrandSizes>()
        for (brand in brandSizesList) {
            if (brand.category != "null" &&
                brand.brandLogoUrl != "null" &&
                brand.brandLogoWatermarkUrl != "null" &&
                brand.categoryLabelHuman != "null" &&
                brand.brandName != "null" &&
                brand.sizeValue != "null" &&
                brand.fitDescription != "null" &&
                brand.fitDescriptionColor != "null") {
                checkedList.add(brand)
            }
        }
        return checkedList
    }

    /**
     * Filters, groups and sorts, then publishes the three category lists to the shared view model
     * before the card is filled. The adapter update waits for the next draw of cvSize and then
     * runs setDataToAdapter with the filtered list.
     */
    private fun setBrandSizesData(brandSizesTemp: ArrayList<WomanBrandSizes>) {
        val brandSizesList = checkBrandSizesValues(brandSizesTemp)
        sortBrandSizesByCategory(brandSizesList)
        sortByFitPercentage()
        sharedViewModel.womanBrandSizesDress = brandSizesDressesList
        sharedViewModel.womanBrandSizesTop = brandSizesTopsList
        sharedViewModel.womanBrandSizesBottom = brandSizesBottomsList
        //fill the adapter once the size card is about to be drawn
        with(binding.clContainerMeasurementWomenView) {
            cvSize.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        cvSize.viewTreeObserver.removeOnPreDrawListener(this)
                        setDataToAdapter(brandSizesList)
                        return true
                    }
                }
            )
        }
    }

    /**
     * Entries whose category is not exactly dressSize, topSize or bottomSize are dropped from the
     * card, but they still count toward the view-all number, since setDataToAdapter uses the whole
     * filtered list size.
     */
    private fun sortBrandSizesByCategory(brandSizesList: ArrayList<WomanBrandSizes>) {
        brandSizesDressesList.clear()
        brandSizesTopsList.clear()
        brandSizesBottomsList.clear()
        for (i in brandSizesList.indices) {
            when (brandSizesList[i].category) {
                "dressSize" -> {
                    brandSizesDressesList.add(brandSizesList[i])
                }
                "topSize" -> {
                    brandSizesTopsList.add(brandSizesList[i])
                }
                "bottomSize" -> {
                    brandSizesBottomsList.add(brandSizesList[i])
                }
            }
        }
    }

    /**
     * Sorts in place from highest to lowest fitPercentage, for example 0.92 before 0.75, so index
     * 0 of each list is the row shown on the card.
     */
    private fun sortByFitPercentage() {
        //dresses
        brandSizesDressesList.sortByDescending { it.fitPercentage }
        //tops
        brandSizesTopsList.sortByDescending { it.fitPercentage }
        //bottoms
        brandSizesBottomsList.sortByDescending { it.fitPercentage }
    }

    /**
     * Does nothing while the fragment is not in the foreground, so a failure that arrives after
     * pause shows no dialog. Otherwise it disables sharing, and a confirmed retry starts a new
     * measurement the same way as the add button.
     */
    private fun showError() {

        if (fragmentShowing) {
            MTAnalytics.trackIterateAndSegment("Measurement Report failure alert shown",parentFragmentManager)
            binding.ivShare.isEnabled = false
            Dialogs.shoMeasureErrorDialog(requireContext(), object : ReMeasureDialogCallback {
                override fun reMeasure() {
                    MTAnalytics.trackIterateAndSegment(
                        "Restarted Measurement Report",parentFragmentManager
                    )
                    getMeasured()
                }
            })
        }
    }

    /**
     * Shows the gender's container, enables sharing and fills the report date when the view model
     * holds a non-blank date string, formatted by convertDate.
     */
    private fun showWithMeasurementUI() {
        with(binding) {
            if (User.current().gender == User.Gender.Woman) {
                clContainerMeasurementWomenView.root.visibility = View.VISIBLE
                clContainerMeasurementView.root.visibility = View.GONE
                ivShare.enable()
                if (viewModel.measurementDate.value.toString().isNull().not() && viewModel.measurementDate.value.toString().isBlank().not()) {
                    clContainerMeasurementWomenView.tvMeasurementReportDate.show()
                    clContainerMeasurementWomenView.tvMeasurementReportDate.text =
                        convertDate(
                            viewModel.measurementDate.value.toString()
                        )
                }
            } else {
                clContainerMeasurementWomenView.root.visibility = View.GONE
                clContainerMeasurementView.root.visibility = View.VISIBLE
                ivShare.enable()
                if (viewModel.measurementDate.value.toString().isNull().not() && viewModel.measurementDate.value.toString().isBlank().not()) {
                    clContainerMeasurementView.tvMeasurementReportDate.show()
                    clContainerMeasurementView.tvMeasurementReportDate.text =convertDate(viewModel.measurementDate.value.toString())
                }
            }
        }
    }

    /**
     * insertImage saves the bitmap to the shared image store and returns a content URI string, or
     * null on failure, in which case nothing is sent. The URI is then offered to any app that
     * accepts ACTION_SEND with an image type, through a chooser.
     */
    private fun share(bitmap: Bitmap) {
        val bitmapPath = MediaStore.Images.Media.insertImage(
            requireContext().contentResolver,
            bitmap,
            "Measurement Report",
            null
        ) ?: return
        val bitmapUri = Uri.parse(bitmapPath)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Measurement Report")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        intent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
        requireContext().startActivity(
            Intent.createChooser(intent, "Measurement Report")
        )
    }

    /**
     * The bodyLevel property is added only for men with a loaded report. Women and the no-data
     * paths send the screen event with null properties.
     */
    fun trackScreen(showBodyLevel: Boolean) {
        var properties: MutableMap<String, String>? = null
        if (showBodyLevel && User.current().gender == User.Gender.Man) {
            properties = HashMap()
            properties["bodyLevel"] = "fullBody"
        }
        MTAnalytics.trackScreen(
            "Measurement Report",
            properties, parentFragmentManager)
    }

    /**
     * Shares a screenshot of the visible report container only. screenShot() must return a bitmap,
     * since the !! throws on null.
     */
    fun goToShare() {
        if(User.current().gender == User.Gender.Woman){
            if (binding.clContainerMeasurementWomenView.constraintLayout.visibility == View.VISIBLE) {
                share(binding.clContainerMeasurementWomenView.constraintLayout.screenShot()!!)
            }
        }
        else {
            if (binding.clContainerMeasurementView.constraintLayout.visibility == View.VISIBLE) {
                share(binding.clContainerMeasurementView.constraintLayout.screenShot()!!)
            }
        }

    }

}
