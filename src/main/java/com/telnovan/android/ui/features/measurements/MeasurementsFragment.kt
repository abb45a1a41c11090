/*
 * Shows the user's body measurement report inside the shop activity, and lets them open a screen
 * per size, re-measure, or share the report as an image. When the view is created it attaches its
 * LiveData observers first. Then, if the user is signed in, has a recorded measurement video and
 * has a network, it starts a remote report request. The result comes back through the measurement
 * observer into setData, which parses each size string into a number plus suffix, parses the
 * unedited values as recommended sizes, and fills the cells according to the view model's body
 * level. Edited sizes come back through the activity-scoped shared view model's flags and bundle,
 * and the intent action AFTER_MEASUREMENT_BACK_ERROR_MR switches the fragment into an error mode
 * that onPause clears after one visit.
 */
package com.telnovan.android.ui.features.measurements

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.convertDate
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.utils.Status
import com.telnovan.android.databinding.FragmentMeasurementsBinding
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.activity.measurement.MeasurementActivity
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.activity.shop.ShopListSharedViewModel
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
import com.telnovan.android.ui.features.mnt_review_background.MeasurementReviewBackgroundFragment
import com.telnovan.android.ui.features.webview.WebViewFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.isNull
import com.telnovan.android.util.custom.ReMeasureDialogCallback
import com.telnovan.android.util.network.isNetworkAvailable
import com.telnovan.android.util.screenShot
import com.telnovan.android.util.uiutil.Dialogs

import kotlinx.coroutines.Job

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.io.File
import java.io.FileOutputStream

/**
 * Implements View.OnClickListener itself, so the five size cells and their arrows share one
 * onClick dispatcher. The class is open, and many UI steps are open functions that a subclass can
 * replace.
 */
open class MeasurementsFragment : BaseFragment(R.layout.fragment_measurements), View.OnClickListener {

    /**
     * Set to true if fragment is showing, false otherwise.
     */
    internal var fragmentShowing = false

    /**
     * Size suffixes parsed by setData: for suit one of S, R, L or empty; for neck, sleeve and
     * inseam the decimal part with its dot, e.g. ".5". These lateinit fields are first assigned in
     * setData, so reading them before a report has loaded throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inseamSizeFitValue: String
    private lateinit var shirtSleeveFitValue: String
    private lateinit var neckSizeFitValue: String
    private lateinit var suitSizeFitValue: String
    /**
     * Raw suit string from the report, such as a range, shown unchanged while showRange is true.
     */
    private lateinit var suitSizeRangeValue: String
    /**
     * Whole-number parts of the displayed sizes; waistSizeValue holds the midpoint of a range,
     * e.g. "32-34" gives 33.
     */
    private var waistSizeValue = 1
    private var inseamSizeValue = 0
    private var shirtSleeveValue = 0
    private var neckSizeValue = 0
    private var suitSizeValue = 0

    /**
     * Recommended counterparts filled by seRecommendedValue from the unedited report values only.
     * They are passed to the size screens next to the displayed values, and the waist value
     * decides whether the waist is shown as a range.
     */
    private lateinit var inseamSizeFitRecommendedValue: String
    private lateinit var shirtSleeveFitRecommendedValue: String
    private lateinit var neckSizeFitRecommendedValue: String
    private lateinit var suitSizeFitRecommendedValue: String
    private var waistSizeRecommendedValue = 1
    private var inseamSizeRecommendedValue = 0
    private var shirtSleeveRecommendedValue = 0
    private var neckSizeRecommendedValue = 0
    private var suitSizeRecommendedValue = 0


    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    internal val binding get() = _binding!!
    private var _binding: FragmentMeasurementsBinding? = null
    /**
     * Both point at the same private preferences file and are assigned in onViewCreated.
     */
    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    private var permissionDialogShowed = false

    /**
     * Counts resumes so that a reload after an error happens on the right resume; onViewCreated
     * and onResume hold the trace.
     */
    private var needToUpdate = 0
    /**
     * True from the moment getUploadID launches a request until setData or an ERROR result clears
     * it; onResume uses it to put the loading dialog back.
     */
    internal var isDataSetStarted = false

    /**
     * Set only on the error path of onViewCreated; together with needToUpdate == 2 it triggers one
     * reload in onResume.
     */
    private var updateAfterErrorMsg = false

    /**
     * True when the suit cell shows the raw range because there is no user-edited suit value;
     * false when it shows number plus suffix.
     */
    private var showRange = true

    /**
     * Created in onCreateView and reused for every tooltip; dismissed in onDestroyView.
     */
    lateinit var popupWindow: PopupWindow

    /**
     * Experiment result captured in initListener; while false, showToolTip and dismissToolTip
     * return at once.
     */
    private var toolTipFlagEnabled = false

    /**
     * onResume calls this before a reload so the old layout is hidden while the request runs.
     */
    fun clearUI() {
        binding.clContainerMeasurementNotView.root.visibility = View.GONE
        binding.clContainerMeasurementView.root.visibility = View.GONE
    }

    /**
     * Returns early when the tooltip experiment is off; otherwise dismisses the popup only if it
     * is on screen.
     */
    open fun dismissToolTip() {
        if (!toolTipFlagEnabled) {
            return
        }
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Built before the binding, so onDestroyView can dismiss it in every case where the view
        // was created.
        popupWindow = PopupWindow(context)
        _binding = FragmentMeasurementsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any loading dialog left by a pending request and the tooltip before the binding
        // is dropped, so nothing stays tied to the destroyed view.
        closeLoadingDialog()
        popupWindow.dismiss()

        _binding = null
    }

    override fun onPause() {
        super.onPause()
        fragmentShowing = false

        // Clears the error action on the activity's intent, so the error dialog in onResume and
        // the skip in setMeasurementData act only for the visit that carried it.
        if (requireActivity().intent.action == AFTER_MEASUREMENT_BACK_ERROR_MR)
            requireActivity().intent.action = ""
    }

    override fun onResume() {
        super.onResume()
        fragmentShowing = true

        // A return with AFTER_MEASUREMENT_BACK skips the screen event here. Otherwise the screen
        // is tracked without the body level, which is added only once a report loads.
        if (requireActivity().intent.action != MeasurementReviewBackgroundFragment.AFTER_MEASUREMENT_BACK) {
            trackScreen(false)
        }

        if (requireActivity().intent.action == AFTER_MEASUREMENT_BACK_ERROR_MR) {
            showErrorDialog()
        }

        // Error-path trace: onViewCreated sets needToUpdate to 1 and the first onResume raises it
        // to 2. The next resume finds 2 with updateAfterErrorMsg set, so it clears the UI and
        // reloads once. Both values are then reset, and the counter rises to 1 again below.
        if (needToUpdate == 2 && updateAfterErrorMsg) {
            clearUI()
            showNotEmptyUI()
            needToUpdate = 0
            updateAfterErrorMsg = false
        }

        // A request still running from before a pause gets its loading dialog back; setData or an
        // error closes it.
        if (isDataSetStarted) {
            showLoadingDialog()
        }
        needToUpdate++
    }

