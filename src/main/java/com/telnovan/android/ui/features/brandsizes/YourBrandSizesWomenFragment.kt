/*
 * Shows a woman's saved brand sizes in three tabs (dresses, tops and bottoms), using lists read
 * from a view model shared with the hosting activity. onViewCreated looks up the views, copies the
 * three list references, binds the adapter with dresses first and then wires the click handlers.
 * That order matters: the views and adapter must exist before any listener can touch them. A tab
 * click restyles the three tab buttons and swaps the adapter's data. Item clicks and each resume
 * send analytics events, and the close button pops this fragment off the back stack.
 */
package com.telnovan.android.ui.features.brandsizes

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnovan.android.R
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.ui.activity.measurements.MeasurementActivityChildViewModel
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.setTextColor
import com.telnovan.android.util.MTAnalytics
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class YourBrandSizesWomenFragment : BaseFragment(R.layout.fragment_your_brand_sizes) {
    private lateinit var ivBtnClose: ImageView

    // Views
    private lateinit var tvBtnDresses: TextView
    private lateinit var tvBtnBottoms: TextView
    private lateinit var tvBtnTops: TextView

    private lateinit var rvBrandItems: RecyclerView

    enum class Type {
        DRESSES,
        TOPS,
        BOTTOMS
    }

    /**
     * Scoped to the activity through Koin, so the brand size lists come from whatever the
     * measurement flow already loaded there.
     */
    val sharedViewModel: MeasurementActivityChildViewModel by sharedViewModel()

    private val viewModel: YourBrandSizesViewModel by viewModel()

    private val adapter by lazy { YourBrandSizesListAdapter() }

    /**
     * These start empty and are replaced in addLists with the shared view model's lists; tab
     * switches and the resume count both read these fields.
     */
    var dressesList = arrayListOf<WomanBrandSizes>()
    var topsList = arrayListOf<WomanBrandSizes>()
    var bottomsList = arrayListOf<WomanBrandSizes>()

    companion object {
        private val TAG = Companion::class.toString()

        fun getInstance(): YourBrandSizesWomenFragment {
            return YourBrandSizesWomenFragment()
        }

        fun getTAG(): String = TAG

        const val DRESS = "Dress"
        const val TOP = "Top"
        const val BOTTOM = "Bottom"
    }

    /**
     * findViews must run first because every later step dereferences the lateinit views; addLists
     * must precede initRecyclerView so the adapter opens on the dresses list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        addLists()
        initRecyclerView()
        initListener()
    }

    private fun findViews(view: View) {
        tvBtnDresses = view.findViewById(R.id.tvBtnDresses)
        tvBtnTops = view.findViewById(R.id.tvBtnTops)
        tvBtnBottoms = view.findViewById(R.id.tvBtnBottoms)
        rvBrandItems = view.findViewById(R.id.rvBrandItems)
        ivBtnClose = view.findViewById(R.id.ivBtnClose)
    }

    private fun addLists() {
        dressesList = sharedViewModel.womanBrandSizesDress
        topsList = sharedViewModel.womanBrandSizesTop
        bottomsList = sharedViewModel.womanBrandSizesBottom
    }

    private fun initRecyclerView() {
        // The screen opens on dresses, matching the first tab.
        adapter.data = dressesList
        adapter.context = requireContext()
        rvBrandItems.adapter = adapter
    }

    private fun initListener() {
        closeListener()
        dressesBtnListener()
        topsBtnListener()
        bottomsBtnListener()
        brandChartClickListener()
    }

    private fun closeListener() {
        ivBtnClose.setOnClickListener { onCloseClick() }
    }

    fun onCloseClick() {
        parentFragmentManager.popBackStack()
    }

    private fun dressesBtnListener() {
        tvBtnDresses.setOnClickListener { onDressesClick() }
    }

    fun onDressesClick() {
        updateList(Type.DRESSES, tvBtnDresses)
    }

    private fun topsBtnListener() {
        tvBtnTops.setOnClickListener { onTopsClick() }
    }

    fun onTopsClick() {
        updateList(Type.TOPS, tvBtnTops)
    }

    private fun bottomsBtnListener() {
        tvBtnBottoms.setOnClickListener { onBottomsClick() }
    }

    fun onBottomsClick() {
        updateList(Type.BOTTOMS, tvBtnBottoms)
    }

    private fun brandChartClickListener() {
        // Each tapped item reports its category, brand and fit to analytics; fitPercentage is sent
        // as a string.
        adapter.onItemClickListener = { item ->
            MTAnalytics.trackBrandSizeChart(
                item.category,
                item.categoryLabelHuman,
                item.brandName,
                item.fitDescription,
                item.fitPercentage.toString(),
                parentFragmentManager
            )
        }
    }


    /**
     * Fires on every resume, including returning from another screen, so the screen view can be
     * tracked more than once.
     */
    override fun onResume() {
        super.onResume()
        val params = HashMap<String, Int>()
        // Total across all three tabs, e.g. 3 dresses + 2 tops + 0 bottoms gives 5.
        params["brandSizeCount"] = dressesList.size + topsList.size + bottomsList.size
        MTAnalytics.trackScreen("Brand Size Chart", params, parentFragmentManager)
    }

    override fun onDestroyView() {
        // The lazily built adapter lives as long as the fragment, so detaching it lets the
        // RecyclerView be released while the fragment stays on the back stack.
        rvBrandItems.adapter = null
        super.onDestroyView()
    }

    /**
     * All three tabs are reset to the unselected style before the clicked one is highlighted;
     * reversing the order would leave no tab selected.
     */
    private fun updateList(selectedType: Type, clickedBtn: TextView) {
        tvBtnDresses.setBackgroundResource(R.drawable.tab_bg_unselected)
        tvBtnTops.setBackgroundResource(R.drawable.tab_bg_unselected)
        tvBtnBottoms.setBackgroundResource(R.drawable.tab_bg_unselected)
        tvBtnDresses.setTextColor(requireContext(), R.color.body_text_dark)
        tvBtnTops.setTextColor(requireContext(), R.color.body_text_dark)
        tvBtnBottoms.setTextColor(requireContext(), R.color.body_text_dark)
        clickedBtn.setBackgroundResource(R.drawable.tab_bg_selected)
        clickedBtn.setTextColor(requireContext(), R.color.body_text_light)
        // Exhaustive over Type, so adding a new tab type forces a new branch here.
        when(selectedType) {
            Type.DRESSES -> adapter.data = dressesList
            Type.TOPS -> adapter.data = topsList
            Type.BOTTOMS -> adapter.data = bottomsList
        }

    }

}
