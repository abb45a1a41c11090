/*
 * Builds the onboarding pager pages, one per screenList entry. Each instantiateItem call inflates
 * a new page, loads the entry's background image, and fills in its title and description. It then
 * shows or hides teaser blocks based on gender, TelnoVanConfig.isTelnovan() and the page position.
 * For non-woman users, setStaticData parses the json "sizes" object into a Measurement, and
 * setDefaultData writes those sizes and a display name into the page. The inflated view is both
 * the page and its pager key: it is added to the container, matched in isViewFromObject and
 * removed in destroyItem.
 */
package com.telnovan.android.ui.features.learnmore

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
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

/**
 * Pager adapter that builds one onboarding page per screenList entry. Which teaser block a page
 * shows depends on gender, on TelnoVanConfig.isTelnovan() and on fixed page positions, so reordering
 * screenList also means updating those position checks.
 */
open class LearnMoreViewPagerAdapter(
    open var context: Context,
    open var screenList: ArrayList<OnBoarding>,
    open var json: String,
    open var shouldShowReport: Boolean,
    open var threeDFlagEnabled: Boolean,
    open var fragmentManager: FragmentManager
) : PagerAdapter() {
    /**
     * The page button reads this at click time, so setting it after pages are built still works.
     * If it is null, clicks do nothing.
     */
    open var startShoppingListener: (() -> Unit)? = null

    /**
     * instantiateItem returns the page view itself as the key, so a view matches only its own key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The count is read live from screenList. PagerAdapter expects notifyDataSetChanged after the
     * list changes size.
     */
    override fun getCount(): Int {
        return screenList.size
    }

    /**
     * Fills the five size fields and the name field on the page. Logged-in users get "first last"
     * joined by one space, and everyone else gets the customer string. Each cast throws if the
     * layout lacks that id.
     */
    private fun setDefaultData(
        measurement: Measurement,
        layoutScreen: View
    ) {
        val txtNameTemp = layoutScreen.findViewById<View>(R.id.txt_name) as TextView
        val txtSuitTemp = layoutScreen.findViewById<View>(R.id.suit_value_text) as TextView
        val txtShirtTemp = layoutScreen.findViewById<View>(R.id.shirt_value_text) as TextView
        val txtNeckTamp = layoutScreen.findViewById<View>(R.id.neck_value_text) as TextView
        val txtInseamTemp = layoutScreen.findViewById<View>(R.id.bottom_value_text) as TextView
        val txtWaistTemp = layoutScreen.findViewById<View>(R.id.waist_value_text) as TextView
        if (User.current().isLoggedIn) {
            txtNameTemp.text =
                User.current().firstName + " " + User.current().lastName
        } else {
            txtNameTemp.text = context.getString(R.string.customer)
        }
        txtSuitTemp.text = measurement.suit.value
        txtShirtTemp.text = measurement.shirtSleeve.value
        txtNeckTamp.text = measurement.neck.value
        txtInseamTemp.text = measurement.inseam.value
        txtWaistTemp.text = measurement.pantWaist.value
    }

    /**
     * Returns early on empty json and changes nothing unless the gender is Man. The expected shape
     * is a "sizes" object holding PantWaist, Neck, Inseam, ShirtSleeve and Suit objects.
     * setDefaultData runs only after all five parse, so the page is never partly filled.
     */
    private fun setStaticData(
        json: String,
        layoutScreen: View
    ) {
        if (json.isEmpty()) {
            return
        }

        if (User.current().gender === User.Gender.Man) {
            try {
                // A missing "sizes" or part key throws JSONException, which the catch below
                // absorbs. Each part is turned back into a string and parsed by Gson as its own
                // type.
                val jsonObject = JSONObject(json)
                val measurementJson = jsonObject.getJSONObject("sizes")
                val gson = Gson()
                val waist: Measurement.PantWaist? =
                    gson.fromJson(
                        measurementJson.getJSONObject("PantWaist").toString(),
                        Measurement.PantWaist::class.java
                    )
                val neck: Measurement.Neck? =
                    gson.fromJson(
                        measurementJson.getJSONObject("Neck").toString(), Measurement.Neck::class.java
                    )
                val inseam: Measurement.Inseam? =
                    gson.fromJson(
                        measurementJson.getJSONObject("Inseam").toString(),
                        Measurement.Inseam::class.java
                    )
                val shirtSleeve: Measurement.ShirtSleeve? =
                    gson.fromJson(
                        measurementJson.getJSONObject("ShirtSleeve").toString(),
                        Measurement.ShirtSleeve::class.java
                    )
                val suit: Measurement.Suit? =
                    gson.fromJson(
                        measurementJson.getJSONObject("Suit").toString(), Measurement.Suit::class.java
                    )

                // A null Gson result fails its !! here, and that exception is caught too. The
                // arguments go in the order inseam, neck, waist, shirtSleeve, suit.
                val measurement = Measurement(inseam!!, neck!!, waist!!, shirtSleeve!!, suit!!)
                setDefaultData(measurement, layoutScreen)
            } catch (e: Exception) {
                Timber.d("")
            }
        }
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent. The page is attached to the container only at the end of
        // instantiateItem.
        val layoutScreen: View = inflater.inflate(R.layout.view_pager_details, null)
        // CenterCrop fills the image view. GranularRoundedCorners takes topLeft, topRight,
        // bottomRight, bottomLeft, so only the top two corners get a 50px radius.
        Glide.with(context).load(screenList[position].bgImage).transform(
            CenterCrop(),
            GranularRoundedCorners(
                50f,
                50f,
                0f,
                0f
            )
        ).into(
            (layoutScreen.findViewById<View>(R.id.sample_measurement_iv) as ImageView)
        )
        val titleTv = layoutScreen.findViewById<View>(R.id.title_tv) as TextView

        TextUtil.setTextAndVisibility(titleTv, screenList[position].title)
        val descriptionTv = layoutScreen.findViewById<View>(R.id.description_tv) as TextView
        TextUtil.setTextAndVisibility(descriptionTv, screenList[position].description)

        // The existing-measurement card is visible only in the TelnoVan build.
        if (TelnoVanConfig.isTelnovan()) {
            val existingMeasurementBtn: View = layoutScreen.findViewById(R.id.card_existing_measureemnt)
            existingMeasurementBtn.show()

        } else {
            val existingMeasurementBtn: View = layoutScreen.findViewById(R.id.card_existing_measureemnt)
            existingMeasurementBtn.hide()
        }

        // Gender is matched by its enum name. Every other gender, Man included, takes the else
        // branch, where setStaticData still fills sizes only for Man. Teaser layouts a branch does
        // not touch keep their layout-default visibility.
        if (User.current().gender.name == "Woman") {
            if (TelnoVanConfig.isTelnovan()) {
                val layoutMeasurmentReportTeaser =
                    layoutScreen.findViewById<ConstraintLayout>(R.id.measurment_report_teaser_lay)
                // Women on TelnoVan see the report teaser only on page index 3.
                if (position == 3) {
                    layoutMeasurmentReportTeaser.show()
                } else {
                    layoutMeasurmentReportTeaser.hide()
                }

            } else {
                // Non-TelnoVan women get the new-user teaser on page 1 and the validation teaser
                // on page 3.
                val layoutMeasurmentReportTeaser =
                    layoutScreen.findViewById<ConstraintLayout>(R.id.measurment_report_new_user_teaser_lay)
                val mrBtnView =
                    layoutMeasurmentReportTeaser.findViewById<ConstraintLayout>(R.id.measurment_report_teaser_lay_btn)

                // The new-user teaser's button stays hidden for women. It is only shown for the
                // non-Woman, non-TelnoVan case below.
                mrBtnView.hide()
                if (position == 1) {
                    layoutMeasurmentReportTeaser.show()
                } else {
                    layoutMeasurmentReportTeaser.hide()

                }
                val validationReportTeaser =
                    layoutScreen.findViewById<ConstraintLayout>(R.id.measurement_validation_lay)
                if (position == 3) {
                    validationReportTeaser.show()
                } else {
                    validationReportTeaser.hide()

                }
            }
        } else {
            // Runs before the teaser toggles. Its parse failures are swallowed, so the toggles
            // below always run.
            setStaticData(json, layoutScreen)

            // TelnoVan non-women get the new-user teaser on page 3 and the report teaser on page
            // 4. For a five-entry screenList, index 4 is the last page.
            if (TelnoVanConfig.isTelnovan()) {
                val layoutMeasurmentReportTeaser =
                    layoutScreen.findViewById<ConstraintLayout>(R.id.measurment_report_new_user_teaser_lay)
                if (position == 3) {
                    // Tracks the screen each time this page is instantiated. ViewPager can do that
                    // again after it destroys an off-screen page, so the event may fire more than
                    // once per visit.
                    MTAnalytics.trackScreen(
                        "Measurement Report Teaser",
                        MTAnalytics.buildMrTeaserProperties("onboarding"),
                        fragmentManager
                    )
                    layoutMeasurmentReportTeaser.show()
                } else {
                    layoutMeasurmentReportTeaser.hide()
                }
                val layoutMeasurmentReportTeaser2 =
                    layoutScreen.findViewById<ConstraintLayout>(R.id.measurment_report_teaser_lay)
                if (position == 4) {
                    layoutMeasurmentReportTeaser2.show()
                } else {
                    layoutMeasurmentReportTeaser2.hide()

                }
            } else {

                // Non-TelnoVan non-women get the new-user teaser on page 1, now with its button
                // visible, and the validation teaser on page 2.
                val layoutMeasurmentReportTeaser =
                    layoutScreen.findViewById<ConstraintLayout>(R.id.measurment_report_new_user_teaser_lay)

                val mrBtnView =
                    layoutMeasurmentReportTeaser.findViewById<ConstraintLayout>(R.id.measurment_report_teaser_lay_btn)

                // This is the only branch that makes the new-user teaser's button visible.
                mrBtnView.show()
                if (position == 1) {
                    // Same screen event as the TelnoVan branch, here tied to page 1.
                    MTAnalytics.trackScreen(
                        "Measurement Report Teaser",
                        MTAnalytics.buildMrTeaserProperties("onboarding"),
                        fragmentManager
                    )
                    layoutMeasurmentReportTeaser.show()
                } else {
                    layoutMeasurmentReportTeaser.hide()
                }
                val validationReportTeaser =
                    layoutScreen.findViewById<ConstraintLayout>(R.id.measurement_validation_lay)
                if (position == 2) {
                    validationReportTeaser.show()
                } else {
                    validationReportTeaser.hide()

                }

            }
        }

        // TelnoVan layouts wire btn_create_sizes and the others wire btn_continue. Both invoke the
        // same listener.
        if (TelnoVanConfig.isTelnovan()) {
            // Each page wires a fresh lambda, so every page's button calls the same shared
            // listener.
            layoutScreen.findViewById<TextView>(R.id.btn_create_sizes).setOnClickListener {
                startShoppingListener?.invoke()
            }
        } else {
            layoutScreen.findViewById<TextView>(R.id.btn_continue).setOnClickListener {
                startShoppingListener?.invoke()
            }
        }
        // Adding the view here and returning that same view as the key is what isViewFromObject
        // and destroyItem depend on.
        container.addView(layoutScreen)
        return layoutScreen
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        // The object is the view returned by instantiateItem, so removing it detaches that page
        // from the container.
        container.removeView(`object` as View)
    }
}
