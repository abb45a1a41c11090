/*
 * Inflates one onboarding page per position and fills its background, title and description from
 * screenList. It then shows or hides sections by the current user's gender,
 * TelnoVanConfig.isTelnovan() and the position. Size values come from the json string, which is
 * parsed again for every page. Women outside TelnoVan also get a fixed brand-size list in one
 * shared BestFittingBrandSizesAdapter, sized from the first non-zero pre-draw measurement kept in
 * width and height. CTA clicks go to startShoppingListener, which the caller sets; while it is
 * null, clicks do nothing.
 */
package com.telnovan.android.ui.features.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.adapter.OnBoarding
import com.telnovan.android.data.model.adapter.YourBrandSizesItem
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.measurements.BestFittingBrandSizesAdapter
import com.telnovan.android.ui.features.onboarding.decidedonboarding.DecidedOnBoardingPagerAdapter
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.TextUtil
import com.telnovan.android.util.uiutil.TabletUtil
import timber.log.Timber
import org.json.JSONObject

/**
 * Builds each onboarding page as a plain view, not a fragment. What each page shows depends on the
 * current user's gender, TelnoVanConfig.isTelnovan() and the page position.
 */
open class DecidedOnBoardingChildPagerAdapter(
    override var context: Context,
    override var screenList: ArrayList<OnBoarding>,
    override var json: String,
    override var shouldShowReport: Boolean,
    override var threeDFlagEnabled: Boolean,
    override var fragmentManager: FragmentManager
) : DecidedOnBoardingPagerAdapter(context, screenList, json, shouldShowReport, threeDFlagEnabled, fragmentManager) {

    /**
     * One lazily built adapter serves every page's RecyclerView, so all pages share its data,
     * context and item size. It is first created by the woman branch outside TelnoVan.
     */
    private val adapter by lazy { BestFittingBrandSizesAdapter() }
    /**
     * The CTA click handlers read this when clicked, not when the page is built, so setting it
     * after pages exist still takes effect.
     */
    override var startShoppingListener: (() -> Unit)? = null
    /**
     * The same list instance is handed to the adapter on every page. setDataToAdapter clears and
     * refills it in place.
     */
    private val bestBrandSizesList: ArrayList<YourBrandSizesItem> = ArrayList()
    /**
     * Each stays 0 until a content view measures non-zero in it. After that they keep their values
     * for the lifetime of this adapter.
     */
    private var width = 0
    private var height = 0

    /**
     * Fills an included brand card for pos 1, 2 or 3 with a fixed background, brand name,
     * watermark path, size and product type. For any other pos the strings stay empty and the
     * background is left as inflated. Glide then loads baseCdnUrl with nothing appended.
     */
    private fun setBrandDetails(brand: WomanBrandSizes, includeLayout: View, pos: Int) {
        val brandImage = includeLayout.findViewById(R.id.brand_image) as ImageView
        val brandName = includeLayout.findViewById(R.id.brand_name) as TextView
        val productType = includeLayout.findViewById(R.id.product_type) as TextView
        val brandSizeName = includeLayout.findViewById(R.id.brand_size_name) as TextView
        val brandWatermark = includeLayout.findViewById(R.id.brand_watermark) as ImageView
        val mrText = includeLayout.findViewById(R.id.mr_text) as TextView
        val snippetText = includeLayout.findViewById(R.id.credit_snippet) as TextView
        // These three views are hidden for every pos before the card is filled.
        mrText.hide()
        snippetText.hide()
        brandWatermark.hide()

        var watermarkPathStr = ""
        var brandNameStr = ""
        var productTypeStr = ""
        var brandSizeNameStr = ""
        when (pos) {
            1 -> {
                includeLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_onboarding3_1)
                brandNameStr = "Nike"
                watermarkPathStr = "brands/Watermark/nikeWatermark@3x.png"
                brandSizeNameStr = "Medium"
                productTypeStr = "Top Size"
            }
            2 -> {
                includeLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_onboarding3_2)
                brandNameStr = "Lululemon"
                watermarkPathStr = "brands/Watermark/lululemonWatermark@3x.png"
                brandSizeNameStr = "Small"
                productTypeStr = "Bottom Size"
            }
            3 -> {
                includeLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_onboarding3_3)
                brandNameStr = "H&M"
                watermarkPathStr = "brands/Watermark/hmWatermark@3x.png"
                brandSizeNameStr = "Small"
                productTypeStr = "Dress Size"
            }
        }
        Glide.with(context)
            .load(TelnoVanConfig.baseCdnUrl + watermarkPathStr)
            .into(brandImage)
        brandName.text = brandNameStr
        productType.text = productTypeStr
        brandSizeName.text = brandSizeNameStr

    }

    /**
     * Rebuilds the list as three fixed brand rows followed by one trailing item with a null brand,
     * four items in all. Clearing first keeps it at four even though every pre-draw callback calls
     * this again.
     */
    fun setDataToAdapter() {
        bestBrandSizesList.clear()
        val brand1 = WomanBrandSizes(
            "Nike",
            "brands/Circular/CircleLogosNikeCircle@3x.png",
            "brands/Watermark/nikeWatermark@3x.png",
            "topSize",
            "Top Size",
            "Medium",
            0.99,
            "Great Fit",
            "BFC9CD"
        )
        // Brand rows pass -1 as the second argument. The trailing item passes a null brand and 54
        // instead.
        bestBrandSizesList.add(YourBrandSizesItem(brand1, -1))
        val brand2 = WomanBrandSizes(
            "Lululemon",
            "brands/Circular/CircleLogosLuluCircle@3x.png",
            "brands/Watermark/lululemonWatermark@3x.png",
            "bottomSize",
            "Bottom Size",
            "Small",
            0.99,
            "Great Fit",
            "BFC9CD"
        )
        bestBrandSizesList.add(YourBrandSizesItem(brand2, -1))
        val brand3 = WomanBrandSizes(
            "H&M",
            "brands/Circular/CircleLogosHmCircle@3x.png",
            "brands/Watermark/hmWatermark@3x.png",
            "dressSize",
            "Dress Size",
            "Small",
            0.99,
            "Great Fit",
            "BFC9CD"
        )
        bestBrandSizesList.add(YourBrandSizesItem(brand3, -1))
        val startShoppingCard = YourBrandSizesItem(null, 54)
        bestBrandSizesList.add(startShoppingCard)
        // This reassigns the same list instance the adapter already holds.
        adapter.data = bestBrandSizesList
    }

    /**
     * Copies the value field of five men's measurements into their text views. The caller builds
     * the Measurement from json only after all five entries parse.
     */
    private fun setDefaultData(showableMeasurement: Measurement, layoutScreen: View) {
        val suitValueText = layoutScreen.findViewById(R.id.suit_value) as TextView
        val shirtSelectValue = layoutScreen.findViewById(R.id.shirt_select_value) as TextView
        val neckValueText = layoutScreen.findViewById(R.id.neck_value) as TextView
        val inseamValueText = layoutScreen.findViewById(R.id.inseam_value) as TextView
        val pantWaistValueText = layoutScreen.findViewById(R.id.pant_waist_value) as TextView
        suitValueText.text = showableMeasurement.suit.value
        shirtSelectValue.text = showableMeasurement.shirtSleeve.value
        neckValueText.text = showableMeasurement.neck.value
        inseamValueText.text = showableMeasurement.inseam.value
        pantWaistValueText.text = showableMeasurement.pantWaist.value
    }

    private fun setStaticData(json: String, layoutScreen: View) {
        // With empty json the page keeps whatever text the layout was inflated with.
        if (json.isEmpty()) return
        // Only men are handled here. A missing key or malformed JSON throws inside the try. It is
        // logged and no view is updated, because setDefaultData runs only after every entry has
        // parsed.
        if (User.current().gender == User.Gender.Man) {
            try {
                val jsonObject = JSONObject(json)
                val sizes = jsonObject.getJSONObject("sizes")
                val showableMeasurement = Gson()
                // Each sizes entry is serialized back to a string and parsed by Gson into its own
                // Measurement subtype.
                val waist = showableMeasurement.fromJson(sizes.getJSONObject("PantWaist").toString(), Measurement.PantWaist::class.java)
                val neck = showableMeasurement.fromJson(sizes.getJSONObject("Neck").toString(), Measurement.Neck::class.java)
                val inseamMeasure = showableMeasurement.fromJson(sizes.getJSONObject("Inseam").toString(), Measurement.Inseam::class.java)
                val shirtSleeve = showableMeasurement.fromJson(sizes.getJSONObject("ShirtSleeve").toString(), Measurement.ShirtSleeve::class.java)
                val suit = showableMeasurement.fromJson(sizes.getJSONObject("Suit").toString(), Measurement.Suit::class.java)
                // The constructor order here is inseam, neck, waist, shirt sleeve, suit.
                val data = Measurement(inseamMeasure, neck, waist, shirtSleeve, suit)
                setDefaultData(data, layoutScreen)
            } catch (e: Exception) {
                Timber.d(e.message)
            }
        }
    }

    /**
     * Reads the value string of four woman body entries and shows each with an inch mark appended,
     * so a value of 34 displays as 34". All four are read before any view is touched, so one
     * missing key leaves all four unset.
     */
    private fun setWomenStaticData(json: String, layoutScreen: View) {
        if (json.isEmpty()) return
        if (User.current().gender == User.Gender.Woman) {
            try {
                val jsonObject = JSONObject(json)
                val sizes = jsonObject.getJSONObject("sizes")
                val hips = sizes.getJSONObject("WomanBodyHip").getString("value")
                val waist = sizes.getJSONObject("WomanBodyWaist").getString("value")
                val bust = sizes.getJSONObject("WomanBodyBust").getString("value")
                val inseam = sizes.getJSONObject("WomanBodyInseam").getString("value")
                val bustValueTextView = layoutScreen.findViewById(R.id.woman_bust_value) as TextView
                val waistValueTextView = layoutScreen.findViewById(R.id.woman_waist_value) as TextView
                val hipsValueTextView = layoutScreen.findViewById(R.id.woman_hips_value) as TextView
                val inseamValueTextView = layoutScreen.findViewById(R.id.woman_inseam_value) as TextView
                bustValueTextView.text = "$bust\""
                waistValueTextView.text = "$waist\""
                hipsValueTextView.text = "$hips\""
                inseamValueTextView.text = "$inseam\""
            } catch (e: Exception) {
                Timber.d(e.message)
            }
        }
    }

    /**
     * Positions run from 0 to size - 1. A section tied to positions 1–4 appears only when the list
     * is long enough to reach that position.
     */
    override fun getCount(): Int {
        return screenList.size
    }

    /**
     * instantiateItem returns the page view itself as the key, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with a null root and attached at the end with container.addView.
        val layoutScreen = layoutInflater.inflate(R.layout.item_onboarding_new, null)
        val imageView = layoutScreen.findViewById(R.id.background_image_view) as ImageView
        // bgImage is used as a drawable resource id.
        imageView.setImageResource(screenList[position].bgImage)
        val textUtil = TextUtil
        textUtil.setTextAndVisibility(layoutScreen.findViewById(R.id.title) as TextView, screenList[position].title)
        textUtil.setTextAndVisibility(layoutScreen.findViewById(R.id.description) as TextView, screenList[position].description)

        // Both CTA layouts start hidden outside TelnoVan. The woman branch below shows
        // cta_woman_layout again.
        if (TelnoVanConfig.isTelnovan()) {
            val cta = layoutScreen.findViewById(R.id.cta_layout) as View
            cta.show()
            val ctaWoman = layoutScreen.findViewById(R.id.cta_woman_layout) as View
            ctaWoman.hide()
        } else {
            val cta = layoutScreen.findViewById(R.id.cta_layout) as View
            cta.hide()
            val ctaWoman = layoutScreen.findViewById(R.id.cta_woman_layout) as View
            ctaWoman.hide()
        }

        Timber.d(User.current().gender.name)
        // Compares the enum name as a string. For the Woman constant this matches the enum check
        // used in setWomenStaticData.
        if (User.current().gender.name == "Woman") {
            if (TelnoVanConfig.isTelnovan()) {
                val womanBodyLayout = layoutScreen.findViewById(R.id.your_woman_body_data_layout) as ConstraintLayout
                // For women under TelnoVan, only page 3 shows the body data.
                if (position == 3) {
                    womanBodyLayout.show()
                } else {
                    womanBodyLayout.hide()
                }
            } else {
                // mr_screen_layout is reused here for brand fit compatibility: its title and
                // subtitle are replaced, mr_layout is hidden and the multiple-sizes list is shown.
                val brandData = layoutScreen.findViewById(R.id.mr_screen_layout) as View
                (brandData.findViewById(R.id.mr_title) as TextView).text = context.getString(R.string.onboarding_brand_fit_compatibility_title)
                (brandData.findViewById(R.id.mr_subtitle) as TextView).text = context.getString(R.string.onboarding_brand_fit_compatibility_description)

                val mrLayout = brandData.findViewById(R.id.mr_layout) as View
                mrLayout.hide()
                val brandMultipleLayout = brandData.findViewById(R.id.brand_multiple_sizes_layout) as View
                brandMultipleLayout.show()
                val brandSizeLayout = brandData.findViewById(R.id.brand_sizes_layout) as ConstraintLayout
                brandSizeLayout.show()
                // Every woman page outside TelnoVan points its RecyclerView at the same adapter
                // and list, so a rebuild on one page affects all of them.
                adapter.data = bestBrandSizesList
                adapter.context = context
                val brandMultipleRecyclerView = brandSizeLayout.findViewById<RecyclerView>(R.id.brand_multiple_sizes_recyclerview)
                brandMultipleRecyclerView?.adapter = adapter
                brandMultipleRecyclerView?.isNestedScrollingEnabled = false

                // Swallow all touch events on the list
                brandMultipleRecyclerView.setOnTouchListener { _, _ -> true }
                val contentView = brandSizeLayout.findViewById(R.id.brand_sizes_content_layout) as ConstraintLayout

                // The first pre-draw removes this listener, so it runs only once per content view.
                // The sizes it records are kept in adapter-wide fields, so only the first page
                // that measures non-zero sets the item size for every page.
                contentView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        contentView.let {
                            val viewTreeObserver = contentView.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                contentView.viewTreeObserver.removeOnPreDrawListener(this)
                            }
                            // The sizes are captured only while still zero, so later pages never
                            // overwrite them. The phone fallback below can still give a small
                            // height an item height of 238, for example 120 becomes 238.
                            if (height == 0) {
                                height = contentView.height
                            }
                            if (width == 0) {
                                width = contentView.width
                            }
                        }
                        // Phones get a fixed item height when the measured one is too small
                        adapter.itemHeight = if (!TabletUtil.isTablet(context) && height < 150) 238 else height
                        adapter.itemWidth = width
                        // Runs on the first pre-draw of each content view, so the four items are
                        // rebuilt once per page created. For a tablet height of 400, or a phone
                        // height of 300, itemHeight is the measured value.
                        setDataToAdapter()
                        Timber.d("height: $height, width: $width")
                        // Returning true lets the current draw go ahead.
                        return true
                    }
                })

                // This re-shows the layout hidden by the CTA block above.
                val ctaWomanLayout = layoutScreen.findViewById(R.id.cta_woman_layout) as View
                ctaWomanLayout.show()
                Timber.d(json)
                // Fills the woman body text views on every page, whether or not their section is
                // visible.
                setWomenStaticData(json, layoutScreen)
                // Outside TelnoVan, women see the brand list on page 1 and body data on page 2.
                if (position == 1) {
                    brandData.show()
                } else {
                    brandData.hide()
                }

                val bodyDataLayout = layoutScreen.findViewById(R.id.your_body_data_layout) as ConstraintLayout
                if (position == 2) {
                    bodyDataLayout.show()
                } else {
                    bodyDataLayout.hide()
                }
            }
        } else {
            // Every gender other than Woman reaches this branch and goes through setStaticData,
            // which itself acts only for Man.
            setStaticData(json, layoutScreen)
            if (TelnoVanConfig.isTelnovan()) {
                val mrTeaserLayout = layoutScreen.findViewById(R.id.mr_screen_layout) as ConstraintLayout
                if (position == 3) {
                    // The teaser screen is tracked each time this page view is instantiated, not
                    // only on its first display.
                    MTAnalytics.trackScreen("Measurement Report Teaser", MTAnalytics.buildMrTeaserProperties("onboarding"), fragmentManager)
                    mrTeaserLayout.show()
                } else {
                    mrTeaserLayout.hide()
                }

                val womanMeasureLayout = layoutScreen.findViewById(R.id.your_woman_body_data_layout) as ConstraintLayout
                // Under TelnoVan, men get the teaser on page 3 and this layout on page 4. Outside
                // TelnoVan, they get them on pages 1 and 2.
                if (position == 4) womanMeasureLayout.show() else womanMeasureLayout.hide()
            } else {
                // Outside TelnoVan the same teaser layout moves to page 1, and body data to page
                // 2.
                val mrTeaserLayout = layoutScreen.findViewById(R.id.mr_screen_layout) as ConstraintLayout
                if (position == 1) {
                    MTAnalytics.trackScreen("Measurement Report Teaser", MTAnalytics.buildMrTeaserProperties("onboarding"), fragmentManager)
                    mrTeaserLayout.show()
                } else {
                    mrTeaserLayout.hide()
                }

                val bodyDataLayout = layoutScreen.findViewById(R.id.your_body_data_layout) as ConstraintLayout
                if (position == 2) bodyDataLayout.show() else bodyDataLayout.hide()
            }
        }

        // The click handler goes on cta under TelnoVan and on cta_woman otherwise. cta_woman's
        // layout is shown only in the woman branch outside TelnoVan.
        if (TelnoVanConfig.isTelnovan()) {
            val cta = layoutScreen.findViewById(R.id.cta) as TextView
            cta.setOnClickListener {
                startShoppingListener?.invoke()
            }
        } else {
            val ctaWoman = layoutScreen.findViewById(R.id.cta_woman) as TextView
            ctaWoman.setOnClickListener {
                startShoppingListener?.invoke()
            }
        }

        // The returned view is the key that isViewFromObject and destroyItem receive later.
        container.addView(layoutScreen)
        return layoutScreen
    }

    /**
     * Only the view is removed. The shared adapter, its list and the captured width and height
     * stay for the next page.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
