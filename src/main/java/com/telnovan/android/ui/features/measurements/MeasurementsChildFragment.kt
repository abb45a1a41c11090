/*
 * Shows a user's measurement report in one of two layouts: a women's layout with four body-part
 * values and best-fitting brand sizes, or a general layout with suit, sleeve, neck, inseam and
 * waist cells, picked by gender and a config check. Measurement data arrives through
 * setMeasurementData, which splits each women's value into a whole number and a fraction before it
 * is rendered. Brand sizes arrive through the brandSizes LiveData and are filtered, bucketed by
 * category, sorted by fit and condensed into adapter rows once the size card has a measured size.
 * Tapping a women's cell opens an edit screen with a Bundle; edits come back through
 * sharedViewModel flags and its shared bundle.
 */
package com.telnovan.android.ui.features.measurements

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.adapter.YourBrandSizesItem
import com.telnovan.android.data.model.convertDate
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.features.brandsizes.YourBrandSizesWomenFragment
import com.telnovan.android.ui.features.bust.BustFragment
import com.telnovan.android.ui.features.hip.HipFragment
import com.telnovan.android.ui.features.inseam.InseamFragment
import com.telnovan.android.ui.features.waist.WaistFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.isNull
import com.telnovan.android.util.screenShot
import com.telnovan.android.util.uiutil.Dialogs
import timber.log.Timber

/**
 * Extends MeasurementsFragment, which provides binding, viewModel, sharedViewModel, the navigation
 * helpers and the hooks overridden below.
 */
class MeasurementsChildFragment : MeasurementsFragment() {

    companion object {
        /**
         * A getter, not a stored value, so every access builds a new fragment instead of returning
         * a shared one.
         */
        val instance: MeasurementsChildFragment
            get() = MeasurementsChildFragment()

        /**
         * The four-character text null, compared against string fields. A field holding that text
         * counts as missing, while a Kotlin null does not equal it and passes the checks.
         */
        const val nullValue = "null"
        /**
         * The exact category strings matched in sortBrandSizesByCategory. Items with any other
         * category go into no bucket but are still counted in the filtered list size used by
         * setDataToAdapter.
         */
        const val dressSize = "dressSize"
        const val topSize = "topSize"
        const val bottomSize = "bottomSize"
    }

    /**
     * Lazy, so the adapter is built on first use, by initRecyclerView or initListener, whichever
     * touches it first.
     */
    private val adapter: BestFittingBrandSizesAdapter by lazy { BestFittingBrandSizesAdapter() }
    /**
     * Per-category buckets. They are cleared and refilled on every brand-size delivery, and after
     * sortByFitPercentage index 0 holds the highest fitPercentage.
     */
    private var brandSizesDressesList: ArrayList<WomanBrandSizes> = ArrayList()
    private var brandSizesTopsList: ArrayList<WomanBrandSizes> = ArrayList()
    private var brandSizesBottomsList: ArrayList<WomanBrandSizes> = ArrayList()
    /**
     * Rows shown by the adapter. The same list object is handed to the adapter in initRecyclerView
     * and again in setDataToAdapter, which clears and rebuilds it in place.
     */
    private var bestBrandSizesList: ArrayList<YourBrandSizesItem> = ArrayList()
    private var dataSetStarted = false
    /**
     * Each body part is stored as an Int whole part plus a fraction string that starts with a dot
     * or is empty, so "34.5" becomes 34 and ".5". The lateinit fit strings must be assigned by
     * setWomanData or an edit observer before any goTo*Screen or womanFullBodyMeasurements reads
     * them.
     */
    private var womanBodyBustSizeValue: Int = 0
    private lateinit var womanBodyBustSizeFitValue: String
    private var womanBodyHipSizeValue: Int = 0
    private lateinit var womanBodyHipFitSizeValue: String
    private var womanBodyInseamSizeValue: Int = 0
    private lateinit var womanBodyInseamSizeFitValue: String
    private var womanBodyWaistSizeValue: Int = 0
    private lateinit var womanBodyWaistSizeFitValue: String

    /**
     * Recommended values come only from each part's value field and ignore userEditedValue, so
     * they keep the measured figure after the user edits a part.
     */
    private var womanBodyBustSizeRecommendedValue: Int = 0
    private lateinit var womanBodyBustSizeFitRecommendedValue: String
    private var womanBodyHipSizeRecommendedValue: Int = 0
    private lateinit var womanBodyHipSizeFitRecommendedValue: String
    private var womanBodyInseamSizeRecommendedValue: Int = 0
    private lateinit var womanBodyInseamSizeFitRecommendedValue: String
    private var womanBodyWaistSizeRecommendedValue: Int = 0
    private lateinit var womanBodyWaistSizeFitRecommendedValue: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent's setup runs first, then the adapter is attached to the brand-size list.
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter holds the same list instance as bestBrandSizesList, so setDataToAdapter
        // fills it by mutating that list.
        adapter.data = bestBrandSizesList
        adapter.context = requireContext()
        binding.clContainerMeasurementWomenView.rvBrandSizes.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        // Shown in the no-measurement women's container; it starts a new measurement.
        binding.clContainerMeasurementNotWomenView.tvBtnGetMeasured.setOnClickListener {
            goToRemeasure()
        }

