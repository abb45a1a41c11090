/*
 * Shows a swipeable set of learn-more pages with tab indicators and a start-shopping action that
 * closes the screen. onViewCreated runs a fixed sequence: bind the views, fill the page list once
 * through one of four gender-and-build builders, wrap the list in an adapter on the pager, then
 * attach the shopping callback to that adapter. The page list and the two flags are instance
 * fields, so they outlive a recreated view and are reused rather than rebuilt.
 */
package com.telnovan.android.ui.features.learnmore

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.adapter.OnBoarding
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.activity.shop.ShopListActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.util.MTExperiment

/**
 * Pager of learn-more pages whose content depends on the current user's gender, the build (TelnoVan
 * or MeasureUp) and, for TelnoVan men, two feature flags.
 */
class LearnMoreFragment : BaseFragment(R.layout.fragment_learn_more) {


    /**
     * Filled only while empty, so pages are added once per fragment instance even if the view is
     * created again.
     */
    private val listScreen = ArrayList<OnBoarding>()
    private lateinit var vpOnBoarding: ViewPager
    private lateinit var tlOnBoarding: TabLayout
    /**
     * Null until initViewPager runs; initListener uses a safe call, so calling it earlier would
     * attach no callback.
     */
    private var vpAdapter: LearnMoreChildViewPagerAdapter? = null
    /**
     * Set only by the TelnoVan men's builder; every other branch leaves both flags false when they
     * reach the adapter.
     */
    private var reportFlagEnabled = false
    private var threeDFlagEnabled = false

    companion object {
        val TAG = Companion::class.toString()

        fun getInstance() = LearnMoreFragment()
    }

    /**
     * Only a gender whose name is exactly "Woman" gets the women's pages; every other value, not
     * just Man, falls through to the men's builders.
     */
    private fun fillUiByGender(): Unit =
        when {

            User.current().gender.name == "Woman" -> {
                if (TelnoVanConfig.isTelnovan())
                    initWomenUiTelnoVan()
                else
                    initWomenUiMeasureUp()
            }
            else -> {
                if (TelnoVanConfig.isTelnovan())
                    initManUiTelnovan()
                else
                    initMenUiMeasureUp()
            }
        }


    /**
     * Must run before initViewPager, because both lateinit fields are read there and would throw
     * if unset.
     */
    private fun findViews(view: View) {
        vpOnBoarding = view.findViewById(R.id.vp_on_boarding)
        tlOnBoarding = view.findViewById(R.id.tl_on_boarding)
    }

