/*
 * Turns each OnBoarding entry into a ViewPager page. instantiateItem inflates a page, fills its
 * image and texts, and picks which overlay to show from the user's gender,
 * TelnoVanConfig.isTelnovan() and the page position. For users who are not Woman, setStaticData
 * parses the size JSON into a Measurement, and setDefaultData writes it into the page's size
 * fields. Both start-shopping buttons call startShoppingListener, which the host may set at any
 * time after construction. destroyItem and isViewFromObject use the inflated View itself as the
 * page key.
 */
package com.telnovan.android.ui.features.onboarding.decidedonboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.google.gson.Gson
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.adapter.OnBoarding
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.TextUtil
import timber.log.Timber
import org.json.JSONObject
import java.util.ArrayList

/**
 * Builds one inflated page per screenList entry. Which overlay a page shows depends on its
 * position, the user's gender and whether TelnoVanConfig.isTelnovan() is true, so reordering
 * screenList moves overlays onto other screens.
 */
open class DecidedOnBoardingPagerAdapter(
    open var context: Context,
    open var screenList: ArrayList<OnBoarding>,
    open var json: String,
    open var shouldShowReport: Boolean,
    open var threeDFlagEnabled: Boolean,
    open var fragmentManager: FragmentManager
) : PagerAdapter() {
    /**
     * Both start-shopping buttons read this when clicked, not when the page is built, so setting
     * it later still reaches pages that already exist; while it is null, clicks do nothing.
     */
    open var startShoppingListener: (() -> Unit)? = null

    // PrivateFunctions
    private fun setDefaultData(data: Measurement, layoutScreen: View) {
        // Each id must exist in screen_newonboarding, because the cast to TextView throws on a
        // missing view.
        val tvShirtSizeValue =
            layoutScreen.findViewById<View>(R.id.tvShirtSizeValue) as TextView
        val tvSleeveValue =
            layoutScreen.findViewById<View>(R.id.tvSleeveValue) as TextView
        val tvCollarValue =
            layoutScreen.findViewById<View>(R.id.tvCollarValue) as TextView
        val tvInseamValue =
            layoutScreen.findViewById<View>(R.id.tvInseamValue) as TextView
        val tvWaistValue =
            layoutScreen.findViewById<View>(R.id.tvWaistValue) as TextView
        tvShirtSizeValue.setText(data.suit.value)
        tvSleeveValue.setText(data.shirtSleeve.value)
        tvCollarValue.setText(data.neck.value)
        tvInseamValue.setText(data.inseam.value)
        tvWaistValue.setText(data.pantWaist.value)
    }

    /**
     * An empty json returns at once, and only Man parses sizes, so any gender other than Man or
     * Woman reaches here and leaves the fields as the layout has them.
     */
    private fun setStaticData(json: String, layoutScreen: View) {
        if (json.length == 0) return
        if (User.current().gender == User.Gender.Man) {
            try {
                var jsonObject = JSONObject(json)
                // The JSON must hold a top-level "sizes" object with PantWaist, Neck, Inseam,
                // ShirtSleeve and Suit objects, and Gson maps each one to its Measurement nested
                // class.
                jsonObject = jsonObject.getJSONObject("sizes")
                val gson = Gson()
                val pantWaist = gson.fromJson(
                    jsonObject.getJSONObject("PantWaist").toString(), Measurement.PantWaist::class.java
                )
                val neck = gson.fromJson(
                    jsonObject.getJSONObject("Neck").toString(), Measurement.Neck::class.java
                )
                val inseam = gson.fromJson(
                    jsonObject.getJSONObject("Inseam").toString(), Measurement.Inseam::class.java
                )
                val shirtSleeve = gson.fromJson(
                    jsonObject.getJSONObject("ShirtSleeve").toString(),
                    Measurement.ShirtSleeve::class.java
                )
                val suit = gson.fromJson(
                    jsonObject.getJSONObject("Suit").toString(), Measurement.Suit::class.java
                )
                // The arguments follow the constructor's order (inseam, neck, pantWaist,
                // shirtSleeve, suit), not the order they were parsed in.
                val measurement = Measurement(inseam, neck, pantWaist, shirtSleeve, suit)
                // A missing key or a bad value throws before this line, so the catch skips all
                // five fields together rather than filling only some of them.
                setDefaultData(measurement, layoutScreen)
            } catch (e: Exception) {
                // debug log
                Timber.d("")
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the View that instantiateItem added and returned.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return screenList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent and only joins the pager at container.addView
        // below.
        val layoutScreen = inflater.inflate(R.layout.screen_newonboarding, null)
        val imgBackground =
            layoutScreen.findViewById<View>(R.id.imgBackground) as ImageView
        val tvTitle = layoutScreen.findViewById<View>(R.id.tvTitle) as TextView
        val tvDescription = layoutScreen.findViewById<View>(R.id.tvDescription) as TextView

        imgBackground.setImageResource(screenList!![position].bgImage)
        TextUtil.setTextAndVisibility(
            tvTitle,
            screenList!![position].title
        )
        TextUtil.setTextAndVisibility(
            tvDescription, screenList!![position].description
        )

        //Checking if it is an telnovan app to show it or not
        val layTelnovanStartShopping =
            layoutScreen.findViewById<View>(R.id.layTelnovanStartShopping)
        // The same flag later picks which start-shopping button gets the click listener.
        if (TelnoVanConfig.isTelnovan()) {
            layTelnovanStartShopping.show()
        } else {
            layTelnovanStartShopping.hide()
        }

        // debug log
        Timber.d("")

        // This compares the enum's name as a string, while setStaticData compares the enum
        // constant Man.
        if (User.current().gender.name.equals("Woman")) {
            if (TelnoVanConfig.isTelnovan()) {
                val laySecondOverlay =
                    layoutScreen.findViewById<View>(R.id.flSecondOverlay) as ConstraintLayout
                // For Woman, only position 3 shows an overlay: flSecondOverlay when isTelnovan()
                // is true, flFirstOverlay otherwise, even though both variables share one name.
                if (position == 3) {
                    laySecondOverlay.show()
                } else {
                    laySecondOverlay.hide()
                }
            } else {
                val laySecondOverlay =
                    layoutScreen.findViewById<View>(R.id.flFirstOverlay) as ConstraintLayout
                if (position == 3) {
                    laySecondOverlay.show()
                } else {
                    laySecondOverlay.hide()
                }
            }
        } else {
            // Sizes are filled on every page for non-Woman users, whatever overlay that page
            // shows.
            setStaticData(json, layoutScreen)

            //Tailor Made teaser flows
            if (TelnoVanConfig.isTelnovan()) {
                val layFirstOverlay =
                    layoutScreen.findViewById<View>(R.id.flTeaserOverlay) as ConstraintLayout
                // With isTelnovan() true, the teaser is at 3 and flSecondOverlay at 4. Otherwise
                // the teaser is at 1 and flFirstOverlay at 2. With five screens, for example, only
                // pages 3 and 4 get an overlay in the first case.
                if (position == 3) {
                    // Tracking fires whenever the pager instantiates this page, which can happen
                    // before the user swipes to it.
                    MTAnalytics.trackScreen(
                        "Measurement Report Teaser",
                        MTAnalytics.buildMrTeaserProperties("onboarding"),
                        fragmentManager
                    )

                    layFirstOverlay.show()
                } else {
                    layFirstOverlay.hide()
                }
                val laySecondOverlay =
                    layoutScreen.findViewById<View>(R.id.flSecondOverlay) as ConstraintLayout
                if (position == 4) {
                    laySecondOverlay.show()
                } else {
                    laySecondOverlay.hide()
                }
            } else {
                val layFirstOverlay =
                    layoutScreen.findViewById<View>(R.id.flTeaserOverlay) as ConstraintLayout
                // This branch uses the same teaser and tracking as the isTelnovan() branch, but at
                // position 1.
                if (position == 1) {
                    MTAnalytics.trackScreen(
                        "Measurement Report Teaser",
                        MTAnalytics.buildMrTeaserProperties("onboarding"),
                        fragmentManager
                    )

                    layFirstOverlay.show()
                } else {
                    layFirstOverlay.hide()
                }
                val laySecondOverlay =
                    layoutScreen.findViewById<View>(R.id.flFirstOverlay) as ConstraintLayout
                if (position == 2) {
                    laySecondOverlay.show()
                } else {
                    laySecondOverlay.hide()
                }
            }
        }

        // Only the button that matches the visible start-shopping block gets a listener; the other
        // one has none.
        if (TelnoVanConfig.isTelnovan()) {
            val btnTelnovanStartShoppingListener =
                layoutScreen.findViewById<View>(R.id.btnTelnovanStartShopping) as TextView
            btnTelnovanStartShoppingListener.setOnClickListener { view: View? ->
                if (startShoppingListener != null) {
                    startShoppingListener?.invoke()
                }
            }
        } else {
            val btnStartShoppingListener =
                layoutScreen.findViewById<View>(R.id.btnStartShopping) as TextView
            btnStartShoppingListener.setOnClickListener { view: View? ->
                if (startShoppingListener != null) {
                    startShoppingListener?.invoke()
                }
            }
        }

        // The view returned here is the same object that destroyItem removes and isViewFromObject
        // compares.
        container.addView(layoutScreen)
        return layoutScreen
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The check is true only for the View that instantiateItem returned for that page.
        return view == `object`
    }
}