        binding.ivShare.setOnClickListener { onShareClicked() }
        binding.clContainerMeasurementWomenView.run {
            // The fragment itself is the click listener, so taps on the four cards reach onClick,
            // which dispatches on the view id.
            cv1.setOnClickListener(this@MeasurementsChildFragment)
            cv2.setOnClickListener(this@MeasurementsChildFragment)
            cv3.setOnClickListener(this@MeasurementsChildFragment)
            // Every adapter row, including the summary row, opens the same all-brands screen; the
            // clicked item is not passed along.
            adapter.onItemClickListener = {
                goToAllBrandsScreen()
            }
            cv4.setOnClickListener(this@MeasurementsChildFragment)
        }
    }

    fun onShareClicked() {
        // The analytics event is logged before the checks below, so it fires even when nothing is
        // shared.
        MTAnalytics.trackIterateAndSegment("Measurement Report Share button tapped", parentFragmentManager)
        // Shares the women's layout only for a woman when TelnoVanConfig.isTelnovan() is false,
        // and the other layout in every other case. It also requires that layout to be visible
        // and its measurement object to be loaded.
        if (User.current()
                .gender == User.Gender.Woman && !TelnoVanConfig.isTelnovan()
        ) {
            if (binding.clContainerMeasurementWomenView.constraintLayout.isVisible && viewModel.womanMeasurementObject != null) {
                goToShare()
            }
        } else {
            if (binding.clContainerMeasurementView.constraintLayout.isVisible && viewModel.measurementObject != null) {
                goToShare()
            }
        }
    }

    override fun onClick(p0: View?) {
        // Uses the same gender-and-config condition as onShareClicked and goToShare, so a tap
        // follows whichever layout those methods treat as active. The id is read through p0!!, so
        // a null view throws.
        if (User.current()
                .gender == User.Gender.Woman && !TelnoVanConfig.isTelnovan()
        ) {
            // woman body part cells
            when (p0!!.id) {
                // Each numeric id sends one women's cell to one analytics label and one edit
                // screen; ids that match no branch do nothing.
                2131362119 -> {
                    MTAnalytics.trackEditSizes("sizeCellType", "WomanBodyBust", parentFragmentManager)
                    goToBustScreen()
                }
                2131362122 -> {
                    MTAnalytics.trackEditSizes("sizeCellType", "WomanBodyWaist", parentFragmentManager)
                    goToWaistScreen()
                }
                2131362125 -> {
                    MTAnalytics.trackEditSizes("sizeCellType", "WomanBodyHip", parentFragmentManager)
                    goToHipScreen()
                }
                2131362128 -> {
                    MTAnalytics.trackEditSizes("sizeCellType", "WomanBodyInseam", parentFragmentManager)
                    goToInseamScreen()
                }
            }
        } else {
            // men size cells, each reachable from two views
            when (p0!!.id) {
                // Each branch accepts two ids, so the same cell action works from either view that
                // carries it. Suit, sleeve and neck need showingUpperBodyMr; otherwise the
                // not-measured dialog opens with false.
                2131362819, 2131363485 -> {
                    if (viewModel.showingUpperBodyMr) {
                        MTAnalytics.trackEditSizes("sizeCellType", "Suit", parentFragmentManager)
                        goToHowSuitSizesWorkScreen()
                    } else {
                        Dialogs.showNotMeasureDialog(requireContext(), false, parentFragmentManager)
                    }
                }
                2131362820, 2131363477 -> {
                    if (viewModel.showingUpperBodyMr) {
                        MTAnalytics.trackEditSizes("sizeCellType", "ShirtSleeve", parentFragmentManager)
                        goToHowShirtSleeveWorkScreen()
                    } else {
                        Dialogs.showNotMeasureDialog(requireContext(), false, parentFragmentManager)
                    }
                }
                2131362822, 2131363463 -> {
                    if (viewModel.showingUpperBodyMr) {
                        MTAnalytics.trackEditSizes("sizeCellType", "Neck", parentFragmentManager)
                        goToHowNeckSizesWorkScreen()
                    } else {
                        Dialogs.showNotMeasureDialog(requireContext(), false, parentFragmentManager)
                    }
                }
                // Inseam and pant waist need showingLowerBodyMr instead, and their not-measured
                // dialog gets true where the upper-body cells pass false.
                2131362824, 2131363454 -> {
                    if (viewModel.showingLowerBodyMr) {
                        MTAnalytics.trackEditSizes("sizeCellType", "Inseam", parentFragmentManager)
                        goToHowInseamsSizeWorkScreen()
                    } else {
                        Dialogs.showNotMeasureDialog(requireContext(), true, parentFragmentManager)
                    }
                }
                2131362826, 2131363470 -> {
                    if (viewModel.showingLowerBodyMr) {
                        MTAnalytics.trackEditSizes("sizeCellType", "PantWaist", parentFragmentManager)
                        goToHowWaistSizesWorkScreen()
                    } else {
                        Dialogs.showNotMeasureDialog(requireContext(), true, parentFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Returns a new list holding only items where none of the eight string fields equals the text
     * null; the input list is left unchanged. For example, an item whose brandName is "null" is
     * dropped even if every other field is filled.
     */
    private fun checkBrandSizesValues(brandSizesList: ArrayList<WomanBrandSizes>): ArrayList<WomanBrandSizes> {
        val listCheckedData = ArrayList<WomanBrandSizes>()
        brandSizesList.forEach {
            // All conditions are joined with &&, so any single field equal to the text null
            // removes the item.
            if (it.category != nullValue && it.brandLogoUrl != nullValue && it.brandLogoWatermarkUrl != nullValue && it.categoryLabelHuman != nullValue
                && it.brandName != nullValue && it.sizeValue != nullValue && it.fitDescription != nullValue && it.fitDescriptionColor != nullValue
            ) {
                listCheckedData.add(it)
            }
        }
        return listCheckedData
    }

    /**
     * Opens the full brand-size list, which can read the buckets published to sharedViewModel in
     * setBrandSizesData.
     */
    private fun goToAllBrandsScreen() {
        MTAnalytics.trackIterateAndSegment("View All Brand Sizes cell tapped", parentFragmentManager)
        addFragmentWithBackDownUpSlow(
            YourBrandSizesWomenFragment.getInstance(),
            R.id.fl_checkout_container,
            YourBrandSizesWomenFragment.getTAG()
        )
    }

    /**
     * Runs in a fixed order: filter, bucket, sort, publish, then build adapter rows after layout.
     * Sorting works on the buckets, so sortBrandSizesByCategory must run before
     * sortByFitPercentage.
     */
    private fun setBrandSizesData(brandSizesList: ArrayList<WomanBrandSizes>) {
        Timber.tag("zzzz")
        Timber.d("")
        // remove brand sizes with null values
        val listCheckedData = checkBrandSizesValues(brandSizesList)
        sortBrandSizesByCategory(listCheckedData)
        sortByFitPercentage()
        Timber.tag("zzzz")
        Timber.d("")
        // The buckets are handed over by reference, not copied. A later delivery that clears and
        // refills them here also changes what sharedViewModel holds.
        sharedViewModel.womanBrandSizesDress = brandSizesDressesList
        sharedViewModel.womanBrandSizesTop = brandSizesTopsList
        sharedViewModel.womanBrandSizesBottom = brandSizesBottomsList

        binding.clContainerMeasurementWomenView.run {
            // Row building waits until cvSize has been laid out, so the adapter gets its real
            // width and height instead of zero. Each call to this method adds its own listener.
            cvSize.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removing a listener from an observer that is no longer alive throws
                    // IllegalStateException, so removal is guarded. Removing it on the first pass
                    // makes the body run once per registration.
                    if (cvSize.viewTreeObserver.isAlive) {
                        cvSize.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    // Every brand-size row is sized from the size card's measured dimensions.
                    adapter.itemHeight = cvSize.height
                    adapter.itemWidth = cvSize.width
                    Timber.tag("zzzz")
                    Timber.d("")
                    setDataToAdapter(listCheckedData)
                    // Returning true lets the current draw go ahead.
                    return true
                }
            })
        }
    }

    /**
     * Builds up to four rows: the best top, the best bottom and the best dress (index 0 of each
     * sorted bucket), then one summary row. The summary row has a null item and the count of
     * filtered items not shown. Example: 7 filtered items with 2 tops, 3 bottoms and no dresses
     * give rows top[0], bottom[0] and a summary of 7 - 2 = 5.
     */
    private fun setDataToAdapter(brandSizeCheckedList: ArrayList<WomanBrandSizes>) {
        Timber.tag("zzzz")
        Timber.d("")
        bestBrandSizesList.clear()
        // Counts how many buckets had a row added. The argument list is not used for rows, only
        // for this count.
        var size = 0
        Timber.tag("zzzz")
        Timber.d("")
        if (brandSizesTopsList.isNotEmpty()) {
            size++
            bestBrandSizesList.add(YourBrandSizesItem(brandSizesTopsList[0], -1))
        }
        if (brandSizesBottomsList.isNotEmpty()) {
            size++
            bestBrandSizesList.add(YourBrandSizesItem(brandSizesBottomsList[0], -1))
        }
        if (brandSizesDressesList.isNotEmpty()) {
            size++
            bestBrandSizesList.add(YourBrandSizesItem(brandSizesDressesList[0], -1))
        }
        // Each counted bucket holds at least one item from the filtered list, so the difference is
        // never negative. The summary row is therefore always added, with 0 for an empty list.
        if (brandSizeCheckedList.size - size >= 0) bestBrandSizesList.add(
            YourBrandSizesItem(
                null,
                brandSizeCheckedList.size - size
            )
        )
        Timber.tag("zzzz")
        Timber.d("")
        adapter.data = bestBrandSizesList
    }

    private fun goToBustScreen() {
        // Packs the women's measurement object along with the current and recommended bust values.
        // Whole parts are sent as strings, and fractions go under separate Fit keys, such as "34"
        // and ".5".
        val data = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.womanMeasurementObject
            )
            // These keys match the ones the bust observer in setObserver reads back from
            // sharedViewModel.bundle after an edit.
            putString("womanBodyBustSize", womanBodyBustSizeValue.toString())
            putString("womanBodyBustSizeFit", womanBodyBustSizeFitValue)
            putString("womanBodyBustSizeRecommended", womanBodyBustSizeRecommendedValue.toString())
            putString("womanBodyBustSizeFitRecommended", womanBodyBustSizeFitRecommendedValue)
        }
        // The edit screen is added in the checkout container with its arguments, so this report
        // stays underneath it.
        addFragmentWithBackDownUpWithArguments(
            BustFragment.getInstance(),
            R.id.fl_checkout_container,
            BustFragment.TAG,
            data
        )
    }

    private fun goToHipScreen() {
        // Same layout as goToBustScreen, using the hip fields. Note that the current fit here is
        // held in womanBodyHipFitSizeValue.
        val data = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.womanMeasurementObject
            )
            putString("womanBodyHipSize", womanBodyHipSizeValue.toString())
            putString("womanBodyHipSizeFit", womanBodyHipFitSizeValue)
            putString("womanBodyHipSizeRecommended", womanBodyHipSizeRecommendedValue.toString())
            putString("womanBodyHipSizeFitRecommended", womanBodyHipSizeFitRecommendedValue)
        }
        addFragmentWithBackDownUpWithArguments(
            HipFragment.instance,
            R.id.fl_checkout_container,
            HipFragment.TAG,
            data
        )
    }

    private fun goToInseamScreen() {
        // Same layout as goToBustScreen, using the inseam fields, and the keys match those read by
        // the inseam observer.
        val data = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.womanMeasurementObject
            )
            putString("womanBodyInseamSize", womanBodyInseamSizeValue.toString())
            putString("womanBodyInseamSizeFit", womanBodyInseamSizeFitValue)
            putString(
                "womanBodyInseamSizeRecommended",
                womanBodyInseamSizeRecommendedValue.toString()
            )
            putString("womanBodyInseamSizeFitRecommended", womanBodyInseamSizeFitRecommendedValue)
        }
        addFragmentWithBackDownUpWithArguments(
            InseamFragment.getInstance(),
            R.id.fl_checkout_container,
            InseamFragment.TAG,
            data
        )
    }

    private fun goToWaistScreen() {
        // Same layout as goToBustScreen, using the waist fields, and the keys match those read by
        // the waist observer.
        val data = Bundle().apply {
            putParcelable(
                "MeasurementObject",
                viewModel.womanMeasurementObject
            )
            putString("womanBodyWaistSize", womanBodyWaistSizeValue.toString())
            putString("womanBodyWaistSizeFit", womanBodyWaistSizeFitValue)
            putString(
                "womanBodyWaistSizeRecommended",
                womanBodyWaistSizeRecommendedValue.toString()
            )
            putString("womanBodyWaistSizeFitRecommended", womanBodyWaistSizeFitRecommendedValue)
        }
        addFragmentWithBackDownUpWithArguments(
            WaistFragment.instance,
            R.id.fl_checkout_container,
            WaistFragment.TAG,
            data
        )
    }

    private fun sortBrandSizesByCategory(brandSizesList: ArrayList<WomanBrandSizes>) {
        // All three buckets are cleared first, so each delivery replaces the earlier split instead
        // of adding to it.
        brandSizesDressesList.clear()
        brandSizesTopsList.clear()
        brandSizesBottomsList.clear()
        brandSizesList.forEach {
            // The match is on the exact category string; an item with an unknown category lands in
            // no bucket.
            when (it.category) {
                dressSize -> {
                    brandSizesDressesList.add(it)
                }
                topSize -> {
                    brandSizesTopsList.add(it)
                }
                bottomSize -> {
                    brandSizesBottomsList.add(it)
                }
            }
        }
    }

    /**
     * Orders each bucket by fitPercentage, highest first, so index 0 is the row setDataToAdapter
     * shows. Lists with zero or one item are skipped because they are already ordered.
     */
    private fun sortByFitPercentage() {
        if (brandSizesDressesList.size > 1)
            // sortByDescending is stable, so items with equal fitPercentage keep their delivery
            // order.
            brandSizesDressesList.sortByDescending { it.fitPercentage }
        if (brandSizesTopsList.size > 1)
            brandSizesTopsList.sortByDescending { it.fitPercentage }
        if (brandSizesBottomsList.size > 1)
            brandSizesBottomsList.sortByDescending { it.fitPercentage }
    }

    override fun setObserver() {
        // Each observer is tied to viewLifecycleOwner, so it stops getting updates once the view
        // is destroyed.
        super.setObserver()
        // Any non-null value, true or false, triggers a reload through onUploadIdChanged.
        sharedViewModel.refreshMeasurement.observe(viewLifecycleOwner) { onUploadIdChanged(it) }
        viewModel.brandSizes.observe(viewLifecycleOwner) { onBrandSizesChanged(it) }
        // update the values when Body Part Flows update the values
        sharedViewModel.womanBodyBustSizeUpdated.observe(viewLifecycleOwner) {
            if (it) {
                womanBodyBustSizeValue =
                    sharedViewModel.bundle.get("womanBodyBustSize").toString().trim().toInt()
                womanBodyBustSizeFitValue =
                    sharedViewModel.bundle.get("womanBodyBustSizeFit").toString()
                binding.clContainerMeasurementWomenView.tvBustValue.text =
                    "$womanBodyBustSizeValue$womanBodyBustSizeFitValue\""
                // Resetting the flag to false makes later deliveries, including the one on
                // re-observe, skip the update. postValue delivers on the main thread later, not
                // immediately.
                sharedViewModel.womanBodyBustSizeUpdated.postValue(false)
            }
        }
        // Same steps as the bust observer, for hip.
        sharedViewModel.womanBodyHipSizeUpdated.observe(viewLifecycleOwner) {
            if (it) {
                womanBodyHipSizeValue =
                    sharedViewModel.bundle.get("womanBodyHipSize").toString().trim().toInt()
                womanBodyHipFitSizeValue =
                    sharedViewModel.bundle.get("womanBodyHipSizeFit").toString()
                binding.clContainerMeasurementWomenView.tvHipSizeValue.text =
                    "$womanBodyHipSizeValue$womanBodyHipFitSizeValue\""
                sharedViewModel.womanBodyHipSizeUpdated.postValue(false)
            }
        }
        // Same steps as the bust observer, for inseam.
        sharedViewModel.womanBodyInseamSizeUpdated.observe(viewLifecycleOwner) {
            if (it) {
                womanBodyInseamSizeValue =
                    sharedViewModel.bundle.get("womanBodyInseamSize").toString().trim().toInt()
                womanBodyInseamSizeFitValue =
                    sharedViewModel.bundle.get("womanBodyInseamSizeFit").toString()
                binding.clContainerMeasurementWomenView.tvInseamValue.text =
                    "$womanBodyInseamSizeValue$womanBodyInseamSizeFitValue\""
                sharedViewModel.womanBodyInseamSizeUpdated.postValue(false)
            }
        }
        // Same steps as the bust observer, for waist.
        sharedViewModel.womanBodyWaistSizeUpdated.observe(viewLifecycleOwner) {
            if (it) {
                womanBodyWaistSizeValue =
                    sharedViewModel.bundle.get("womanBodyWaistSize").toString().trim().toInt()
                womanBodyWaistSizeFitValue =
                    sharedViewModel.bundle.get("womanBodyWaistSizeFit").toString()
                binding.clContainerMeasurementWomenView.tvWaistValue.text =
                    "$womanBodyWaistSizeValue$womanBodyWaistSizeFitValue\""
                sharedViewModel.womanBodyWaistSizeUpdated.postValue(false)
            }
        }
    }

    fun onBrandSizesChanged(brandSizes: ArrayList<WomanBrandSizes>?) {
        // Gender is read from viewModel here, while the click and share paths read User.current().
        // Null deliveries are ignored.
        if (brandSizes != null && viewModel.gender == User.Gender.Woman) {
            // verify if the brandsizes present any null value to skip the null value
            Timber.tag("zzzz")
            Timber.d("")
            setBrandSizesData(brandSizes)
        }
    }

    fun onUploadIdChanged(refresh: Boolean?) {
        // The Boolean's value is not checked; any non-null delivery triggers the upload-id fetch.
        if (refresh != null) {
            Timber.tag("zzzz")
            Timber.d("")
            getUploadID()
        }
    }

    override fun setMeasurementData(data: Any) {
        // When the activity was started with this intent action, all measurement data is ignored
        // and the screen stays as it is.
        if (requireActivity().intent.action != "AFTER_MEASUREMENT_BACK_ERROR_MR") {
            Timber.d("")
            // The cast follows viewModel.gender, so data must be a WomanMeasurement for a woman
            // and a Measurement otherwise; a mismatch throws ClassCastException.
            if (viewModel.gender == User.Gender.Woman)
                viewModel.womanMeasurementObject = (data as WomanMeasurement)
            else
                viewModel.measurementObject = (data as Measurement)
            sharedViewModel.instaID = viewModel.instaId
            Timber.d("")
            // The id is saved to a private SharedPreferences file only when it is non-empty, so an
            // empty id never overwrites a stored one. apply() writes asynchronously.
            if (viewModel.instaId.isNotEmpty()) {
                val sharedPref =
                    requireActivity().getSharedPreferences(
                        "M_TAILOR_PREFS",
                        Context.MODE_PRIVATE
                    )
                val m_edit = sharedPref.edit()
                m_edit.putString("instaId", viewModel.instaId)
                m_edit.apply()
            }
            if (viewModel.gender == User.Gender.Woman) {
                setWomanData(data as WomanMeasurement)
            } else {
                setData(data as Measurement)
            }
            // Runs after the data has been rendered, once setWomanData or setData has used it.
            viewModel.setLiveDataNull()
        }
    }


    override fun showDefaultScreen() {
        // Sets the title for the gender first, then shows only the not-measured container for that
        // gender and hides the other three.
        showDefaultUI()
        if (User.current().gender == User.Gender.Woman) {
            binding.clContainerMeasurementNotWomenView.root.visibility = View.VISIBLE
            binding.clContainerMeasurementNotView.root.visibility = View.GONE
            binding.clContainerMeasurementView.root.visibility = View.GONE
            binding.clContainerMeasurementWomenView.root.visibility = View.GONE
        } else {
            binding.clContainerMeasurementNotWomenView.root.visibility = View.GONE
            binding.clContainerMeasurementNotView.root.visibility = View.VISIBLE
            binding.clContainerMeasurementView.root.visibility = View.GONE
            binding.clContainerMeasurementWomenView.root.visibility = View.GONE
        }

    }

    /**
     * binding.run only sets the scope; the work is picking which title setter to call.
     */
    override fun showDefaultUI() {
        binding.run {
            if (User.current().gender == User.Gender.Woman) {
                setUserNameWomen()
            } else {
                setUserNameMen()
            }
        }
    }

    override fun showWithMeasurementUI() {
        // Shows only the measured container for the gender and turns sharing back on.
        if (User.current().gender == User.Gender.Woman) {
            binding.clContainerMeasurementNotWomenView.root.visibility = View.GONE
            binding.clContainerMeasurementWomenView.root.visibility = View.VISIBLE
            binding.clContainerMeasurementNotView.root.visibility = View.GONE
            binding.clContainerMeasurementView.root.visibility = View.GONE
            binding.ivShare.isClickable = true
            binding.ivShare.isEnabled = true
            // The date label is written only when the value's text passes the isNull check and is
            // not blank; otherwise it keeps its previous text.
            if (!viewModel.measurementDate.value.toString()
                    .isNull() && !viewModel.measurementDate.value.toString().isBlank()
            )
                binding.clContainerMeasurementWomenView.tvMeasurementReportDate.text =
                    convertDate(viewModel.measurementDate.value.toString())
        } else {
            binding.clContainerMeasurementNotWomenView.root.visibility = View.GONE
            binding.clContainerMeasurementWomenView.root.visibility = View.GONE
            binding.clContainerMeasurementNotView.root.visibility = View.GONE
            binding.clContainerMeasurementView.root.visibility = View.VISIBLE
            binding.ivShare.isClickable = true
            binding.ivShare.isEnabled = true
            if (!viewModel.measurementDate.value.toString()
                    .isNull() && !viewModel.measurementDate.value.toString().isBlank()
            )
                binding.clContainerMeasurementView.tvMeasurementReportDate.text =
                    convertDate(viewModel.measurementDate.value.toString())
        }
    }

    /**
     * Shows the not-measured container for the gender, turns off the share icon and sets the title
     * in that container.
     */
    override fun showWithNoMeasurementUI() {
        if (User.current().gender == User.Gender.Woman) {
            binding.clContainerMeasurementNotWomenView.root.visibility = View.VISIBLE
            binding.clContainerMeasurementWomenView.root.visibility = View.GONE
            binding.clContainerMeasurementNotView.root.visibility = View.GONE
            binding.clContainerMeasurementView.root.visibility = View.GONE
            binding.ivShare.isClickable = false
            binding.ivShare.isEnabled = false
            setUserNameWomen()
        } else {
            binding.clContainerMeasurementNotWomenView.root.visibility = View.GONE
            binding.clContainerMeasurementNotView.root.visibility = View.VISIBLE
            binding.clContainerMeasurementWomenView.root.visibility = View.GONE
            binding.clContainerMeasurementView.root.visibility = View.GONE
            binding.ivShare.isClickable = false
            binding.ivShare.isEnabled = false
            setUserNameMen()
        }
    }

    private fun setUserNameMen() {
        // With a logged-in user, the title is formatted with first and last name from viewModel;
        // otherwise a fixed string is used.
        if (User.current().isLoggedIn) {
            binding.clContainerMeasurementNotView.tvMeasurementReportTitle.text = getString(
                R.string.header_data_string_description_new,
                viewModel.firstName, viewModel.lastName
            )
        } else {
            binding.clContainerMeasurementNotView.tvMeasurementReportTitle.text =
                getString(R.string.title_data_view_description)
        }
    }

    /**
     * Same as setUserNameMen, but it writes into the women's not-measured container.
     */
    private fun setUserNameWomen() {
        if (User.current().isLoggedIn) {
            binding.clContainerMeasurementNotWomenView.tvMeasurementReportTitle.text = getString(
                R.string.header_data_string_description_new,
                viewModel.firstName, viewModel.lastName
            )
        } else {
            binding.clContainerMeasurementNotWomenView.tvMeasurementReportTitle.text =
                getString(R.string.title_data_view_description)
        }
    }

    private fun setWomanData(womanMeasurementData: WomanMeasurement) {
        // Fills the women's title and turns on sharing. Then, for each of the four parts, it
        // chooses a source and splits it into a whole part and a fraction. The recommended values
        // are set, the measured UI is shown, and the four values are rendered, in that order.
        dataSetStarted = false
        closeLoadingDialog()
        if (User.current().isLoggedIn) {
            binding.clContainerMeasurementWomenView.tvMeasurementReportTitle.text = getString(
                R.string.header_data_string_description_new,
                viewModel.firstName, viewModel.lastName
            )
        } else {
            binding.clContainerMeasurementWomenView.tvMeasurementReportTitle.text =
                getString(R.string.title_data_view_description)
        }
        binding.ivShare.run {
            isClickable = true
            isEnabled = true
        }

        // userEditedValue is used when it passes isNull and is not the text null; otherwise the
        // measured value is used. This way a user edit overrides the measurement on screen.
        if (!womanMeasurementData.womanBodyBust.userEditedValue
                .isNull() && womanMeasurementData.womanBodyBust.userEditedValue != nullValue
        ) {
            if (womanMeasurementData.womanBodyBust.userEditedValue.toString()
                    .contains(".")
            ) {
                // Splitting at the dot uses piece 0 as the whole number and piece 1 as the
                // fraction, so "34.5" gives 34 and ".5". Any piece after the second is not kept.
                womanMeasurementData.womanBodyBust.userEditedValue.toString().split(".").run {
                    womanBodyBustSizeValue = this[0].trim().toInt()
                    womanBodyBustSizeFitValue = "." + this[1]
                }
            } else {
                // With no dot, the whole string becomes the Int and the fraction is empty, so "36"
                // gives 36 and "".
                womanBodyBustSizeValue =
                    womanMeasurementData.womanBodyBust.userEditedValue!!.trim().toInt()
                womanBodyBustSizeFitValue = ""
            }
        } else {
            if (womanMeasurementData.womanBodyBust.value.toString()
                    .contains(".")
            ) {
                womanMeasurementData.womanBodyBust.value.toString().split(".").run {
                    womanBodyBustSizeValue = this[0].trim().toInt()
                    womanBodyBustSizeFitValue = "." + this[1]
                }
            } else {
                womanBodyBustSizeValue = womanMeasurementData.womanBodyBust.value.trim().toInt()
                womanBodyBustSizeFitValue = ""
            }
        }
        // Hip follows the bust rules: the user edit is used first, then the value, and it is split
        // at the dot.
        if (!womanMeasurementData.womanBodyHip.userEditedValue
                .isNull() && womanMeasurementData.womanBodyHip.userEditedValue != nullValue
        ) {
            if (womanMeasurementData.womanBodyHip.userEditedValue.toString()
                    .contains(".")
            ) {
                womanMeasurementData.womanBodyHip.userEditedValue.toString().split(".").run {
                    womanBodyHipSizeValue = this[0].trim().toInt()
                    womanBodyHipFitSizeValue = "." + this[1]
                }
            } else {
                womanBodyHipSizeValue =
                    womanMeasurementData.womanBodyHip.userEditedValue.toString().trim().toInt()
                womanBodyHipFitSizeValue = ""
            }
        } else {
            if (womanMeasurementData.womanBodyHip.value.toString()
                    .contains(".")
            ) {
                womanMeasurementData.womanBodyHip.value.toString().split(".").run {
                    womanBodyHipSizeValue = this[0].trim().toInt()
                    womanBodyHipFitSizeValue = "." + this[1]
                }
            } else {
                womanBodyHipSizeValue = womanMeasurementData.womanBodyHip.value.trim().toInt()
                womanBodyHipFitSizeValue = ""
            }
        }
        // Inseam follows the same selection and split rules as bust.
        if (!womanMeasurementData.womanBodyInseam.userEditedValue
                .isNull() && womanMeasurementData.womanBodyInseam.userEditedValue != nullValue
        ) {
            if (womanMeasurementData.womanBodyInseam.userEditedValue.toString()
                    .contains(".")
            ) {
                womanMeasurementData.womanBodyInseam.userEditedValue.toString().split(".").run {
                    womanBodyInseamSizeValue = this[0].trim().toInt()
                    womanBodyInseamSizeFitValue = "." + this[1]
                }
            } else {
                womanBodyInseamSizeValue =
                    womanMeasurementData.womanBodyInseam.userEditedValue.toString().trim().toInt()
                womanBodyInseamSizeFitValue = ""
            }
        } else {
            if (womanMeasurementData.womanBodyInseam.value.toString()
                    .contains(".")
            ) {
                womanMeasurementData.womanBodyInseam.value.toString().split(".").run {
                    womanBodyInseamSizeValue = this[0].trim().toInt()
                    womanBodyInseamSizeFitValue = "." + this[1]
                }
            } else {
                womanBodyInseamSizeValue =
                    womanMeasurementData.womanBodyInseam.value.trim().toInt()
                womanBodyInseamSizeFitValue = ""
            }
        }
        // Waist follows the same selection and split rules as bust.
        if (!womanMeasurementData.womanBodyWaist.userEditedValue
                .isNull() && womanMeasurementData.womanBodyWaist.userEditedValue != nullValue
        ) {
            if (womanMeasurementData.womanBodyWaist.userEditedValue.toString()
                    .contains(".")
            ) {
                womanMeasurementData.womanBodyWaist.userEditedValue.toString().split(".").run {
                    womanBodyWaistSizeValue = this[0].trim().toInt()
                    womanBodyWaistSizeFitValue = "." + this[1]
                }
            } else {
                womanBodyWaistSizeValue =
                    womanMeasurementData.womanBodyWaist.userEditedValue.toString().trim().toInt()
                womanBodyWaistSizeFitValue = ""
            }
        } else {
            if (womanMeasurementData.womanBodyWaist.value.toString()
                    .contains(".")
            ) {
                womanMeasurementData.womanBodyWaist.value.toString().split(".").run {
                    womanBodyWaistSizeValue = this[0].trim().toInt()
                    womanBodyWaistSizeFitValue = "." + this[1]
                }
            } else {
                womanBodyWaistSizeValue =
                    womanMeasurementData.womanBodyWaist.value.trim().toInt()
                womanBodyWaistSizeFitValue = ""
            }
        }
        // set recommended data
        setWomanRecommendedValue(womanMeasurementData)
        // Showing the container first and then writing the four values into it means the values
        // are visible as soon as they are set.
        showWithMeasurementUI()
        viewModel.bodyLevel
        womanFullBodyMeasurements()
        // These flags gate the suit, sleeve, neck, inseam and waist branches of onClick; the
        // women's branch does not read them.
        viewModel.showingUpperBodyMr = true
        viewModel.showingLowerBodyMr = true
    }

    private fun setWomanRecommendedValue(womanMeasurementData: WomanMeasurement) {
        // Writes the name-based title into the general layout, not the women's one.
        binding.clContainerMeasurementView.tvMeasurementReportTitle.text = getString(
            R.string.header_data_string_description_new, viewModel.firstName, viewModel.lastName
        )
        // Splits each part's value the same way as setWomanData, but never looks at
        // userEditedValue.
        if (womanMeasurementData.womanBodyBust.value.toString()
                .contains(".")
        ) {
            womanMeasurementData.womanBodyBust.value.toString().split(".").run {
                womanBodyBustSizeRecommendedValue = this[0].trim().toInt()
                womanBodyBustSizeFitRecommendedValue = "." + this[1]
            }
        } else {
            womanBodyBustSizeRecommendedValue =
                womanMeasurementData.womanBodyBust.value.trim().toInt()
            womanBodyBustSizeFitRecommendedValue = ""
        }
        if (womanMeasurementData.womanBodyHip.value.toString()
                .contains(".")
        ) {
            womanMeasurementData.womanBodyHip.value.toString().split(".").run {
                womanBodyHipSizeRecommendedValue = this[0].trim().toInt()
                womanBodyHipSizeFitRecommendedValue = "." + this[1]
            }
        } else {
            womanBodyHipSizeRecommendedValue =
                womanMeasurementData.womanBodyHip.value.trim().toInt()
            womanBodyHipSizeFitRecommendedValue = ""
        }
        if (womanMeasurementData.womanBodyInseam.value.toString()
                .contains(".")
        ) {
            womanMeasurementData.womanBodyInseam.value.toString().split(".").run {
                womanBodyInseamSizeRecommendedValue = this[0].trim().toInt()
                womanBodyInseamSizeFitRecommendedValue = "." + this[1]
            }
        } else {
            womanBodyInseamSizeRecommendedValue =
                womanMeasurementData.womanBodyInseam.value.trim().toInt()
            womanBodyInseamSizeFitRecommendedValue = ""
        }
        if (womanMeasurementData.womanBodyWaist.value.toString()
                .contains(".")
        ) {
            womanMeasurementData.womanBodyWaist.value.toString().split(".").run {
                womanBodyWaistSizeRecommendedValue = this[0].trim().toInt()
                womanBodyWaistSizeFitRecommendedValue = "." + this[1]
            }
        } else {
            womanBodyWaistSizeRecommendedValue =
                womanMeasurementData.womanBodyWaist.value.trim().toInt()
            womanBodyWaistSizeFitRecommendedValue = ""
        }
    }

    /**
     * Rebuilds all four labels from the stored fields, as whole part, fraction and a trailing
     * double-quote character. Each lateinit fit string must be assigned first.
     */
    private fun womanFullBodyMeasurements() {
        binding.clContainerMeasurementWomenView.run {
            tvBustValue.text = "$womanBodyBustSizeValue$womanBodyBustSizeFitValue\""
            tvHipSizeValue.text = "$womanBodyHipSizeValue$womanBodyHipFitSizeValue\""
            tvInseamValue.text = "$womanBodyInseamSizeValue$womanBodyInseamSizeFitValue\""
            tvWaistValue.text = "$womanBodyWaistSizeValue$womanBodyWaistSizeFitValue\""
        }
    }

    override fun goToShare() {
        // Checks visibility again so a direct call, not only onShareClicked, screenshots only a
        // layout that is on screen.
        if (User.current()
                .gender == User.Gender.Woman && !TelnoVanConfig.isTelnovan()
        ) {
            if (binding.clContainerMeasurementWomenView.constraintLayout.isVisible) {
                val bmp = binding.clContainerMeasurementWomenView.constraintLayout.screenShot()
                // share receives the bitmap of the visible container; screenShot's result is
                // forced non-null with !!.
                share(bmp!!)
            }
        } else {
            if (binding.clContainerMeasurementView.constraintLayout.isVisible) {
                val bmp = binding.clContainerMeasurementView.constraintLayout.screenShot()
                share(bmp!!)
            }
        }
    }

}