    private fun initListener() {

        // In the TelnoVan build, the callback moves the host's shop pager to its first page
        // without animation and records that page in its navigation history. In every build, it
        // then pops the activity's back stack to leave this screen.
        vpAdapter?.startShoppingListener = {

            if (TelnoVanConfig.isTelnovan()) {

                // In the TelnoVan build the host must be ShopListActivity; any other host makes
                // this cast throw.
                val shopActivity = this@LearnMoreFragment.activity as ShopListActivity
                shopActivity.vpShop.setCurrentItem(0, false)
                shopActivity.navigationHistory.pushItem(0)
            }

            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Builds four to six pages in a fixed order: three fixed pages, the optional 3D page, the
     * optional report page, then the closing page. With both flags on there are six pages, with 3D
     * at index 3 and the report at index 4. With only the report flag on there are five, and the
     * report sits at index 3.
     */
    private fun initManUiTelnovan() {
        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_current_beta_man, getString(
                    R.string.learn_more_item_title_current_beta
                ), getString(
                    R.string.learn_more_item_description_current_beta_man
                )
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_global_optimization, getString(
                    R.string.learn_more_item_title_global_optimization
                ), getString(
                    R.string.learn_more_item_description_global_optimization
                )
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_peek_behind_the_curtain, getString(
                    R.string.learn_more_item_title_peek_behind_the_curtain
                ), getString(
                    R.string.learn_more_item_description_peek_behind_the_curtain
                )
            )
        )
        // The result is kept in a field, not just used locally, because the adapter also receives
        // it.
        threeDFlagEnabled =
            MTExperiment.shouldShowFeature("3d_visualization_2022-12-07", true)

        if (threeDFlagEnabled) {
            listScreen.add(OnBoarding(R.drawable.ic_learn_more_3d_body_view, getString(
                    R.string.learn_more_item_title_3d_body_view), getString(
                    R.string.learn_more_item_description_3d_body_view)))
        }

        reportFlagEnabled =
            MTExperiment.shouldShowFeature("feature_measurement_report_2021-07-27", true)

        // The report page carries only an image, with an empty title and description.
        if (reportFlagEnabled) {
            listScreen.add(
                OnBoarding(
                    R.drawable.ic_learnmore_measurement_report,
                    "",
                    ""
                )
            )
        }

        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_measure_up_and_you_are_done, getString(
                    R.string.learn_more_item_title_measure_up_and_you_are_done
                ), getString(
                    R.string.learn_more_item_description_measure_up_and_you_are_done
                )
            )
        )

    }


    /**
     * Always builds three pages with the report page in the middle, whatever the flags, which stay
     * false on this path.
     */
    private fun initMenUiMeasureUp() {
        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_current_beta_man, getString(
                        R.string.learn_more_item_title_current_beta), getString(R.string.learn_more_item_description_current_beta_man
                )
            )
        )

        listScreen.add(
            OnBoarding(
                R.drawable.ic_learnmore_measurement_report,
                "",
                ""
            )
        )

        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_peek_behind_the_curtain, getString(
                    R.string.learn_more_item_title_peek_behind_the_curtain
                ), getString(R.string.learn_more_item_description_peek_behind_the_curtain_man)
            )
        )
    }

    /**
     * Creates a new adapter on every view creation, using the current list and flag values.
     */
    private fun initViewPager() {

        var exampleInstantBeta = ""

        // An example value is built for men in both builds and for women only outside TelnoVan;
        // otherwise the adapter gets an empty string.
        if (User.current().gender == User.Gender.Man) {
            exampleInstantBeta = generateExampleInstantBeta()
        } else if (!TelnoVanConfig.isTelnovan() && User.current().gender == User.Gender.Woman) {
            exampleInstantBeta = generateExampleInstantBeta()
        }

        // The adapter gets the parent fragment manager, not this fragment's child manager.
        vpAdapter =
            LearnMoreChildViewPagerAdapter(
                requireContext(),
                listScreen,
                exampleInstantBeta,
                reportFlagEnabled,
                threeDFlagEnabled,
                this@LearnMoreFragment.parentFragmentManager
            )

        vpOnBoarding.adapter = vpAdapter
        // Must follow setting the adapter so the tab layout can create one tab per page from it.
        tlOnBoarding.setupWithViewPager(vpOnBoarding)
    }

    /**
     * Always builds four women's pages; the flags are not consulted and no report page is added.
     */
    private fun initWomenUiTelnoVan() {
        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_current_beta_women, getString(
                    R.string.learn_more_item_title_current_beta_women
                ), getString(
                    R.string.learn_more_item_description_current_beta_women
                )
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_global_optimization_women, getString(
                    R.string.learn_more_item_title_global_optimization_women
                ), getString(
                    R.string.learn_more_item_description_global_optimization_women
                )
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_peek_behind_the_curtain_women, getString(
                    R.string.learn_more_item_title_peek_behind_the_curtain_women
                ), getString(
                    R.string.learn_more_item_description_peek_behind_the_curtain_women
                )
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_measure_up_and_you_are_done_women, getString(
                    R.string.learn_more_item_title_measure_up_and_you_are_done_women
                ), getString(
                    R.string.learn_more_item_description_measure_up_and_you_are_done_women
                )
            )
        )
    }

    /**
     * Uses the same three-page layout as the men's MeasureUp builder, including the image-only
     * report page in the middle, with the women's images and text.
     */
    private fun initWomenUiMeasureUp() {
        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_current_beta_women, getString(
                    R.string.learn_more_item_title_current_beta_women
                ), getString(
                    R.string.learn_more_item_description_current_beta_women
                )
            )
        )

        listScreen.add(
            OnBoarding(
                R.drawable.ic_learnmore_measurement_report,
                "",
                ""
            )
        )

        listScreen.add(
            OnBoarding(
                R.drawable.ic_learn_more_peek_behind_the_curtain_women, getString(
                    R.string.learn_more_item_title_peek_behind_the_curtain_women
                ), getString(
                    R.string.learn_more_item_description_peek_behind_the_curtain_women_measure_up
                )
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViews(view)
        // Prevents the builders from appending a second copy of the pages when the view is
        // recreated for the same fragment instance.
        if (listScreen.isEmpty())
            fillUiByGender()
        initViewPager()
        // Runs after initViewPager because the callback is set on the adapter created there.
        initListener()
    }

}