    /**
     * onStop also clears the flag; only onResume sets it again.
     */
    override fun onStop() {
        super.onStop()
        fragmentShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every preference read and write in this class uses the M_TAILOR_PREFS file.
        prefs = requireContext().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        editor = requireContext().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE).edit()

        // Order matters: click handlers and configuration-dependent views come first, and
        // observers are attached before any request starts so its result is not missed. Only then
        // does the report load.
        initListener()
        showGoShopping()
        setObserver()
        setupUIData()

        // An error return shows only the empty layout and leaves the reload to a later resume (see
        // onResume). A normal start loads at once and resets the counter.
        if (requireActivity().intent.action == AFTER_MEASUREMENT_BACK_ERROR_MR) {
            showDefaultWithError()
            needToUpdate++
            updateAfterErrorMsg = true
        } else {
            showNotEmptyUI()
            needToUpdate = 0
        }
    }

    //------------------------------------------------------------------------------------------
    // Initialize
    //------------------------------------------------------------------------------------------

    open fun initListener() {
        // Captured once per view; showToolTip and dismissToolTip read this field, not the
        // experiment.
        toolTipFlagEnabled = MTExperiment.shouldShowExperiment("measurement_tooltip_2025-02-21", MTExperiment.isGenderMen)
        // Share starts disabled and is enabled only when a report is shown, in
        // showWithMeasurementUI or setData.
        binding.ivShare.isClickable = false
        binding.ivShare.isEnabled = false
        // The 1000 ms debounce ignores repeated taps within a second, so one tap opens one screen
        // or dialog.
        binding.ivInfo.clickWithDebounce(1000) {
            goToInfoScreen()
        }
        binding.ivAdd.clickWithDebounce(1000) {
            // show dialog measure
            goToReMeasure()
        }
        binding.ivShare.clickWithDebounce(1000) {
            // The tap is tracked even when sharing is refused; sharing needs the report container
            // visible and a loaded measurementObject.
            MTAnalytics.trackIterateAndSegment("Measurement Report Share button tapped", parentFragmentManager)
            if (binding.clContainerMeasurementView.constraintLayout.visibility == View.VISIBLE &&
                viewModel.measurementObject != null
            ) {
                goToShare()
            }
        }
        initListenerFitGuaranteeClick()
        initListenerGoShoppingClick()
        initListenerRemeasureClick()

        // Each value and its arrow share onClick; suit, sleeve and neck are upper-body cells,
        // inseam and waist are lower-body cells.
        binding.clContainerMeasurementView.tvSuitSizeValue.setOnClickListener(this)
        binding.clContainerMeasurementView.ivArrow.setOnClickListener(this)

        binding.clContainerMeasurementView.tvShirtSleeveValue.setOnClickListener(this)
        binding.clContainerMeasurementView.ivArrow1.setOnClickListener(this)

        binding.clContainerMeasurementView.tvNeckSizeValue.setOnClickListener(this)
        binding.clContainerMeasurementView.ivArrow2.setOnClickListener(this)

        binding.clContainerMeasurementView.tvInseamValue.setOnClickListener(this)
        binding.clContainerMeasurementView.ivArrow3.setOnClickListener(this)

        binding.clContainerMeasurementView.tvPantWaistValue.setOnClickListener(this)
        binding.clContainerMeasurementView.ivArrow4.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // Upper-body cells open their screen only when the last report covered the upper body;
        // otherwise a not-measured dialog is shown with false, while lower-body cells pass true.
        // setData sets the showing flags from the body level.
        when (p0!!.id) {
            R.id.tv_suit_size_value, R.id.iv_arrow -> {
                if (viewModel.showingUpperBodyMr) {
                    MTAnalytics.trackEditSizes("sizeCellType", "Suit", parentFragmentManager)
                    goToHowSuitSizesWorkScreen()
                } else {
                    Dialogs.showNotMeasureDialog(requireContext(), false, parentFragmentManager)
                }
            }
            R.id.tv_sleeve_value, R.id.iv_arrow_1 -> {
                if (viewModel.showingUpperBodyMr) {
                    MTAnalytics.trackEditSizes("sizeCellType", "ShirtSleeve", parentFragmentManager)
                    goToHowShirtSleeveWorkScreen()
                }
                else {
                    Dialogs.showNotMeasureDialog(requireContext(), false, parentFragmentManager)
                }
            }
            R.id.tv_neck_size_value, R.id.iv_arrow_2 -> {
                if (viewModel.showingUpperBodyMr) {
                    MTAnalytics.trackEditSizes("sizeCellType", "Neck", parentFragmentManager)
                    goToHowNeckSizesWorkScreen()
                } else {
                    Dialogs.showNotMeasureDialog(requireContext(), false, parentFragmentManager)
                }
            }
            R.id.tv_inseam_value, R.id.iv_arrow_3 -> {
                if (viewModel.showingLowerBodyMr) {
                    MTAnalytics.trackEditSizes("sizeCellType", "Inseam", parentFragmentManager)
                    goToHowInseamsSizeWorkScreen()
                }
                else {
                    Dialogs.showNotMeasureDialog(requireContext(), true, parentFragmentManager)
                }
            }
            R.id.tv_pant_waist_value, R.id.iv_arrow_4 -> {
                if (viewModel.showingLowerBodyMr) {
                    MTAnalytics.trackEditSizes("sizeCellType", "PantWaist", parentFragmentManager)
                    goToHowWaistSizesWorkScreen()
                } else {
                    Dialogs.showNotMeasureDialog(requireContext(), true, parentFragmentManager)
                }
            }
        }
    }

    /**
     * Shows the first-run tooltip on the suit arrow at most once. The experiment must be on,
     * maintooltipshown unset, the report container visible and SHOW_TOOLTIP not set to false;
     * after showing, maintooltipshown is written so later calls return early.
     */
    open fun showToolTip() {
        if (!toolTipFlagEnabled) {
            return
        }
        if (prefs.getBoolean("maintooltipshown", false)) {
            return
        }
        if (binding.clContainerMeasurementView.root.visibility == View.VISIBLE) {
            val prefs = requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)

            if (prefs.getBoolean(SHOW_TOOLTIP, true)) {
                showTooltip(binding.clContainerMeasurementView.ivArrow)

                prefs.edit().putBoolean("maintooltipshown", true).apply()
            }
        }
    }

    /**
     * Places the popup in two steps: it is shown at 0,0 so it gets laid out, then the first global
     * layout moves it next to the anchor once its measured size is known.
     */
    fun showTooltip(anchorView: View) {
        val toolTipView: View = LayoutInflater.from(requireContext()).inflate(R.layout.toolpop, null)

        popupWindow.contentView = toolTipView
        // Sizes are raw pixels, not scaled by screen density.
        popupWindow.width = 900
        popupWindow.height = 500
        // Clear the default translucent background
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // Besides outside touches, the close image inside the tooltip layout dismisses the popup.
        toolTipView.findViewById<ImageView>(2131363262).setOnClickListener { onTooltipDismissClick() }

        anchorView.getGlobalVisibleRect(Rect())
        // Pixels by which the tooltip's bottom edge overlaps the anchor's top.
        var offset = 140
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)

        // Move the tooltip next to the anchor once its size is known
        toolTipView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the move happens once and not on every later layout pass.
                toolTipView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                // Right-aligns the tooltip with the anchor and lifts it by its height minus
                // offset. Example: an anchor at x 800, y 1200, width 60 with a 900 by 500 tooltip
                // gives x 800 + 60 - 900 = -40 and y 1200 - 500 + 140 = 840. The -1 values keep
                // the current width and height.
                popupWindow.update(
                    location[0] + anchorView.width - toolTipView.width,
                    location[1] - toolTipView.height + offset,
                    -1,
                    -1
                )
            }
        })
    }

    fun onTooltipDismissClick() {
        popupWindow.dismiss()
    }

    //------------------------------------------------------------------------------------------
    // Business Logic
    //------------------------------------------------------------------------------------------

    private fun showDefaultWithError() {
        // An error return reuses the empty layout, with its title and a disabled share button.
        showWithNoMeasurementUI()
    }

    /**
     * Sets only the title of the empty layout; the caller decides visibility.
     */
    open fun showDefaultUI() {
        if (User.current().isLoggedIn) {
            binding.clContainerMeasurementNotView.tvMeasurementReportTitle.text =
                getString(R.string.here_you_ur_measurement, viewModel.firstName, viewModel.lastName)
        } else {
            binding.clContainerMeasurementNotView.tvMeasurementReportTitle.text = getString(R.string.your_measurement)
        }
    }

    /**
     * Decides what to load. Signed-out users and users with no recorded measurement video get the
     * empty layout without a date. Otherwise, with a network, a remote request starts and the
     * result arrives later through the observers; with no network nothing on screen changes.
     */
    private fun showNotEmptyUI() {
        // Guards against calls from observers or resumes once the fragment is no longer added.
        if (!isAdded) return
        if (!permissionDialogShowed) {
            if (binding.clContainerMeasurementNotView.root.visibility == View.VISIBLE) {
                binding.ivShare.isClickable = false
                binding.ivShare.isEnabled = false
            }
        }
        permissionDialogShowed = false
        if (!viewModel.isLoggedIn()) {
            binding.clContainerMeasurementNotView.tvMeasurementReportDate.hide()
            showWithNoMeasurementUI()
            return
        } else if (!viewModel.hasRecordedMeasurementVideo()) {
            binding.clContainerMeasurementNotView.tvMeasurementReportDate.hide()
            showWithNoMeasurementUI()
            return
        } else {
            if (isNetworkAvailable(requireContext())) {
                // The loading dialog appears only while resumed; if not resumed, onResume shows it
                // later, because getUploadID sets isDataSetStarted.
                if (fragmentShowing) showLoadingDialog()
                getUploadID()
            }
        }
    }

    /**
     * Shows the empty layout, hides the report and disables sharing; the title includes the user's
     * names when signed in.
     */
    open fun showWithNoMeasurementUI() {
        binding.clContainerMeasurementNotView.root.visibility = View.VISIBLE
        binding.clContainerMeasurementView.root.visibility = View.GONE
        if (User.current().isLoggedIn) {
            binding.clContainerMeasurementNotView.tvMeasurementReportTitle.text =
                getString(R.string.here_you_ur_measurement, viewModel.firstName, viewModel.lastName)
        } else {
            binding.clContainerMeasurementNotView.tvMeasurementReportTitle.text = getString(R.string.your_measurement)
        }
        binding.ivShare.isClickable = false
        binding.ivShare.isEnabled = false
    }

    open fun setObserver() {
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again on the next onViewCreated.
        viewModel.measurement.observe(viewLifecycleOwner) { onMeasurementLoaded(it) }
        viewModel.measurementNotGetted.observe(viewLifecycleOwner) { onZeroValueObserved(it) }
        (requireActivity() as ShopListActivity).viewModel.userLogoutAndChangeGender.observe(viewLifecycleOwner) {
            if (it) {
                // change gender
                initUiByGender()
                showNotEmptyUI()
            }
        }

        // When a size flag in the activity-scoped shared view model turns true, the handler copies
        // the values from its bundle, redraws the cell and posts false, so it acts once. The size
        // entries must be integer strings, or toInt throws, and SuitSizeShowRange must hold a
        // Boolean.
        sharedViewModel.suitSizeUpdated.observe(viewLifecycleOwner, Observer {
            if (it) {
                suitSizeValue = sharedViewModel.bundle["SuitSize"].toString().trim().toInt()
                suitSizeFitValue = sharedViewModel.bundle["SuitSizeFitValue"].toString()
                showRange = sharedViewModel.bundle["SuitSizeShowRange"] as Boolean
                showSuitSizeRange()
                // postValue resets the flag asynchronously; the observer then receives false and
                // does nothing.
                sharedViewModel.suitSizeUpdated.postValue(false)
            }
        })
        sharedViewModel.shirtSleeveSizeUpdated.observe(viewLifecycleOwner, Observer {
            if (it) {
                shirtSleeveValue = sharedViewModel.bundle["shirtSleeveSize"].toString().trim().toInt()
                shirtSleeveFitValue = sharedViewModel.bundle["shirtSleeveSizeFit"].toString()
                binding.clContainerMeasurementView.tvShirtSleeveValue.text = shirtSleeveValue.toString() + shirtSleeveFitValue
                sharedViewModel.shirtSleeveSizeUpdated.postValue(false)
            }
        })
        sharedViewModel.neckSizeUpdated.observe(viewLifecycleOwner, Observer {
            if (it) {
                neckSizeValue = sharedViewModel.bundle["neckSize"].toString().trim().toInt()
                neckSizeFitValue = sharedViewModel.bundle["neckSizeFit"].toString()
                binding.clContainerMeasurementView.tvNeckSizeValue.text = neckSizeValue.toString() + neckSizeFitValue
                sharedViewModel.neckSizeUpdated.postValue(false)
            }
        })
        sharedViewModel.inseamSizeUpdated.observe(viewLifecycleOwner, Observer {
            if (it) {
                inseamSizeValue = sharedViewModel.bundle["inseamSize"].toString().trim().toInt()
                inseamSizeFitValue = sharedViewModel.bundle["inseamSizeFit"].toString()
                binding.clContainerMeasurementView.tvInseamValue.text = inseamSizeValue.toString() + inseamSizeFitValue
                sharedViewModel.inseamSizeUpdated.postValue(false)
            }
        })
        // The waist shows a range when the chosen size equals the recommended one. Example:
        // waistSize 33 with recommended 33 shows "32-34"; waistSize 34 shows "34".
        sharedViewModel.waistSizeUpdated.observe(viewLifecycleOwner, Observer {
            if (it) {
                waistSizeValue = sharedViewModel.bundle["waistSize"].toString().trim().toInt()
                val recommendedValue = sharedViewModel.bundle["waistSizeRecommended"].toString().trim().toInt()
                if (waistSizeValue == recommendedValue) {
                    binding.clContainerMeasurementView.tvPantWaistValue.text = "${waistSizeValue - 1}-${waistSizeValue + 1}"
                } else {
                    binding.clContainerMeasurementView.tvPantWaistValue.text = waistSizeValue.toString()
                }
                sharedViewModel.waistSizeUpdated.postValue(false)
            }
        })

        // Only ERROR results are handled here; successful data arrives through
        // viewModel.measurement.
        viewModel.measurementReportLiveData.observe(viewLifecycleOwner) {
            it?.let { resource ->
                if (resource.status == Status.ERROR) {
                    isDataSetStarted = false
                    closeLoadingDialog()
                    // Exact, case-sensitive match. This message goes through errorMessageDialog to
                    // the activity's syncUser; any other error shows the default screen.
                    if ("Invalid session token".equals(resource.message, ignoreCase = false)) {
                        errorMessageDialog(resource.message)
                    } else {
                        showDefaultScreen()
                    }

                }
            }
        }
    }

    /**
     * A value of 0 from measurementNotGetted tracks the screen without body level; other values
     * are only logged.
     */
    fun onZeroValueObserved(it: Any?) {
        Timber.d("measurement not received")
        if (it == 0) {
            trackScreen(false)
        }
    }

    /**
     * A non-null measurement is tracked with body level and then applied; null is ignored.
     */
    fun onMeasurementLoaded(it: Any?) {
        Timber.d("measurement received")
        if (it != null) {
            trackScreen(true)
            setMeasurementData(it)
        }
    }

    /**
     * Swaps to the report layout, enables sharing and formats the report date; a blank date shows
     * the not-available text.
     */
    open fun showWithMeasurementUI() {
        binding.clContainerMeasurementNotView.root.visibility = View.GONE
        binding.clContainerMeasurementView.root.visibility = View.VISIBLE

        binding.ivShare.isClickable = true
        binding.ivShare.isEnabled = true

        if (!viewModel.measurementDate.value.toString().isNull() && !viewModel.measurementDate.value.toString().isBlank()) {
            binding.clContainerMeasurementView.tvMeasurementReportDate.text =
                convertDate(viewModel.measurementDate.value.toString())
        } else {
            binding.clContainerMeasurementView.tvMeasurementReportDate.text = getString(R.string.notAvailable)
        }


    }

    /**
     * Turns a Measurement into displayed cells. For each size it prefers the user-edited value
     * unless that is null, empty or the text "null", then splits it into a whole number and
     * suffix. It then parses the recommended values and fills the cells by body level; a value not
     * in the expected number format makes toInt throw NumberFormatException.
     */
    open fun setData(data: Measurement) {
        // The request has finished, so the loading state is cleared first.
        isDataSetStarted = false
        closeLoadingDialog()

        if (User.current().isLoggedIn) {
            binding.clContainerMeasurementView.tvMeasurementReportTitle.text =
                getString(R.string.here_you_ur_measurement, viewModel.firstName, viewModel.lastName)
        } else {
            binding.clContainerMeasurementView.tvMeasurementReportTitle.text = getString(R.string.your_measurement)
        }

        binding.ivShare.isClickable = true
        binding.ivShare.isEnabled = true

        var parsedValue = ""

        // Raw suit value kept for range display, even when an edited value supplies the number.
        suitSizeRangeValue = data.suit.value
        parsedValue =
            if (data.suit.userEditedValue.isNullOrEmpty() || data.suit.userEditedValue == "null") {
                showRange = true
                data.suit.value
            } else {
                showRange = false
                data.suit.userEditedValue.toString()
            }

        // A range keeps only the part after the dash. Example: "40R-42R" becomes "42R".
        parsedValue = parsedValue.let {
            if (it.contains("-")) {
                val parse = it.split("-")
                parse[1].trim()
            } else {
                it
            }
        }

        when {
            // The letter is split off from the number. Example: "42R" gives suitSizeValue 42 and
            // suffix R, while "42" gives 42 and an empty suffix. S is tested before R and L, so
            // the first matching letter in that order wins.
            parsedValue.contains("S") -> {
                val parse = parsedValue.split("S")
                suitSizeValue = parse[0].trim().toInt()
                suitSizeFitValue = "S"
            }
            parsedValue.contains("R") -> {
                val parse = parsedValue.split("R")
                suitSizeValue = parse[0].trim().toInt()
                suitSizeFitValue = "R"
            }
            parsedValue.contains("L") -> {
                val parse = parsedValue.split("L")
                suitSizeValue = parse[0].trim().toInt()
                suitSizeFitValue = "L"
            }
            else -> {
                suitSizeValue = parsedValue.trim().toInt()
                suitSizeFitValue = ""
            }
        }
        //neck
        parsedValue = if (data.neck.userEditedValue.isNullOrBlank() || data.neck.userEditedValue == "null") {
            data.neck.value
        } else {
            data.neck.userEditedValue.toString()
        }

        when {
            // Example: "15.5" gives neckSizeValue 15 and suffix ".5", shown again as "15.5"; "15"
            // gives 15 with no suffix.
            parsedValue.contains(".") -> {
                val parse = parsedValue.split(".")
                neckSizeValue = parse[0].trim().toInt()
                neckSizeFitValue = "." + parse[1].trim()
            }
            else -> {
                // When an edited value exists, parsedValue already holds it here, so both arms
                // give the same number.
                neckSizeValue = if (data.neck.userEditedValue.isNullOrBlank() || data.neck.userEditedValue == "null") {
                    parsedValue.trim().toInt()
                } else {
                    data.neck.userEditedValue!!.trim().toInt()
                }
                neckSizeFitValue = ""
            }
        }

        //shirt sleeve
        parsedValue = if (data.shirtSleeve.userEditedValue.isNullOrBlank() || data.shirtSleeve.userEditedValue == "null") {
            data.shirtSleeve.value
        } else {
            data.shirtSleeve.userEditedValue.toString()
        }

        when {
            parsedValue.contains(".") -> {
                val parse = parsedValue.split(".")
                shirtSleeveValue = parse[0].trim().toInt()
                shirtSleeveFitValue = "." + parse[1].trim()
            }
            else -> {
                shirtSleeveValue = parsedValue.trim().toInt()
                shirtSleeveFitValue = ""
            }
        }

        //inseam
        parsedValue = if (data.inseam.userEditedValue.isNullOrBlank() || data.inseam.userEditedValue == "null") {
            data.inseam.value
        } else {
            data.inseam.userEditedValue.toString()
        }

        when {
            parsedValue.contains(".") -> {
                val parse = parsedValue.split(".")
                inseamSizeValue = parse[0].trim().toInt()
                inseamSizeFitValue = "." + parse[1].trim()
            }
            else -> {
                inseamSizeValue = parsedValue.trim().toInt()
                inseamSizeFitValue = ""
            }
        }

        //waist
        parsedValue = if (data.pantWaist.userEditedValue.isNullOrBlank() || data.pantWaist.userEditedValue == "null") {
            data.pantWaist.value
        } else {
            data.pantWaist.userEditedValue.toString()
        }

        // A range gives its lower bound plus one. Example: "32-34" gives 33, and "33" gives 33.
        waistSizeValue = when {
            parsedValue.contains("-") -> {
                val parse = parsedValue.split("-")
                parse[0].trim().toInt() + 1
            }
            else -> {
                parsedValue.trim().toInt()
            }
        }

        // Recommended values are parsed before the cells are filled, because the waist cell
        // compares the chosen and recommended numbers.
        seRecommendedValue(data)
        showWithMeasurementUI()

        // The body level is refreshed before it picks which cells are filled and which clicks are
        // allowed. fullBody fills all cells, upperBody marks inseam and waist not available, and
        // any other value is handled as lower body.
        viewModel.updateBodyLevel()
        when (viewModel.bodyLevel) {
            FULL_BODY -> {
                fullBodyMeasurements()
                viewModel.showingUpperBodyMr = true
                viewModel.showingLowerBodyMr = true
            }
            UPPER_BODY -> {
                upperBodyMeasurements()
                viewModel.showingUpperBodyMr = true
                viewModel.showingLowerBodyMr = false
            }
            else -> {
                lowerBodyMeasurements()
                viewModel.showingUpperBodyMr = false
                viewModel.showingLowerBodyMr = true
            }
        }
    }

    internal fun share(bitmap: Bitmap) {
        shareImage(bitmap)
    }

    /**
     * Casts the activity to ShopListActivity, switches its pager to page 0 without animation and
     * records that page in its navigation history.
     */
    private fun goToCartScreen() {
        (activity as ShopListActivity).vpShop.setCurrentItem(0, false)
        (activity as ShopListActivity).navigationHistory.pushItem(0)
    }

    private fun goToFreeRemakesReturnsScreen() {
        this.addFragmentWithBackDownUp(
            FreeRemakesAndReturnsFragment.getInstance(TAG),
            R.id.container_shop, FreeRemakesAndReturnsFragment.getTAG()
        )
    }

    internal fun goToInfoScreen() {
        MTAnalytics.trackIterateAndSegment("Measurement Report Information button tapped", parentFragmentManager)
        addFragmentWithBackDownUp(
            WebViewFragment.getInstance("WEBVIEW_INFO"),
            R.id.container_shop,
            WebViewFragment.TAG
        )
    }

    /**
     * Re-measuring starts only through the dialog's callback.
     */
    private fun goToReMeasure() {
        Dialogs.showReMeasureDialog(requireContext(), object : ReMeasureDialogCallback {
            override fun reMeasure() {
                goToRemeasure()
            }
        })
    }

    /**
     * Rechecks the conditions of the share click. The !! throws if screenShot returns null.
     */
    open fun goToShare() {
        if (binding.clContainerMeasurementView.constraintLayout.visibility == View.VISIBLE &&
            viewModel.measurementObject != null
        ) {
            val bitmapWithHeader = binding.clContainerMeasurementView.constraintLayout.screenShot()!!
            share(bitmapWithHeader)
        }
    }

    /**
     * These flags tell the measurement flow it was opened from this fragment. apply writes to disk
     * asynchronously, but the in-memory preferences already hold the values when the activity
     * starts.
     */
    fun goToRemeasure() {
        requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE).edit().run {
            putBoolean("FullBodyShow", true)
            putBoolean(OPENED_FROM_MEASUREMENT_FRAGMENT, true)
            putBoolean(OPENED_FROM_MEASUREMENT_PARTNER, false)
            putBoolean(OPENED_FROM_PDP, false)
            apply()
        }
        val intent = Intent(requireActivity(), MeasurementActivity::class.java)
        intent.putExtra(OPENED_FROM, TAG)
        startActivity(intent)
    }


    //------------------------------------------------------------------------------------------
    // Retrieving Data
    //------------------------------------------------------------------------------------------

    fun trackScreen(showBodyLevel: Boolean) {
        // With the report feature off, nothing is tracked. The body level is added as a property
        // only for men and only when asked; otherwise the map stays null.
        if (MTExperiment.shouldShowFeature("feature_measurement_report_2021-07-27", true)) {
            viewModel.updateBodyLevel()
            var map: HashMap<String, String>? = null
            if (showBodyLevel && User.current().gender == User.Gender.Man) {
                map = HashMap<String, String>()
                map["bodyLevel"] = viewModel.bodyLevel
            }
            MTAnalytics.trackScreen("Measurement Report", map, parentFragmentManager)
        }
    }

    /**
     * Starts the remote report request in the lifecycle scope and returns its Job. The report
     * itself is not returned here but arrives through the view model's LiveData watched in
     * setObserver; the upload object is only logged.
     */
    internal fun getUploadID(): Job {
        val model = viewModel
        Timber.d("getUploadID")
        val product = SessionStore.get().movieUploadObject
        Timber.d("movie upload present: ${product.isPresent}")
        if (product.isPresent) {
            Timber.d("movie upload id: ${product.get().objectId}")
        }
        // Set before launching, so onResume can restore the loading dialog while the request runs.
        isDataSetStarted = true
        // launchWhenCreated runs the block once the lifecycle is at least CREATED, and the scope
        // cancels it when the fragment is destroyed.
        return lifecycleScope.launchWhenCreated {
            model.getRequestMeasurementReportDataRemote()
        }
    }

    private fun initUiByGender() {
        // Acts only inside ShopListActivity. The measurement tab is set up with true for genders
        // other than Woman when the report feature is on, and with false otherwise.
        if (activity is ShopListActivity) {
            if (MTExperiment.shouldShowFeature(
                    "feature_measurement_report_2021-07-27",
                    true
                )
            ) {
                if (User.current().gender.name == "Woman") {
                    (activity as ShopListActivity).setupMeasurementTab(false)
                } else {
                    (activity as ShopListActivity).setupMeasurementTab(true)
                }
            } else {
                (activity as ShopListActivity).setupMeasurementTab(false)
            }
        }
    }

    private fun showErrorDialog() {
        // Shown only while resumed; the dialog's callback tracks a restart and starts
        // re-measuring.
        if (fragmentShowing) {
            MTAnalytics.trackIterateAndSegment("Measurement Report failure alert shown", parentFragmentManager)
            Dialogs.shoMeasureErrorDialog(requireContext(), object : ReMeasureDialogCallback {
                override fun reMeasure() {
                    MTAnalytics.trackIterateAndSegment(
                        "Restarted Measurement Report",
                        parentFragmentManager
                    )
                    goToRemeasure()
                }
            })
        }
    }

    /**
     * Sets the empty layout's title, but switches the containers only for men; for other genders
     * the visibility is left unchanged.
     */
    open fun showDefaultScreen() {
        showDefaultUI()
        if (User.current().gender == User.Gender.Man) {
            binding.clContainerMeasurementNotView.root.visibility = View.VISIBLE
            binding.clContainerMeasurementView.root.visibility = View.GONE
        }
    }

    /**
     * A null message does nothing. NO_INTERNET opens the activity's no-internet screen and any
     * other message syncs the user; both cast the activity to ShopListActivity.
     */
    private fun errorMessageDialog(msg: String?) {
        msg?.let {
            if (msg == "NO_INTERNET") {
                (requireActivity() as ShopListActivity).openNoInternetScreen()
            } else {
                (requireActivity() as ShopListActivity).syncUser()
            }
        }
    }

    private fun initListenerFitGuaranteeClick() {
        // tv3 is the fit-guarantee link that setupUIData underlines.
        binding.clContainerMeasurementView.tv3.setOnClickListener { onFitGuaranteeClick() }
    }

    fun onFitGuaranteeClick() {
        MTAnalytics.trackIterateAndSegment("Fit Guarantee button tapped", parentFragmentManager)
        goToFreeRemakesReturnsScreen()
    }

    private fun initListenerGoShoppingClick() {
        binding.clContainerMeasurementNotView.tvBtnKeepShopping.setOnClickListener { onGoShoppingClick() }
    }

    fun onGoShoppingClick() {
        MTAnalytics.trackIterateAndSegment("Tapped Go Shopping button in Measurements tab", parentFragmentManager)
        goToCartScreen()
    }

    private fun initListenerRemeasureClick() {
        binding.clContainerMeasurementNotView.tvBtnGetMeasured.setOnClickListener {
            goToRemeasure()
        }
    }

    /**
     * Skipped entirely while the activity intent carries the error action, so an error return
     * keeps the empty layout. data must be a Measurement, or the cast throws. The instaId goes to
     * the shared view model and, when not empty, to preferences before setData fills the screen.
     */
    open fun setMeasurementData(data: Any) {
        if (requireActivity().intent.action != AFTER_MEASUREMENT_BACK_ERROR_MR) {
            Timber.d("measurement data: $data")
            viewModel.measurementObject = data as Measurement
            sharedViewModel.instaID = viewModel.instaId
            Timber.d("instaID: ${sharedViewModel.instaID}")
            if (viewModel.instaId.isNotEmpty()) {
                requireActivity().getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE).edit().run {
                    putString("instaId", viewModel.instaId)
                    apply()
                }
            }
            setData(data)
            viewModel.setLiveDataNull()
        }
    }

    //------------------------------------------------------------------------------------------
    // Update UI
    //------------------------------------------------------------------------------------------

    private fun setupUIData() {
        // Outside the TelnoVan configuration, the fit-guarantee link and the text below it are
        // hidden and two other strings are used.
        if (!TelnoVanConfig.isTelnovan()) {
            binding.clContainerMeasurementView.tvDontSettleForTheRack.text = getString(2131952273)
            binding.clContainerMeasurementView.tv2.text = getString(2131952018)
            binding.clContainerMeasurementView.tv3.hide()
            binding.clContainerMeasurementView.tv4.hide()
        } else {
            binding.clContainerMeasurementView.tv4.show()
            binding.clContainerMeasurementView.tv3.show()
            // Underlined so the fit-guarantee text reads as a link.
            binding.clContainerMeasurementView.tv3.paintFlags =
                binding.clContainerMeasurementView.tv3.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun showGoShopping() {
        // The Go Shopping button exists only in the TelnoVan configuration.
        if (TelnoVanConfig.isTelnovan()) {
            binding.clContainerMeasurementNotView.tvBtnKeepShopping.show()
        } else {
            binding.clContainerMeasurementNotView.tvBtnKeepShopping.hide()
        }
    }

    //full
    private fun fullBodyMeasurements() {
        // Fills every cell; the waist is a range only when it matches the recommended value, e.g.
        // 33 and 33 give "32-34".
        binding.clContainerMeasurementView.run {
            showSuitSizeRange()
            tvShirtSleeveValue.text = shirtSleeveValue.toString() + shirtSleeveFitValue
            tvNeckSizeValue.text = neckSizeValue.toString() + neckSizeFitValue
            tvInseamValue.text = inseamSizeValue.toString() + inseamSizeFitValue

            tvPantWaistValue.text = if (waistSizeValue == waistSizeRecommendedValue) {
                "${(waistSizeValue - 1)}-${(waistSizeValue + 1)}"
            } else {
                waistSizeValue.toString()
            }
        }
    }

    //upper
    private fun upperBodyMeasurements() {
        binding.clContainerMeasurementView.run {
            showSuitSizeRange()
            tvShirtSleeveValue.text = shirtSleeveValue.toString() + shirtSleeveFitValue
            tvNeckSizeValue.text = neckSizeValue.toString() + neckSizeFitValue


            // Lower-body cells show the not-available text, and onClick also blocks them because
            // showingLowerBodyMr is false for this level.
            tvInseamValue.text = getString(R.string.notAvailable)
            tvPantWaistValue.text = getString(R.string.notAvailable)
        }
    }

    /**
     * Range display uses the raw report string such as "40R-42R"; otherwise it shows number plus
     * suffix, e.g. 42 and R give "42R".
     */
    private fun showSuitSizeRange() {
        if (showRange) {
            binding.clContainerMeasurementView.tvSuitSizeValue.text = suitSizeRangeValue
        } else {
            binding.clContainerMeasurementView.tvSuitSizeValue.text =
                suitSizeValue.toString() + suitSizeFitValue
        }
    }

    //lower
    private fun lowerBodyMeasurements() {
        binding.clContainerMeasurementView.run {
            // Upper-body cells show the not-available text, and onClick blocks them because
            // showingUpperBodyMr is false for this level.
            tvSuitSizeValue.text = getString(R.string.notAvailable)
            tvShirtSleeveValue.text = getString(R.string.notAvailable)
            tvNeckSizeValue.text = getString(R.string.notAvailable)
            tvInseamValue.text = inseamSizeValue.toString() + inseamSizeFitValue
            tvPantWaistValue.text = if (waistSizeValue == waistSizeRecommendedValue) {
                "${(waistSizeValue - 1)}-${(waistSizeValue + 1)}"
            } else {
                waistSizeValue.toString()
            }
        }
    }

    /**
     * If writing the image fails, the share is dropped without a message to the user;
     * getImageToShare has already logged the error.
     */
    private fun shareImage(imageBitmap: Bitmap) {
        val uri = try {
            getImageToShare(imageBitmap)
        } catch (e: Exception) {
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(Intent.EXTRA_TEXT, "Sharing Image")
        intent.putExtra(Intent.EXTRA_SUBJECT, "Measurement Report")
        intent.type = "image/png"
        // EXTRA_STREAM carries the content URI, and the chooser lets the user pick the target app.
        startActivity(Intent.createChooser(intent, "Share Via"))
    }

    /**
     * Writes the bitmap to cacheDir/images/shared_image.png, overwriting the previous share, and
     * returns a content URI from FileProvider.
     */
    private fun getImageToShare(bitmap: Bitmap): Uri {
        val imagefolder = File(requireContext().cacheDir, "images")
        var uri: Uri? = null
        try {
            imagefolder.mkdirs()
            val file = File(imagefolder, "shared_image.png")
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
                outputStream.flush()
            }
            // The authority is the package name plus .fileprovider; it has to match the
            // FileProvider declared for the app, with a path that covers the images cache folder.
            uri = FileProvider.getUriForFile(
                requireContext(),
                requireActivity().packageName + ".fileprovider",
                file
            )
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            throw e
        }
        return uri!!
    }

    /**
     * Parses the report's unedited values into recommended numbers and suffixes, using the same
     * rules as setData but ignoring user edits, so the size screens can compare the chosen and the
     * recommended size. It also sets the report title when signed in.
     */
    private fun seRecommendedValue(data: Measurement) {
        val colors = intArrayOf(
            Color.parseColor("#3D6371"),
            Color.parseColor("#264956"),
            Color.parseColor("#264956"),
            Color.parseColor("#18495C"),
            Color.parseColor("#18495C")
        )
        GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
            cornerRadius = 11.0f
        }

        if (User.current().isLoggedIn) {
            binding.clContainerMeasurementView.tvMeasurementReportTitle.text = getString(R.string.here_you_ur_measurement, viewModel.firstName, viewModel.lastName)
        }

        var parsedValue = data.suit.value

        //suit size
        parsedValue = parsedValue.let {
            if (it.contains("-")) {
                val parse = it.split("-")
                parse[1]
            } else {
                it
            }
        }

        when {
            parsedValue.contains("S") -> {
                val parse = parsedValue.split("S")
                suitSizeRecommendedValue = parse[0].trim().toInt()
                suitSizeFitRecommendedValue = "S"
            }
            parsedValue.contains("R") -> {
                val parse = parsedValue.split("R")
                suitSizeRecommendedValue = parse[0].trim().toInt()
                suitSizeFitRecommendedValue = "R"
            }
            parsedValue.contains("L") -> {
                val parse = parsedValue.split("L")
                suitSizeRecommendedValue = parse[0].trim().toInt()
                suitSizeFitRecommendedValue = "L"
            }
            else -> {
                suitSizeRecommendedValue = parsedValue.trim().toInt()
                suitSizeFitRecommendedValue = ""
            }
        }
        suitSizeRangeValue = data.suit.value


        //neck
        parsedValue = data.neck.value

        when {
            parsedValue.contains(".") -> {
                val parse = parsedValue.split(".")
                neckSizeRecommendedValue = parse[0].trim().toInt()
                neckSizeFitRecommendedValue = "." + parse[1].trim()
            }
            else -> {
                neckSizeRecommendedValue = parsedValue.trim().toInt()
                neckSizeFitRecommendedValue = ""
            }
        }

        //shirt sleeve
        parsedValue = data.shirtSleeve.value

        when {
            parsedValue.contains(".") -> {
                val parse = parsedValue.split(".")
                shirtSleeveRecommendedValue = parse[0].trim().toInt()
                shirtSleeveFitRecommendedValue = "." + parse[1].trim()
            }
            else -> {
                shirtSleeveRecommendedValue = parsedValue.trim().toInt()
                shirtSleeveFitRecommendedValue = ""
            }
        }

        //inseam
        parsedValue = data.inseam.value


        when {
            parsedValue.contains(".") -> {
                val parse = parsedValue.split(".")
                inseamSizeRecommendedValue = parse[0].trim().toInt()
                inseamSizeFitRecommendedValue = "." + parse[1].trim()
            }
            else -> {
                inseamSizeRecommendedValue = parsedValue.trim().toInt()
                inseamSizeFitRecommendedValue = ""
            }
        }

        //waist
        parsedValue = data.pantWaist.value

        // Same midpoint rule: "32-34" gives 33. fullBodyMeasurements and lowerBodyMeasurements
        // compare against this value.
        waistSizeRecommendedValue = when {
            parsedValue.contains("-") -> {
                val parse = parsedValue.split("-")
                parse[0].trim().toInt() + 1
            }
            else -> {
                parsedValue.trim().toInt()
            }
        }

    }

    /**
     * The SuitSize and SuitSizeFitValue keys match those the suit observer reads back from the
     * shared bundle; the recommended values and the raw range are passed for comparison.
     */
    internal fun goToHowSuitSizesWorkScreen() {
        val bundle = Bundle()
        bundle.putParcelable(MEASUREMENT, viewModel.measurementObject)
        bundle.putString("SuitSize", suitSizeValue.toString())
        bundle.putString("SuitSizeFitValue", suitSizeFitValue)
        bundle.putString("SuitSizeRecommended", suitSizeRecommendedValue.toString())
        bundle.putString("SuitSizeRecommendedRange", suitSizeRangeValue)
        bundle.putString("SuitSizeFitValueRecommended", suitSizeFitRecommendedValue)
        addFragmentWithBackDownUpWithArguments(
            HowSuitSizesWorkFragment.getInstance(),
            R.id.container_shop, HowSuitSizesWorkFragment.TAG, bundle
        )
    }

    /**
     * shirtSleeveSize and shirtSleeveSizeFit are the same keys the sleeve observer reads back.
     */
    internal fun goToHowShirtSleeveWorkScreen() {
        val bundle = Bundle()
        bundle.putParcelable(MEASUREMENT, viewModel.measurementObject)
        bundle.putString("shirtSleeveSize", shirtSleeveValue.toString())
        bundle.putString("shirtSleeveSizeFit", shirtSleeveFitValue)
        bundle.putString("shirtSleeveSizeRecommended", shirtSleeveRecommendedValue.toString())
        bundle.putString("shirtSleeveSizeFitRecommended", shirtSleeveFitRecommendedValue)
        addFragmentWithBackDownUpWithArguments(
            HowShirtSleeveSizeWorksFragment.getInstance(),
            R.id.container_shop, HowShirtSleeveSizeWorksFragment.TAG, bundle
        )
    }

    /**
     * neckSize and neckSizeFit are the same keys the neck observer reads back.
     */
    internal fun goToHowNeckSizesWorkScreen() {
        val bundle = Bundle()
        bundle.putParcelable(MEASUREMENT, viewModel.measurementObject)
        bundle.putString("neckSize", neckSizeValue.toString())
        bundle.putString("neckSizeFit", neckSizeFitValue)
        bundle.putString("neckSizeRecommended", neckSizeRecommendedValue.toString())
        bundle.putString("neckSizeFitRecommended", neckSizeFitRecommendedValue)
        addFragmentWithBackDownUpWithArguments(
            HowNeckSizesWorksFragment.getInstance(),
            R.id.container_shop, HowNeckSizesWorksFragment.TAG, bundle
        )
    }

    /**
     * inseamSize and inseamSizeFit are the same keys the inseam observer reads back.
     */
    internal fun goToHowInseamsSizeWorkScreen() {
        val bundle = Bundle()
        Timber.d("instaId: ${viewModel.instaId}")
        bundle.putParcelable(MEASUREMENT, viewModel.measurementObject)
        bundle.putString("inseamSize", inseamSizeValue.toString())
        bundle.putString("inseamSizeFit", inseamSizeFitValue)
        bundle.putString("inseamSizeRecommended", inseamSizeRecommendedValue.toString())
        bundle.putString("inseamSizeFitRecommended", inseamSizeFitRecommendedValue)
        addFragmentWithBackDownUpWithArguments(
            HowInseamsSizeWorkFragment.getInstance(),
            R.id.container_shop, HowInseamsSizeWorkFragment.TAG, bundle
        )
    }

    /**
     * The waist has no suffix, so only the number and the recommended number are passed; the waist
     * observer reads back the same two keys.
     */
    internal fun goToHowWaistSizesWorkScreen() {
        val bundle = Bundle()
        bundle.putParcelable(MEASUREMENT, viewModel.measurementObject)
        bundle.putString("waistSize", waistSizeValue.toString())
        bundle.putString("waistSizeRecommended", waistSizeRecommendedValue.toString())
        addFragmentWithBackDownUpWithArguments(
            HowWaistSizeWorkFragment.getInstance(),
            R.id.container_shop, HowWaistSizeWorkFragment.getTAG(), bundle
        )
    }

    companion object {
        /**
         * Inside the companion, this refers to the companion object, so TAG is the text of the
         * companion's class. It is sent as OPENED_FROM and passed to the free remakes screen.
         */
        val TAG = this::class.toString()
        private const val OPENED_FROM = "OPENED_FROM"
        const val MEASUREMENT = "MeasurementObject"
        /**
         * Body-level values compared against viewModel.bodyLevel in setData.
         */
        const val FULL_BODY = "fullBody"
        const val UPPER_BODY = "upperBody"
        const val SHOW_TOOLTIP = "SHOW_TOOLTIP"
        const val OPENED_AFTER_MEASUREMENT_PARTNER = "OPENED_AFTER_MEASUREMENT_PARTNER"
        const val OPENED_AFTER_NO_MEASUREMENT_PARTNER =
            "OPENED_AFTER_NO_MEASUREMENT_PARTNER"
        /**
         * Intent action marking a return from a failed measurement; onViewCreated, onResume,
         * onPause and setMeasurementData check it.
         */
        const val AFTER_MEASUREMENT_BACK_ERROR_MR = "AFTER_MEASUREMENT_BACK_ERROR_MR"
        const val OPENED_FROM_MEASUREMENT_FRAGMENT = "OPENED_FROM_MEASUREMENT_FRAGMENT"
        const val OPENED_FROM_MEASUREMENT_PARTNER = "OPENED_FROM_MEASUREMENT_PARTNER"
        const val OPENED_FROM_PDP = "OPENED_FROM_PDP"
        fun getInstance(): MeasurementsFragment {
            return MeasurementsFragment()
        }
    }

    /**
     * Koin's sharedViewModel is scoped to the activity, so other fragments of the same activity
     * share this instance; it carries edited sizes back and holds the instaID.
     */
    internal val sharedViewModel: MeasurementActivityChildViewModel
            by sharedViewModel()

    /**
     * Fragment-scoped view model that owns the report request, the LiveData observed in
     * setObserver and the body-level flags that onClick checks.
     */
    internal val viewModel: MeasurementsChildViewModel
            by viewModel()

    private val sharedActivityViewModel: ShopListSharedViewModel
            by sharedViewModel()


}
