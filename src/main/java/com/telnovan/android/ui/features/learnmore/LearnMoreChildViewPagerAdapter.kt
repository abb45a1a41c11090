/*
 * Builds the pages of a learn-more pager, one inflated layout per screenList entry, and hides or
 * shows sub-views according to the current user's gender, TelnoVanConfig.isTelnovan() and the page
 * position. Each page gets its background image, title and description from its OnBoarding entry,
 * then one of four branches picks which card is visible. Woman pages outside TelnoVan also host a
 * brand-size RecyclerView, whose item size comes from the first pre-draw measurement. Size values
 * come from the json string; Man pages parse it into a Measurement and Woman pages read four raw
 * values. The only outward callback is startShoppingListener, which must be set before a tap for
 * the tap to have any effect.
 */
package com.telnovan.android.ui.features.learnmore

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import android.view.ViewGroup.MarginLayoutParams
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.TextUtil
import com.telnovan.android.util.uiutil.TabletUtil
import androidx.core.content.ContextCompat
import timber.log.Timber
import org.json.JSONObject

/**
 * Pager adapter that builds one page per screenList entry. What each page shows depends on the
 * user's gender, TelnoVanConfig.isTelnovan and the page position.
 */
class LearnMoreChildViewPagerAdapter(
    override var context: Context,
    override var screenList: ArrayList<OnBoarding>,
    override var json: String,
    override var shouldShowReport: Boolean,
    override var threeDFlagEnabled: Boolean,
    override var fragmentManager: FragmentManager
) : LearnMoreViewPagerAdapter(
    context,
    screenList,
    json,
    shouldShowReport,
    threeDFlagEnabled,
    fragmentManager
) {

    /**
     * One lazily created adapter instance is attached to the RecyclerView of every Woman page
     * outside TelnoVan, so all those pages share its data and item size.
     */
    private val adapter: BestFittingBrandSizesAdapter by lazy {
        BestFittingBrandSizesAdapter()
    }
    /**
     * Backs the shared adapter. setDataToAdapter clears it before refilling, so it never holds
     * more than four items however often pages are measured.
     */
    private val bestBrandSizesList = arrayListOf<YourBrandSizesItem>()
    /**
     * A value of 0 means the content area has not been measured yet. Together with width it is set
     * once from the first pre-draw pass and then reused for every later page.
     */
    private var height: Int = 0
    private var width: Int = 0
    override var startShoppingListener: (() -> Unit)? = null

    private fun setBrandDetails(brand: WomanBrandSizes, includeLayout: View, pos: Int) {

        val imgBgName: ImageView = includeLayout.findViewById(R.id.imgBgName)
        val tvTitleName: TextView = includeLayout.findViewById(R.id.tvTitleName)
        val tvTitleSize: TextView = includeLayout.findViewById(R.id.tvTitleSize)
        val tvDescSize: TextView = includeLayout.findViewById(R.id.tvDescSize)
        val imgStamp: ImageView = includeLayout.findViewById(R.id.imgStamp)
        val tvType: TextView = includeLayout.findViewById(R.id.tvType)
        val tvTypeDesc: TextView = includeLayout.findViewById(R.id.tvTypeDesc)
        val imgSize = MarginLayoutParams(width, height)

        val imgUrl: String
        val brandName: String
        val sizeName: String
        val sizeDesc: String

        if (pos == 4) {
            tvType.show()
            tvTypeDesc.show()
            imgStamp.show()
            imgBgName.hide()
            tvDescSize.hide()
            tvTitleSize.hide()
            tvTitleName.hide()
        } else {
            tvType.hide()
            tvTypeDesc.hide()
            imgStamp.hide()
        }

        when (pos) {
            1 -> {
                includeLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_nike)
                brandName = "Nike"
                sizeName = "Top Size"
                sizeDesc = "Medium"
                imgUrl = "brands/Watermark/nikeWatermark@3x.png"
            }
            2 -> {
                includeLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_lulu)
                brandName = "Lululemon"
                sizeName = "Bottom Size"
                sizeDesc = "Small"
                imgUrl = "brands/Watermark/lululemonWatermark@3x.png"
            }
            3 -> {
                includeLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_hm)
                brandName = "H&M"
                sizeName = "Dress Size"
                sizeDesc = "Small"
                imgUrl = "brands/Watermark/hmWatermark@3x.png"
            }
            else -> {
                brandName = ""
                sizeName = ""
                sizeDesc = ""
                imgUrl = ""
            }
        }

        // imgUrl is relative and is resolved against TelnoVanConfig.baseCdnUrl.
        Glide.with(context)
            .load(TelnoVanConfig.baseCdnUrl + imgUrl)
            .into(imgBgName)

        tvTitleName.text = brandName
        tvTitleSize.text = sizeName
        tvDescSize.text = sizeDesc

        // Debug log
        Timber.d(">>>>>>>>>>>>>>> data set 326 brandName: $brandName")
    }

    /**
     * Fills the list with three fixed brand entries and one entry with no brand, then hands the
     * list to the shared adapter. It runs from the pre-draw listener, after itemHeight and
     * itemWidth are set.
     */
    private fun setDataToAdapter() {
        bestBrandSizesList.clear()
        bestBrandSizesList.add(
            YourBrandSizesItem(
                WomanBrandSizes(
                    "Nike",
                    "brands/Circular/CircleLogosNikeCircle@3x.png",
                    "brands/Watermark/nikeWatermark@3x.png",
                    "topSize",
                    "Top Size",
                    "Medium",
                    0.99,
                    "Great Fit",
                    "BFC9CD",
                ),
                -1
            )
        )
        bestBrandSizesList.add(
            YourBrandSizesItem(
                WomanBrandSizes(
                    "Lululemon",
                    "brands/Circular/CircleLogosLuluCircle@3x.png",
                    "brands/Watermark/lululemonWatermark@3x.png",
                    "bottomSize",
                    "Bottom Size",
                    "Small",
                    0.99,
                    "Great Fit",
                    "BFC9CD",
                ),
                -1
            )
        )
        bestBrandSizesList.add(
            YourBrandSizesItem(
                WomanBrandSizes(
                    "H&M",
                    "brands/Circular/CircleLogosHmCircle@3x.png",
                    "brands/Watermark/hmWatermark@3x.png",
                    "dressSize",
                    "Dress Size",
                    "Small",
                    0.99,
                    "Great Fit",
                    "BFC9CD",
                ),
                -1
            )
        )
        // This fourth item carries no WomanBrandSizes, unlike the three brand rows above it.
        bestBrandSizesList.add(YourBrandSizesItem(null, 54))
        // This assigns the same list object again, so the adapter sees the refilled contents.
        adapter.data = bestBrandSizesList
    }

    /**
     * Copies five Measurement values into the Man card's text views and puts a user line above
     * them.
     */
    private fun setDefaultData(data: Measurement, layoutScreen: View) {
        val tvUserInfo: TextView = layoutScreen.findViewById(R.id.tvUserInfo)
        val tvVal1: TextView = layoutScreen.findViewById(R.id.tvVal1)
        val tvVal2: TextView = layoutScreen.findViewById(R.id.tvVal2)
        val tvVal3: TextView = layoutScreen.findViewById(R.id.tvVal3)
        val tvVal4: TextView = layoutScreen.findViewById(R.id.tvVal4)
        val tvVal5: TextView = layoutScreen.findViewById(R.id.tvVal5)


        // A logged-in user sees first and last name joined by one space. Otherwise a fixed string
        // resource is shown.
        if (User.current().isLoggedIn)
            tvUserInfo.text =
                "${User.current().firstName} ${User.current().lastName}"
        else
            tvUserInfo.text = context.getString(R.string.three_d_onboarding_7)

        // The mapping is fixed: suit goes to tvVal1, shirt sleeve to tvVal2, neck to tvVal3,
        // inseam to tvVal4 and pant waist to tvVal5.
        tvVal1.text = data.suit.value
        tvVal2.text = data.shirtSleeve.value
        tvVal3.text = data.neck.value
        tvVal4.text = data.inseam.value
        tvVal5.text = data.pantWaist.value
    }

    /**
     * Parses the Man sizes out of json and shows them through setDefaultData. For any other
     * gender, the views keep whatever the layout inflated with.
     */
    private fun setStaticData(json: String, layoutScreen: View) {
        // An empty string would make the JSONObject constructor throw, so it returns before
        // parsing and leaves the layout defaults.
        if (json.isEmpty()) return
        if (User.current().gender == User.Gender.Man) {
            try {
                // Every size sits under a top-level "sizes" object. If that object or any of the
                // five keys below it is missing, getJSONObject throws, the catch swallows the
                // error and no values are written.
                val jsonObject = JSONObject(json).getJSONObject("sizes")
                val gson = Gson()

                // Each sub-object is turned back into a string so that Gson can map it onto the
                // matching nested Measurement class.
                val dd = jsonObject.getJSONObject("PantWaist").toString()
                val pantWaist = gson.fromJson(dd, Measurement.PantWaist::class.java)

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
                // All five parts must parse before any text is set, so the card is filled either
                // completely or not at all.
                setDefaultData(
                    Measurement(
                        inseam,
                        neck,
                        pantWaist,
                        shirtSleeve,
                        suit
                    ), layoutScreen
                )
            } catch (e: Exception) {
                // Debug log
                Timber.d("")
            }
        }
    }

    /**
     * Reads the four Woman body values from json as plain strings and writes them to the Woman
     * card. It has the same empty-string and missing-key behavior as setStaticData.
     */
    private fun setWomenStaticData(json: String, layoutScreen: View) {
        if (json.isEmpty()) return
        if (User.current().gender == User.Gender.Woman) {
            try {
                // getString("value") is read on each sub-object, so every key needs a "value"
                // field or the whole block is skipped.
                val jsonObject = JSONObject(json).getJSONObject("sizes")

                val womanBodyHipValue =
                    jsonObject.getJSONObject("WomanBodyHip").getString("value")
                val womanBodyWaistValue =
                    jsonObject.getJSONObject("WomanBodyWaist").getString("value")
                val womanBodyBustValue =
                    jsonObject.getJSONObject("WomanBodyBust").getString("value")
                val womanBodyInseamValue =
                    jsonObject.getJSONObject("WomanBodyInseam").getString("value")

                val tvBust: TextView = layoutScreen.findViewById(R.id.tvWomanBust)
                val tvWaist: TextView = layoutScreen.findViewById(R.id.tvWomanWaist)
                val tvHip: TextView = layoutScreen.findViewById(R.id.tvWomanHip)
                val tvInseam: TextView = layoutScreen.findViewById(R.id.tvWomanInseam)

                // Each value gets a trailing double-quote character. For example, a value of "34"
                // is shown as 34".
                tvBust.text = "${womanBodyBustValue}\""
                tvWaist.text = "${womanBodyWaistValue}\""
                tvHip.text = "${womanBodyHipValue}\""
                tvInseam.text = "${womanBodyInseamValue}\""

            } catch (e: Exception) {
                // Debug log
                Timber.d("")
            }
        }
    }

    /**
     * The object here is the View returned by instantiateItem, so the cast holds for pages this
     * adapter created.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Any position-specific view needs the list to be long enough. For example, the position 4
     * teaser only appears when screenList has at least five entries.
     */
    override fun getCount(): Int {
        return screenList.size
    }

    /**
     * Inflates a new page, fills its common parts and then applies one of four visibility
     * branches. The branches are Woman inside TelnoVan, Woman outside it, other genders inside it
     * and other genders outside it. The page view is both added to the container and returned as
     * the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The page is inflated with no parent and then attached by container.addView at the end.
        val layoutScreen: View =
            inflater.inflate(R.layout.layout_3d_first_onboarding_adapter, null)

        // The image is center-cropped and its top-left and top-right corners are rounded by 50
        // each, while both bottom corners stay square.
        Glide.with(context)
            .load(screenList[position].bgImage)
            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), GranularRoundedCorners(50f, 50f, 0f, 0f))
            .into(layoutScreen.findViewById<ImageView>(R.id.bgImage))

        // TextUtil.setTextAndVisibility receives the title and description of this position's
        // entry.
        TextUtil.setTextAndVisibility(layoutScreen.findViewById(R.id.tvTitle), screenList[position].title)
        TextUtil.setTextAndVisibility(
            layoutScreen.findViewById(R.id.tvDescription),
            screenList[position].description
        )


        // Outside TelnoVan both logos start hidden. The Woman branch below shows imgLogoEmpty
        // again.
        if (TelnoVanConfig.isTelnovan()) {

            // Inside TelnoVan the full logo is shown and the empty-logo view is hidden on every
            // page.
            val imgLogo: View = layoutScreen.findViewById(R.id.imgLogo)
            imgLogo.show()
            val imgLogoEmpty: View = layoutScreen.findViewById(R.id.imgLogoEmpty)
            imgLogoEmpty.hide()
        } else {

            val imgLogo: View = layoutScreen.findViewById(R.id.imgLogo)
            imgLogo.hide()
            val imgLogoEmpty: View = layoutScreen.findViewById(R.id.imgLogoEmpty)
            imgLogoEmpty.hide()
        }

        // This compares the enum constant's name, so it matches exactly the Woman constant. Every
        // other gender falls to the else branch.
        if (User.current().gender.name == "Woman") {
            if (TelnoVanConfig.isTelnovan()) {
                val teaserView: ConstraintLayout =
                    layoutScreen.findViewById(R.id.screen1TeaserView)
                // For Woman pages inside TelnoVan, only position 3 shows the teaser. No sizing or
                // style card is handled in this branch.
                if (position == 3) {
                    teaserView.show()
                } else {
                    teaserView.hide()
                }
            } else {
                val sizingView: ConstraintLayout =
                    layoutScreen.findViewById(R.id.screenSizingView)
                // The sizing view's button and title are relabelled for this branch before it is
                // decided whether the view is visible.
                val tvButton: TextView = sizingView.findViewById(R.id.tvButton)
                tvButton.text = context.getString(R.string.start_shopping)
                val tvTitle: TextView = sizingView.findViewById(R.id.tvSizingTitle)
                tvTitle.text = context.getString(R.string.feeling_confident_shopping)

                val cardLayout: ConstraintLayout =
                    sizingView.findViewById(R.id.cardManLayout)
                cardLayout.hide()

                val womanCardLayout: ConstraintLayout =
                    sizingView.findViewById(R.id.cardWomanLayout)
                womanCardLayout.show()

                val rvLayout: ConstraintLayout =
                    sizingView.findViewById(R.id.rvLayout)
                rvLayout.show()
                // At this point the list may still be empty on the first page. It is filled once
                // the pre-draw listener below runs.
                adapter.data = bestBrandSizesList
                adapter.context = context
                val rvBestBrandSizes =
                    rvLayout.findViewById<RecyclerView>(R.id.rvBestBrandSizes)
                // The same adapter is attached to each page's RecyclerView, so a later
                // setDataToAdapter call refreshes every attached list.
                rvBestBrandSizes?.adapter = adapter
                rvBestBrandSizes?.isNestedScrollingEnabled = false
                // Swallow all touch events on the brand list
                rvBestBrandSizes.setOnTouchListener { _, _ -> true }

                // Item sizes depend on the laid-out size of rvContent, which is only known after
                // layout. For that reason the work waits for the first pre-draw.
                rvLayout.findViewById<ConstraintLayout>(R.id.rvContent).viewTreeObserver
                    .addOnPreDrawListener(object :
                        ViewTreeObserver.OnPreDrawListener {
                        // The listener removes itself first, so its body runs at most once per
                        // page. Returning true lets the pending draw go ahead.
                        override fun onPreDraw(): Boolean {
                            val content: View = rvLayout.findViewById<ConstraintLayout>(R.id.rvContent)
                            if (content.viewTreeObserver.isAlive) {
                                content.viewTreeObserver.removeOnPreDrawListener(this)
                            }
                            // Only the first measured page sets height and width. Later pages
                            // reuse those values even if their own rvContent has a different size.
                            if (height == 0) {
                                height = content.height
                            }

                            if (width == 0) {
                                width = content.width
                            }

                            // On a phone, a measured height below 150 is replaced by 238. For
                            // example, 120 gives 238 and 200 stays 200. A tablet always keeps the
                            // measured value, so 120 stays 120.
                            adapter.itemHeight = if (!TabletUtil.isTablet(context) && height < 150) 238 else height
                            adapter.itemWidth = width
                            // This call must come after itemHeight and itemWidth are set so that
                            // the refreshed rows use the new size.
                            setDataToAdapter()
                            // Debug log
                            Timber.d("set Data height: $height width: $width")
                            return true
                        }
                    })

                // Debug log
                Timber.d("")

                // This re-shows the empty logo, which the non-TelnoVan block above had hidden.
                val imgLogoEmpty: View = layoutScreen.findViewById(R.id.imgLogoEmpty)
                imgLogoEmpty.show()

                // This runs on every position, even when the Woman card is hidden on that page.
                setWomenStaticData(json, layoutScreen)

                // Woman pages outside TelnoVan: position 1 shows the sizing view and position 2
                // shows the style card.
                if (position == 1) {
                    sizingView.show()
                } else {
                    sizingView.hide()
                }

                val cardStyleView: ConstraintLayout =
                    layoutScreen.findViewById(R.id.cardStyleView)
                if (position == 2) {
                    cardStyleView.show()
                } else {
                    cardStyleView.hide()
                }
            }
        } else {

            // The Man size card is filled on every page in this branch. setStaticData itself
            // writes nothing unless the gender is Man.
            this.setStaticData(json, layoutScreen)
            if (TelnoVanConfig.isTelnovan()) {
                // In this branch, the sizing view at position 3 and the teaser view at position 4
                // appear in the opposite order to the Woman TelnoVan case.
                val threeDProductView: ConstraintLayout =
                    layoutScreen.findViewById(R.id.screenSizingView)
                if (position == 3) {
                    // The screen event fires when the pager instantiates this page, which can
                    // happen before the page is on screen and again whenever the page is
                    // recreated.
                    MTAnalytics.trackScreen(
                        "Measurement Report Teaser",
                        MTAnalytics.buildMrTeaserProperties(
                            "onboarding",
                        ),
                        fragmentManager
                    )
                    threeDProductView.show()
                } else {
                    threeDProductView.hide()
                }

                // Position 4 shows the teaser layout. It shares its id with the view that the
                // Woman TelnoVan branch shows at position 3.
                val threeDExplainView: ConstraintLayout =
                    layoutScreen.findViewById(R.id.screen1TeaserView)
                if (position == 4) {
                    threeDExplainView.show()
                } else {
                    threeDExplainView.hide()
                }
            } else {

                // Outside TelnoVan, the same sizing view is reused with the Man card shown and the
                // Woman card hidden, which is the reverse of the Woman branch.
                val hmProductView: ConstraintLayout =
                    layoutScreen.findViewById(R.id.screenSizingView)
                val cardLayout: ConstraintLayout =
                    hmProductView.findViewById(R.id.cardManLayout)
                cardLayout.show()
                val womanCardLayout: ConstraintLayout =
                    hmProductView.findViewById(R.id.cardWomanLayout)
                womanCardLayout.hide()
                // Outside TelnoVan the same teaser event belongs to position 1.
                if (position == 1) {
                    // This is the same instantiation-time tracking as the TelnoVan case, with the
                    // same screen name and properties.
                    MTAnalytics.trackScreen(
                        "Measurement Report Teaser",
                        MTAnalytics.buildMrTeaserProperties(
                            "onboarding",
                        ),
                        fragmentManager
                    )
                    hmProductView.show()
                } else {
                    hmProductView.hide()
                }

                // Position 2 shows the card with id cardStyleView, matching the Woman non-TelnoVan
                // layout.
                val thirdPartyPartners: ConstraintLayout =
                    layoutScreen.findViewById(R.id.cardStyleView)
                if (position == 2) {
                    thirdPartyPartners.show()
                } else {
                    thirdPartyPartners.hide()
                }
            }
        }

        // The tapped view depends only on TelnoVanConfig, not on gender or position, so every page
        // wires one of the two buttons.
        if (TelnoVanConfig.isTelnovan()) {
            val ivLearnMore: TextView = layoutScreen.findViewById(R.id.tv3DExplainButton)
            // If startShoppingListener is still null when tapped, the safe call makes the tap do
            // nothing.
            ivLearnMore.setOnClickListener { startShoppingListener?.invoke() }
        } else {
            val ivLearnMore: TextView = layoutScreen.findViewById(R.id.ivLearnMore)
            ivLearnMore.setOnClickListener { startShoppingListener?.invoke() }
        }

        // The page is added before it is returned, so destroyItem can later remove this same view
        // from the container.
        container.addView(layoutScreen)
        return layoutScreen
    }

    /**
     * A page is its own key, so reference equality identifies which page the pager is asking
     * about.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

}
