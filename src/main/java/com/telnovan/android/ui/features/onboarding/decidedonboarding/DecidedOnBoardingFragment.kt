/*
 * Shows a gender-specific onboarding carousel in a ViewPager with tab dots, then records that
 * onboarding is finished and opens the shopping list as a fresh task. onViewCreated runs a fixed
 * sequence: it writes the completion flag, fills listScreen from the "TYPE" argument and the build
 * variant, binds views, builds the adapter and then attaches listeners. The men's TelnoVan page
 * set depends on two experiment flags, which are also handed to the adapter. The skip label is
 * hidden on the last page and shown on every other page.
 */
package com.telnovan.android.ui.features.onboarding.decidedonboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.adapter.OnBoarding
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.App
import com.telnovan.android.ui.activity.onboarding.OnBoardingActivity
import com.telnovan.android.ui.activity.shoplist.ShopListChildActivity
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.onboarding.DecidedOnBoardingChildPagerAdapter
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import timber.log.Timber

class DecidedOnBoardingFragment : BaseFragment(R.layout.fragment_decided_onboarding) {

    /**
     * Lives as long as the fragment instance, so it can still hold pages when the view is
     * recreated; the isEmpty check in onViewCreated stops pages from being appended a second time.
     */
    private val listScreen = ArrayList<OnBoarding>()
    private var introViewPagerAdapter: DecidedOnBoardingChildPagerAdapter? = null
    private lateinit var vpOnBoarding: ViewPager
    private lateinit var tlOnBoarding: TabLayout
    private lateinit var tvOnBoardSkip: TextView
    /**
     * Set only by initMenScreensForTelnoVan; on every other path both flags stay false but are
     * still passed to the adapter.
     */
    private var reportFlagEnabled: Boolean = false
    private var threeDFlagEnabled: Boolean = false

    companion object {
        const val TYPE_ON_BOARDING = "TYPE"
        /**
         * The type is matched in getData against "Woman" and "Man" exactly.
         */
        fun getInstance(type: String): DecidedOnBoardingFragment {
            val instance = DecidedOnBoardingFragment()
            val bundle = Bundle()
            bundle.putString(TYPE_ON_BOARDING, type)
            instance.arguments = bundle
            return instance
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is written as soon as the view appears, so onboarding counts as passed even if
        // the user leaves without pressing skip or finish.
        passedOnBoarding()
        if (listScreen.isEmpty()) {
            getData()
        }
        findViews(view)
        initViewPager()
        // Must run after initViewPager: startShoppingListener is set through a safe call on the
        // adapter, so the listener would be dropped silently if the adapter were still null.
        initListener()
    }

    private fun findViews(view: View) = with(view) {
        vpOnBoarding = findViewById(R.id.vpOnBoarding)
        tlOnBoarding = findViewById(R.id.tlOnBoarding)
        tvOnBoardSkip = findViewById(R.id.tvOnBoardSkip)
    }

    private fun getData() {
        // Any other value or a missing argument leaves listScreen empty, so the pager gets no
        // pages.
        when (arguments?.getString(TYPE_ON_BOARDING)) {
            "Woman" -> {
                if (TelnoVanConfig.isTelnovan()) {
                    initWomenScreensForTelnoVan()
                } else {
                    initWomenScreensForMeasureUp()
                }
            }
            "Man" -> {
                if (TelnoVanConfig.isTelnovan()) {
                    initMenScreensForTelnoVan()
                } else {
                    initMenScreensForMeasureUp()
                }
            }
        }
    }

    private fun initListener() {
        tvOnBoardSkip.setOnClickListener {
            MTAnalytics.trackIterateAndSegment("Skipped Onboarding", parentFragmentManager)
            passedOnBoarding()
            openShopList()
        }

        // Finishing through the adapter follows the same path as skipping, differing only in the
        // analytics event name.
        introViewPagerAdapter?.startShoppingListener = {
            MTAnalytics.trackIterateAndSegment("Finished Onboarding", parentFragmentManager)
            passedOnBoarding()
            openShopList()
        }

        if (!TelnoVanConfig.isTelnovan()) {
            vpOnBoarding.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPx: Int
                ) {
                }
                override fun onPageSelected(position: Int) {
                    // Hides skip on the last page; with three pages, position 2 hides it and
                    // positions 0 and 1 show it.
                    if (listScreen.size - 1 == position) {
                        tvOnBoardSkip.hide()
                    } else {
                        tvOnBoardSkip.show()
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } else if (TelnoVanConfig.isTelnovan()) {
            vpOnBoarding.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPx: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    val pageCount = listScreen.size
                    Timber.d("")
                    // Position is zero-based, so position + 1 equals the page count only on the
                    // last page; with six pages, position 5 gives 6 and skip is hidden.
                    when ((position + 1)) {
                        pageCount -> tvOnBoardSkip.hide()
                        else -> tvOnBoardSkip.show()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }
    }

    private fun initMenScreensForTelnoVan() {
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_men_1,
                getString(R.string.onboard_title_men_1),
                getString(R.string.onboard_msg_men_1)
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_men_2,
                getString(R.string.onboard_title_men_2),
                getString(R.string.onboard_msg_men_2)
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_men_3,
                getString(R.string.onboard_title_men_3),
                getString(R.string.onboard_msg_men_3)
            )
        )

        // The men's TelnoVan set has four fixed pages plus up to two flagged ones, so it holds
        // four to six pages.
        threeDFlagEnabled = MTExperiment.shouldShowFeature("3d_visualization_2022-12-07", true)
        if (threeDFlagEnabled) {
            listScreen.add(
                OnBoarding(
                    R.drawable.onboarding_telnovan_threed_images,
                    getString(R.string.onboard_title_telnovan_threed),
                    getString(R.string.onboard_msg_telnovan_threed)
                )
            )
        }

        reportFlagEnabled = MTExperiment.shouldShowFeature("feature_measurement_report_2021-07-27", true)
        if (reportFlagEnabled) {
            // This page carries no title or message strings and relies on its image.
            listScreen.add(
                OnBoarding(
                    R.drawable.onboarding_measurement_report_telnovan,
                    "",
                    ""
                )
            )
        }

        // Added after the optional pages so it always stays last, which is where the skip label
        // hides.
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_men_4,
                getString(R.string.onboard_title_men_4),
                getString(R.string.onboard_msg_men_4)
            )
        )
    }

    /**
     * Three fixed pages; neither experiment flag is read here, so both stay false.
     */
    private fun initMenScreensForMeasureUp() {
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_men_1,
                getString(R.string.onboard_title_men_1),
                getString(R.string.onboard_msg_men_1)
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_measurement_report_telnovan,
                "",
                ""
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_men_3,
                getString(R.string.onboard_title_men_3),
                getString(R.string.onboard_msg_men_3_m)
            )
        )
    }

    private fun initViewPager() {
        // The video URL follows the stored user's gender, not the TYPE argument, so it is chosen
        // independently of the page set; unknown genders get an empty URL.
        val exampleVideoEmbeddedURL: String = when (User.current().gender) {
            User.Gender.Man -> generateExampleInstantBeta()
            User.Gender.Woman -> {
                if (!TelnoVanConfig.isTelnovan()) {
                    generateExampleInstantBeta()
                } else {
                "" // don't show video for women;
                }
            }
            else -> {
                ""
            }
        }

        // The adapter receives the same listScreen instance that the page listeners read for their
        // page count.
        introViewPagerAdapter = DecidedOnBoardingChildPagerAdapter(
            requireContext(),
            listScreen,
            exampleVideoEmbeddedURL,
            reportFlagEnabled,
            threeDFlagEnabled,
            parentFragmentManager
        )
        vpOnBoarding.adapter = introViewPagerAdapter
        // setupWithViewPager creates one tab per adapter page, giving the position indicator.
        tlOnBoarding.setupWithViewPager(vpOnBoarding)
    }

    private fun initWomenScreensForTelnoVan() {
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_wommen_4,
                getString(R.string.onboard_title_woman_1),
                getString(R.string.onboard_msg_woman_1)
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_wommen_3,
                getString(R.string.onboard_title_woman_2),
                getString(R.string.onboard_msg_woman_2)
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_wommen_2,
                getString(R.string.onboard_title_woman_3),
                getString(R.string.onboard_msg_woman_3)
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_wommen_1,
                getString(R.string.onboard_title_woman_4),
                getString(R.string.onboard_msg_woman_4)
            )
        )
    }

    private fun initWomenScreensForMeasureUp() {
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_wommen_4,
                getString(R.string.onboard_title_woman_1),
                getString(R.string.onboard_msg_woman_1)
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_measurement_report_telnovan,
                "",
                ""
            )
        )
        listScreen.add(
            OnBoarding(
                R.drawable.onboarding_wommen_2,
                getString(R.string.onboard_title_woman_3),
                getString(R.string.onboard_msg_woman_3_m)
            )
        )
    }

    private fun openShopList() {
        // The cast requires the host to be OnBoardingActivity; any other host throws
        // ClassCastException.
        val intent = Intent(activity as OnBoardingActivity, ShopListChildActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes the onboarding screens from the task, so Back cannot
        // return to them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun passedOnBoarding() {
        // The !! throws NullPointerException if the data store has not been set up before this
        // fragment's view is created.
        App.Statics.dataStore!!.setHasFinishedOnboarding()
    }
}
