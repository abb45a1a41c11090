/*
 * Sends app analytics events to several sinks at once and attaches user identity to them. Callers
 * build an AnalyticsEvent with newEvent and chained setters, and track then sends it to Segment,
 * AppsFlyer and LogRocket, plus G5.c_2.e when a FragmentManager is given. Every outgoing map is
 * merged with the shared IP-address and device-size maps built from mutable object fields: myIpv4
 * and myIpv6 are set by fireIpLoaded, the screen size by setDeviceSizes, and the user agent by
 * mt_userAgent, and events sent before these are set leave those keys out. Identity methods
 * (initializeWithUser, identify, trackSignup, trackLogout) attach traits to the Segment user and
 * keep the Segment anonymous id in currentSegmentId for crash reports and LogRocket. The d, i, w
 * and e helpers at the end write tagged lines and non-fatal exceptions to the crash reporter.
 */
package com.telnovan.android.util

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.seldalio.iterate.data.local.DateSerializer
import com.seldalio.iterate.model.StringToAnyMap
import com.logrocket.core.LogRocketCore
import com.logrocket.core.s_2
import com.logrocket.core.y_2
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Item
import com.telnovan.android.data.model.adapter.CartItem
import com.telnovan.android.data.model.cdn.ConfigOption
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.response.FabricItem
import com.telnovan.android.measurement.util.SessionStore
import com.telnovan.android.ui.App
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.ValueMap
import com.stripe.android.paymentsheet.model.PaymentOption
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicMarkableReference
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.google.common.collect.ImmutableMap
import com.google.common.hash.Hashing
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * A Kotlin object, so every var below is a single process-wide instance shared by all callers and
 * all threads that reach it.
 */
object MTAnalytics {

    /**
     * Holds the same text as SIZE_CELL_TYPE, so the same string is matched as an event name in
     * trackEditSizes and also serves as the property key there.
     */
    const val SIZE_CELL_TAPPED = "sizeCellType"
    const val SIZE_DETAILS = "Size Details"
    const val EVENT_SKIPPED_ONBOARDING = "Skipped Onboarding"
    const val EVENT_FINISHED_ONBOARDING = "Finished Onboarding"
    const val EVENT_STARTS_INTRODUCTION_VIDEO = "Starts Introduction Video"
    const val EVENT_FINISHES_INTRODUCTION_VIDEO = "Finishes Introduction Video"
    const val EVENT_STARTS_LEVEL_INTRODUCTION_VIDEO = "Starts Level Introduction Video"
    const val EVENT_FINISHES_LEVEL_INTRODUCTION_VIDEO = "Finishes Level Introduction Video"
    const val EVENT_ACCEPTS_VIDEO_UPLOAD = "Accepts video upload"
    const val EVENT_REJECTS_VIDEO_UPLOAD = "Rejects video upload"
    const val EVENT_FINISHES_TAKING_VIDEO = "Finishes taking video"
    const val EVENT_TAPPED_GO_SHOPPING_IN_CART = "Tapped Go Shopping button in cart"
    const val EVENT_TAPPED_GET_MEASURED_IN_CART = "Tapped Get Measured button in cart"
    const val EVENT_TAPPED_CHECKOUT_IN_CART = "Tapped Checkout button in cart"
    const val EVENT_TAPPED_NEXT_SCREEN_IN_CART = "Tapped next screen in cart"
    const val TAPPED_GO_SHOPPING_BUTTON_IN_MEASUREMENTS_TAB = "Tapped Go Shopping button in Measurements tab"
    const val EVENT_CHANGES_QUANTITY_IN_CART = "Changes quantity in cart"
    const val EVENT_PERFORMS_SHARE = "Performs share"
    const val EVENT_BOTH_ORDERED_AND_MEASURED = "Both ordered and measured"
    const val EVENT_LOGIN = "Login"
    private const val EVENT_BRAND_SIZE_CHART_CELL_TAPPED = "Brand Size Chart cell tapped"
    const val USER_EDITED_SIZE_REPORT = "User Edited Size Report"
    const val USER_REVERTED_SIZE_REPORT = "User Reverted Size Report"
    const val EDIT_SIZE_BUTTON_TAPPED = "Edit Size button tapped"
    const val USER_ENTERED_PHONE_NUMBER = "User Entered Phone Number"
    const val USER_VALIDATED_PHONE_NUMBER = "User Validated Phone Number"
    const val USER_SKIPPED_PHONE_NUMBER_ENTRY = "User Skipped Phone Number Entry"

    private const val EVENT_EXPIRED_ITEMS_REMOVED_FROM_CART = "Expired items removed from cart"
    private const val EVENT_FABRIC_FILTER_PRESSED = "Filter tapped"
    private const val SIZE_CELL_TYPE = "sizeCellType"
    const val EVENT_INSTALL_DATA = "Install data"
    private const val EVENT_PLACES_ORDER = "Places order"
    const val EVENT_WEB_PURCHASE = "Web Purchase"
    const val EVENT_AVAUTHORIZATION_STATUS_DENIED_DETECTED = "Video AVAuthorizationStatusDenied detected"
    const val MEASUREMENTS_UNAVAILABLE_ALERT_SHOWN = "Measurements Unavailable alert shown"
    const val TAPPED_CONTINUE_BTN_AFTER_MR = "Tapped Continue button after Measurement Report"
    const val TAPPED_KEEP_SHOPPING_BUTTON_AFTER_MEASUREMENTS_TAB =
        "Tapped Keep Shopping button after Measurement Report"
    private const val EVENT_LOGOUT = "Logout"
    private const val EVENT_ADDED_SHIRT_TO_CART = "Added Shirt To Cart"
    private const val EVENT_APP_LOAD: String = "App load"
    const val FIRST_RUN_IP_LOADED = "First Run IP Address Loaded"
    const val EVENT_REFER_FRIEND_CELL_TAPPED = "Refer Friends cell tapped"
    const val EVENT_LEARN_MORE_CELL_TAPPED = "Learn More cell tapped"
    const val EVENT_FAQ_CELL_TAPPED = "FAQ cell tapped"
    const val EVENT_PRIVACY_POLICY_CELL_TAPPED = "Privacy Policy cell tapped"
    /**
     * The backslash escapes the dollar sign, so the event name starts with a literal dollar
     * character rather than opening a string template.
     */
    private const val EVENT_SIGNUP = "\$signup"
    private const val EVENT_SIGNUP_PARTNER = "Register Partner User"
    private const val EVENT_TRACKING_LOADED = "Tracking loaded"
    private const val EVENT_FIRST_RUN_TRACKING_LOADED = "First run tracking loaded"
    private const val EVENT_EXPERIMENTS_LOADED = "Experiments Loaded"
    private const val EVENT_FIRST_RUN_EXPERIMENTS_LOADED = "First Run Experiments Loaded"
    private const val EVENT_FIRST_RUN = "First Run"
    private const val EVENT_WEB_SESSION_IDENTIFIED = "Web Session Identified"
    const val EVENT_PRIVACY_POLICY_BUTTON_TAPPED = "Privacy Policy button tapped"
    const val EVENT_CHECKOUT_TAPPED = "Checkout button tapped"
    const val EVENT_REMAKES_RETURNS_POLICY_TAPPED = "Remakes and Returns Policy button tapped"
    const val EVENT_ORIGIN_SURVEY_ANSWERED = "Origin Survey Answered"
    const val EVENT_ATTRIBUTION_DATA_RECEIVED = "Attribution Data Received"

    /**
     * Screen names are given to trackScreen, which sends them unchanged to Segment and as "Viewed
     * <name> Screen" to the other sinks.
     */
    const val SCREEN_CHECKOUT = "Checkout"
    const val SCREEN_MEASUREMENT_REPORT = "Measurement Report"
    const val SCREEN_BRAND_SIZE_CHART = "Brand Size Chart"
    const val SCREEN_BACKGROUND_FRAME_REVIEW = "Background Frame Review"
    /**
     * Holds the same text as TAB_CART, but the two stay apart downstream: trackScreen produces
     * "Viewed Cart Screen" and trackTab produces "Viewed Cart Tab".
     */
    const val SCREEN_CART = "Cart"
    const val SCREEN_PRODUCT_DETAILS = "Product Details"
    const val SCREEN_GENDER_SELECTION = "Gender Selection"
    const val SCREEN_WHAT_TO_WEAR = "What to Wear"
    const val SCREEN_ORDER_PLACED = "Order Placed"
    const val SCREEN_LEVEL_ALIGNMENT = "Level Alignment"
    const val SCREEN_EXPLANATION_VIDEO = "Explanation Video"
    const val SCREEN_MEASUREMENT_VIDEO = "Measurement Video"
    const val SCREEN_VIDEO_UPLOAD = "Video Upload"
    const val SCREEN_VIDEO_REVIEW = "Video Review"
    const val SCREEN_FABRIC = "Fabric"
    const val EVENT_PASSES_STILLNESS_TEST = "Passes stillness test"
    const val EVENT_PASSES_ANGLE_TEST = "Passes angle test"
    const val EVENT_PASSES_VOLUME_TEST = "Passes volume test"
    const val EVENT_CHOOSES_DEFAULTS = "Chooses defaults"
    const val EVENT_CHOOSES_CUSTOMIZATION = "Chooses customization"
    const val EVENT_SHIPPING_ADDRESS_CORRECTION_TAPPED = "Shipping Address Correction button tapped"
    const val EVENT_USER_CORRECTED_SHIPPING_ADDRESS = "User Corrected Shipping Address"
    const val EVENT_SHIPPING_ADDRESS_CORRECTION_SHEET_PRESENTED = "Shipping Address Correction sheet presented"

    const val EVENT_ADD_BILLING_TAPPED = "Add Billing button tapped"
    const val EVENT_ADD_SHIPPING_TAPPED = "Add Shipping button tapped"
    const val EVENT_ENTER_CC_PRESSED = "Enter CC Pressed"
    const val EVENT_ENTER_ADDRESS_PRESSED = "Enter Address Pressed"
    const val EVENT_STRIPE_PAYMENT_SHEET_PRESENTED = "Stripe PaymentSheet presented"
    private const val EVENT_SELECTED_FABRIC = "Selected Fabric"
    private const val EVENT_PAYMENT_METHOD_SELECTED = "Stripe payment method selected"
    const val EVENT_MEASUREMENT_HISTORY_CELL_TAPPED = "Measurement History cell tapped"
    const val EVENT_ORDER_HISTORY_CELL_TAPPED = "Order History cell tapped"
    const val EVENT_GIVE_A_GIFT_CELL_TAPPED = "Give a Gift cell tapped"
    const val EVENT_PAYMENT_METHODS_CELL_TAPPED = "Payment Methods cell tapped"
    const val MEASUREMENT_REPORT_FAILURE_ALERT_SHOWN = "Measurement Report failure alert shown"
    const val SCREEN_OPENED_PRIVACY_POLICY = "Privacy Policy Webview"
    const val IN_APP_WEB_VIEW = "In-App Webview"

    const val EDIT_SIZE_PICKER = "Edit Size Picker"

    const val MEASUREMENT_REPORT_TEASER = "Measurement Report Teaser"
    const val NECK = "Neck"
    const val MEASUREMENT_REPORT = "Measurement Report"

    const val MEASUREMENT_REPORT_SHARE_BUTTON_TAPPED = "Measurement Report Share button tapped"
    const val MEASUREMENT_REPORT_INFORMATION_BUTTON_TAPPED = "Measurement Report Information button tapped"

    const val VIEW_ALL_BRAND_SIZES_CELL_TAPPED = "View All Brand Sizes cell tapped"
    const val STANDARD = "standard"
    const val RESTARTED_MEASUREMENT_REPORT = "Restarted Measurement Report"
    private const val BODY_LEVEL = "bodyLevel"

    const val INSEAM = "Inseam"
    private const val EVENT_SELECTS_GENDER = "Selects Gender"
    const val WOMAN_BUST = "WomanBodyBust"
    const val WOMAN_WAIST = "WomanBodyWaist"
    const val WOMAN_HIP = "WomanBodyHip"
    const val WOMAN_INSEAM = "WomanBodyInseam"
    const val PANT_WAIST = "PantWaist"
    const val SHIRT_SLEEVE = "ShirtSleeve"
    const val SUIT = "Suit"

    const val EVENT_SELECTS_EDIT_FOR_ITEM = "Selects Edit for item"

    const val EVENT_SELECTS_VIEW_DETAILS_FOR_ITEM = "Selects View Details for item"

    const val EVENT_SHOPPING_FOR_GENDER_CELL_TAPPED = "Shopping For Gender cell tapped"
    const val EVENT_SIGN_IN_CELL_TAPPED = "Sign In cell tapped"
    const val EVENT_SHOW_PRIVACY_MODAL_PRESSED = "Show privacy modal pressed"
    /**
     * These names are passed as the first element of the AnalyticsEvent pairs, and
     * buildSegmentParams ignores that element and writes fixed keys, so changing these values does
     * not change the Segment keys.
     */
    const val DEFAULT_VALUE = "defaultValue"
    const val EDITED_VALUE = "editedValue"
    const val SOURCE = "source"
    const val TYPE = "type"
    const val CUSTOMIZATION_PREVIEW_GALLERY_PAGE_CHANGED = "Customization Preview Gallery page changed"
    const val EVENT_SHARE_VIEW_OPENED = "Share view opened"
    const val FIT_GUARANTEE_BUTTON_TAPPED = "Fit Guarantee button tapped"

    const val EVENT_BRANCH_WEB_ID_FOUND = "Branch Web ID Found"

    const val PARTNER_ONBOARDING= "Partner Onboarding"
    const val PARTNERS = "Partners"

    /**
     * Tab names go through trackTab, so TAB_SHOP is sent as "Viewed Shop Tab".
     */
    const val TAB_SHOP = "Shop"
    const val TAB_MEASUREMENT = "Measurement"
    const val MEASUREMENTS_TAB = "measurementsTab"
    const val TAB_CART = "Cart"
    const val TAB_ACCOUNT = "Account"

	const val ONBOARDING = "onboarding"
    const val PREVIEW_MODAL = "Preview Modal"
    const val IP_LOADED = "IP Address Loaded"

    /**
     * Segment gets the event only when its name is non-null, with buildSegmentParams as
     * properties. AppsFlyer is always called, even with a null name, and LogRocket gets the same
     * map built from afProperties. G5.c_2.e runs only when both the name and the fragmentManager
     * are non-null.
     */
    fun track(event: AnalyticsEvent, fragmentManager: FragmentManager? = null, orderId: String? = null) {

        event.name?.let {
            trackSegmentEvent(event.name!!, event.buildSegmentParams())
        }
        // Built from afProperties, not params. An event that only called setParams therefore
        // reaches AppsFlyer and LogRocket with just the IP and screen keys.
        val properties: ValueMap = Properties()
        if (event.afProperties != null) properties.putAll(event.afProperties!!)
        // Added after afProperties, so an mt_ipv4 or mt_screen_width key in afProperties is
        // replaced by the shared value.
        properties.putAll(buildIpAddressParams())
        properties.putAll(buildDeviceSizeParams())
        trackAFEvent(event.name, properties)

        event.name?.let {
            trackLogRocketEvent(event.name!!, properties)
        }

        // orderId is used only when a fragmentManager is also given; with a null fragmentManager
        // it is dropped.
        if (orderId != null) {
            event.name?.let {
                if (fragmentManager != null) {
                    G5.c_2.e(event.name!!, fragmentManager,
                            StringToAnyMap("order_id" to orderId));
                }
            }
        } else {
            event.name?.let {
                if (fragmentManager != null) {
                    G5.c_2.e(event.name!!, fragmentManager,
                            null)
                }
            }
        }

    }

    /**
     * Each call returns a fresh event. Its setters change that instance and return it, so one
     * chain builds one event.
     */
    fun newEvent(event: String?): AnalyticsEvent {
        return AnalyticsEvent(event)
    }

    /**
     * A value of 0 means unknown, because buildDeviceSizeParams skips zero sizes.
     */
    fun setDeviceSizes(width: Int, height: Int){
        mt_screenWidth = width
        mt_screenHeight = height
    }

    /**
     * Both addresses are empty strings until fireIpLoaded runs, and empty ones are omitted, so
     * early events carry neither key.
     */
    private fun buildIpAddressParams(): Map<String, Any> {
        val returnMap = HashMap<String, Any>()
        if (!myIpv4.isEmpty()) returnMap["mt_ipv4"] = myIpv4
        if (!myIpv6.isEmpty()) returnMap["mt_ipv6"] = myIpv6
        return returnMap;
    }

    /**
     * Starts a lookup on Dispatchers.Main and returns the LiveData straight away. The callback
     * stores only non-empty agents, so the held value stays at the last non-empty result.
     * LiveData.setValue is allowed only on the main thread, which is why the lookup is started
     * from the Main dispatcher.
     */
    private fun getUserAgent(): LiveData<String> {
        CoroutineScope(Dispatchers.Main).launch {
            getQuickUserAgent(App.Statics.instance!!) { usrString ->
                if (!usrString!!.isEmpty()) {
                    mt_userAgent.setValue(usrString)
                }
            }
        }
        return mt_userAgent
    }

    /**
     * Each call starts a new user-agent lookup, then reads mt_userAgent at once. Dispatchers.Main
     * dispatches the launch rather than running it inline, so the value read here comes from an
     * earlier lookup, and the first events of a process carry no mt_user_agent key.
     */
    private fun buildDeviceSizeParams(): Map<String, Any> {
        getUserAgent()
        val returnMap = HashMap<String, Any>()
        if (mt_screenHeight != 0) returnMap["mt_screen_height"] = mt_screenHeight
        if (mt_screenWidth != 0) returnMap["mt_screen_width"] = mt_screenWidth
        // The key is skipped while the LiveData is still null (no lookup has finished) and when it
        // holds an empty string.
        if (mt_userAgent.value != null && !mt_userAgent.value!!.isEmpty()) returnMap["mt_user_agent"] =
            mt_userAgent.value!!
        return returnMap
    }

    /**
     * Both sizes stay 0 until setDeviceSizes is called, and 0 keeps them out of every event.
     */
    var mt_screenWidth: Int = 0
    var mt_screenHeight: Int = 0
    /**
     * Holds the last non-empty user agent, and stays null until the first lookup callback stores
     * one.
     */
    val mt_userAgent: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Written by fireIpLoaded and read by buildIpAddressParams for every outgoing event; an empty
     * string counts as absent.
     */
    var myIpv4: String = ""
    var myIpv6: String = ""

    /**
     * Set by handlePostIdentify to the Segment anonymous id. trackSignup and trackSignupPartner
     * call y_2.a with it only when it is non-empty.
     */
    var currentSegmentId = ""

    /**
     * When false, trackLogRocketEvent sends only the event name and drops its properties.
     */
    private var trackPropertiesToLogRocket = true

    /**
     * A null props map sends the event with empty Properties. App.Statics.instance must already be
     * set, because it is dereferenced with !!.
     */
    private fun trackSegmentEvent(event: String, props: Map<String, Any?>?) {
        val segProps = Properties()
        if (props != null) {
            segProps.putAll(props)
        }
        Analytics.with(
            App.Statics.instance!!
        ).track(event, segProps)
    }

    /**
     * For event "Filter tapped", key "selection" and value "Oxford" this yields "atg Filter tapped
     * : selection : Oxford". A null event name appears as the text "null".
     */
    private fun createATGPropertyCall(event: String?, key: String, value: Any): String {
        return String.format("atg %s : %s : %s", event, key, value.toString())
    }

    /**
     * A builder for one tracked event. Each pair field holds a key and a value, but
     * buildSegmentParams reads the key only from atgProperty and uses fixed Segment keys for the
     * other pairs.
     */
    class AnalyticsEvent(val name: String?) {

        /**
         * Chooses the branch in buildSegmentParams. When false, only params and the shared IP and
         * device keys reach Segment, and every pair field is ignored.
         */
        var isATG: Boolean = true
        /**
         * The only part of the event that track sends to AppsFlyer and LogRocket; params never
         * reach those sinks.
         */
        var afProperties: Map<String, Any>? = null
        /**
         * Merged into the Segment properties whether or not the event is ATG.
         */
        var params: Map<String, Any>? = null
        /**
         * Rendered as a single "atgPropertyCall" string instead of a key of its own, so a Segment
         * query has to match that text.
         */
        var atgProperty: Pair<String?, Any?>? = null
        var source: Pair<String?, Any?>? = null
        var type: Pair<String?, Any?>? = null
        var bodyLevel: Pair<String?, Any?>? = null
        var defaultValue: Pair<String?, Any?>? = null
        var editedValue: Pair<String?, Any?>? = null
        var sizeCellTapped: Pair<String?, Any?>? = null

        /**
         * Each setter overwrites its field and returns this, so setting the same field twice keeps
         * only the last value.
         */
        fun setATG(atg: Boolean): AnalyticsEvent {
            this.isATG = atg
            return this
        }

        fun setAtgProperty(key: String?, value: Any?): AnalyticsEvent{
            this.atgProperty = Pair(key, value)
            return this
        }

        fun setSource(key: String?, value: Any?): AnalyticsEvent {
            this.source = Pair(key, value)
            return this
        }

        fun setDefaultValue(key: String?, value: Any?): AnalyticsEvent {
            this.defaultValue = Pair(key, value)
            return this
        }

        fun setBodyLevel(key: String?, value: Any?): AnalyticsEvent {
            this.bodyLevel = Pair(key, value)
            return this
        }

        fun setEditedValue(key: String?, value: Any?): AnalyticsEvent {
            this.editedValue = Pair(key, value)
            return this
        }

        fun setAfProperties(afProperties: Map<String, Any>): AnalyticsEvent {
            this.afProperties = afProperties
            return this
        }

        fun setSizeCellTapped(key: String?, value: Any?): AnalyticsEvent {
            this.sizeCellTapped = Pair(key, value)
            return this
        }

        fun setType(key: String?, value: Any?): AnalyticsEvent {
            this.type = Pair(key, value)
            return this
        }

        fun setParams(params: Map<String, Any>?): AnalyticsEvent {
            this.params = params
            return this
        }

        /**
         * Later writes win. In the ATG branch, params go in first and the pair values come after
         * them, so params {"source"="menu"} combined with setSource(x, "cart") gives source=cart.
         * The IP and device keys are added last in both branches and override any key of the same
         * name.
         */
        fun buildSegmentParams(): Map<String, Any> {
            val props = HashMap<String, Any>()
            if (isATG) {
                // The string "true", not a Boolean. fireTrackingLoaded sends the Boolean instead,
                // so the two kinds of event differ in the type of this property.
                props["isATG"] = "true"
                if (params != null) {
                    props.putAll(params!!)
                }

                if (atgProperty != null) {
                    // The key must be a String and the value non-null. A null value in this pair
                    // or in any of the pairs below throws at the !! instead of being skipped.
                    val key = atgProperty!!.first as String
                    val value = atgProperty!!.second!!
                    val atgPreviousCallChain: String = createATGPropertyCall(name, key, value)
                    props["atgPropertyCall"] = atgPreviousCallChain
                }
                source?.let {
                    // Only the second element is read, so setSource("anything", v) still writes
                    // the key "source".
                    props["source"] = source!!.second!!
                }
                type?.let {
                    props["type"] = type!!.second!!
                }
                sizeCellTapped?.let {
                    props["sizeCellType"] = sizeCellTapped!!.second!!
                }
                editedValue?.let {
                    props["editedValue"] = editedValue!!.second!!
                }
                defaultValue?.let {
                    val defaultValueEntry = defaultValue!!.second!!
                    Timber.d("")
                    props["defaultValue"] = defaultValueEntry
                }
            } else {
                if (params != null) {
                    props.putAll(params!!)
                }
            }
            // Added after every event field, so these shared keys override any key of the same
            // name set through params.
            props.putAll(buildIpAddressParams())
            props.putAll(buildDeviceSizeParams())
            return props
        }

    }

    /**
     * Builds the single-item product lists, adds the customization strings, and passes the same
     * map as both afProperties and params, so it reaches Segment, AppsFlyer and LogRocket. The
     * item type is also rendered into atgPropertyCall under "objectclass".
     */
    fun trackAddItem(cartItem: Item, fragmentManager: FragmentManager) {
        val type = cartItem.type

        val productProperties = buildContentViewProperties(cartItem)
        val properties: MutableMap<String, Any> = productProperties.toMutableMap()
        properties["customizationOptions"] = getCustomizedOptionsStringArray(cartItem.data.toMutableMap())

        track(newEvent(EVENT_ADDED_SHIRT_TO_CART)
            .setAfProperties(properties)
            .setAtgProperty("objectclass", type)
            .setParams(properties), fragmentManager, null)
    }

    /**
     * Removes Type, Fabric, Quantity and App Fabrics from the map it is given, so trackAddItem
     * passes it a copy of item.data. For example, {"Collar"="Spread", "Cuff"=ConfigOption with
     * backendName "French", "Count"=3} gives ["Collar=Spread", "Cuff=French"]. Values other than
     * String or ConfigOption are skipped, and the order follows the map's iteration order.
     */
    private fun getCustomizedOptionsStringArray(cartItem: MutableMap<String, Any>): List<String> {
        if (cartItem.containsKey("Type")) cartItem.remove("Type")
        if (cartItem.containsKey("Fabric")) cartItem.remove("Fabric")
        if (cartItem.containsKey("Quantity")) cartItem.remove("Quantity")
        if (cartItem.containsKey("App Fabrics")) cartItem.remove("App Fabrics")

        val options = ArrayList<String>()
        for ((key, value) in cartItem) {
            val optionValue: String? = when (value) {
                is String -> value
                is ConfigOption -> value.backendName
                else -> null
            }
            if (optionValue != null) {
                options.add("$key=$optionValue")
            }
        }
        return options
    }

    /**
     * The same five fields are sent as event params and then as user traits through identify, so
     * each call overwrites the user's previous brand size chart traits.
     */
    fun trackBrandSizeChart(category: String, categoryLabelHuman: String, brandName: String, fitDescription: String, fitPercentage: String, fragmentManager: FragmentManager) {
        val properties = HashMap<String, Any>()
        properties["category"] = category
        properties["categoryLabelHuman"] = categoryLabelHuman
        properties["brandName"] = brandName
        properties["fitDescription"] = fitDescription
        properties["fitPercentage"] = fitPercentage
        track(
            newEvent(EVENT_BRAND_SIZE_CHART_CELL_TAPPED).setParams(properties),
            fragmentManager, null)
        identify(properties)
    }

    /**
     * Produces the same one-key map as buildEditSizePickerProperties, for example
     * {"subpageType"="Neck"}.
     */
    fun buildSizeDetailsProperties(subpageType: String) : Map<String,Any>{
        val returnMap = HashMap<String, Any>()
        returnMap["subpageType"] = subpageType
        return returnMap
    }

    fun buildEditSizePickerProperties(subpageType: String) : Map<String,Any>{
        val returnMap = HashMap<String, Any>()
        returnMap["subpageType"] = subpageType
        return returnMap
    }

    /**
     * The key is "type". trackEditSizes calls this with STANDARD, giving {"type"="standard"}.
     */
    fun buildMrTeaserProperties(type: String) : Map<String,Any>{
        val returnMap = HashMap<String, Any>()
        returnMap["type"] = type
        return returnMap
    }

    /**
     * Stored under BODY_LEVEL, the key "bodyLevel".
     */
    fun measurementFailProperties(typeName: String): Map<String, Any> {
        val returnMap = HashMap<String, Any>()
        returnMap[BODY_LEVEL] = typeName
        return returnMap
    }

    /**
     * Dispatches on the event name, and each branch sends bodyLevel under a different Segment key:
     * "source" for the edit button, a "bodyLevel" param for the unavailable alert, "sizeCellType"
     * for a size cell, and the atgPropertyCall string for size details. The teaser branch ignores
     * bodyLevel and records a screen with type "standard". Any other event name tracks nothing.
     */
    fun trackEditSizes(event: String, bodyLevel: String, fragmentManager: FragmentManager) {
        when(event) {
            EDIT_SIZE_BUTTON_TAPPED -> {
                track(newEvent(event).setSource("source",bodyLevel), fragmentManager, null)
            }
            MEASUREMENTS_UNAVAILABLE_ALERT_SHOWN -> {
                track(newEvent(event).setParams(mapOf("bodyLevel" to bodyLevel)), fragmentManager, null)
            }
            // SIZE_CELL_TAPPED and SIZE_CELL_TYPE are both "sizeCellType", so this branch matches
            // the event name "sizeCellType".
            SIZE_CELL_TAPPED -> {
                track(newEvent(event).setSizeCellTapped(SIZE_CELL_TYPE, bodyLevel), fragmentManager, null)
            }
            SIZE_DETAILS -> {
                track(newEvent(event).setAtgProperty(SIZE_CELL_TYPE, bodyLevel), fragmentManager, null)
            }
            MEASUREMENT_REPORT_TEASER -> {
                trackScreen(MEASUREMENT_REPORT_TEASER, buildMrTeaserProperties(STANDARD), fragmentManager)
            }
        }
    }


    /**
     * Only USER_EDITED_SIZE_REPORT is handled, and any other name is silently ignored. Segment
     * receives defaultValue, editedValue and source under fixed keys.
     */
    fun track(event: String, editedValue: String, defaultValue: String, sourceValue: String, fragmentManager: FragmentManager) {
        when(event) {
            USER_EDITED_SIZE_REPORT -> {
                track(newEvent(event).setDefaultValue(DEFAULT_VALUE, defaultValue).setEditedValue(EDITED_VALUE, editedValue).setSource(SOURCE, sourceValue), fragmentManager, null)
            }
        }
    }

    /**
     * Only USER_REVERTED_SIZE_REPORT is handled. The reverted-to value is sent as "defaultValue"
     * together with "source".
     */
    fun trackEditSize(event: String, value: String, sourceValue: String, fragmentManager: FragmentManager){
        when(event) {
            USER_REVERTED_SIZE_REPORT -> {
                track(newEvent(event).setSource(SOURCE, sourceValue).setDefaultValue(DEFAULT_VALUE, value), fragmentManager, null)
            }
        }
    }

    /**
     * No fragmentManager is passed, so G5.c_2.e is skipped. Segment receives, for example, "atg
     * <event> : isTwoPersonMeasurement : true".
     */
    fun track(event: String, isTwoPersonMeasurement: Boolean) {
        track(newEvent(event).setAtgProperty("isTwoPersonMeasurement", isTwoPersonMeasurement), null, null);
    }

    /**
     * The addresses are stored first, so this event and every later one carry them through
     * buildIpAddressParams. Passing an empty string clears the stored address. The first-run
     * variant fires only while hasSentFirstRunTrackingLoaded is false, a flag that only
     * fireTrackingLoaded sets, so it is sent on a fresh install only if the IP arrives before that
     * call completes.
     */
    fun fireIpLoaded(dataStore: MyDataStore, ipv4: String, ipv6: String, fragmentManager: FragmentManager){
        myIpv4 = ipv4
        myIpv6 = ipv6

        val properties = HashMap<String, Any>()
        if (ipv4.isNotEmpty()) properties["mt_ipv4"] = ipv4
        if (ipv6.isNotEmpty()) properties["mt_ipv6"] = ipv6
        track(newEvent(IP_LOADED).setParams(properties), fragmentManager, null)

        if (!dataStore.hasSentFirstRunTrackingLoaded()){
            trackIterateAndSegment(FIRST_RUN_IP_LOADED, null, null)
        }
    }

    /**
     * objectclass is sent twice to Segment: as a plain param and inside the atgPropertyCall
     * string.
     */
    fun trackChoosesCustomizationOrDefaults(eventName: String, objectclass: String, fragmentManager: FragmentManager) {
        val props = HashMap<String, Any>()
        props["objectclass"] = objectclass
        track(newEvent(eventName).setAtgProperty("objectclass", objectclass).setParams(props), fragmentManager, null);
    }

    /**
     * Runs at most once per session because of the SessionStore flag. The order is: app load
     * (which identifies the user), tracking loaded, experiments loaded with every flag state, then
     * the first-run variants once per install.
     */
    fun fireTrackingLoaded(dataStore: MyDataStore, context: Context) {
        if (SessionStore.get().hasFiredTracking()) return

        trackAppLoad(User.current(), Date(), context)
        trackIterateAndSegment(EVENT_TRACKING_LOADED, null, null)


        val properties = HashMap<String, Any>()
        properties.putAll(buildAllExperimentsAndFeaturesFlag())
        properties.putAll(buildIpAddressParams())
        properties.putAll(buildDeviceSizeParams())
        // A Boolean true here, where AnalyticsEvent and trackScreen send the string "true".
        properties["isATG"] = true
        trackSegmentEvent(EVENT_EXPERIMENTS_LOADED, properties)

        // The install flag is set only after both first-run events have been handed to the sinks.
        // fireIpLoaded also reads this flag.
        if (!dataStore.hasSentFirstRunTrackingLoaded()){
            trackIterateAndSegment(EVENT_FIRST_RUN_TRACKING_LOADED, null, null)

            trackSegmentEvent(EVENT_FIRST_RUN_EXPERIMENTS_LOADED, properties)

            dataStore.setHasSentFirstRunTrackingLoaded()
        }


        // The session is marked last, so if an earlier step throws, the session stays unmarked and
        // the next call runs everything again.
        SessionStore.get().setHasFiredTracking()
    }

    /**
     * initializeWithUser runs first, so the identity is in place before the app load event.
     * isFirstRun is computed before setHasSentFirstRun, so the first launch reports "yes" and
     * every later launch reports "no".
     */
    private fun trackAppLoad(user: User, userFirstSeen: Date, context: Context) {
        initializeWithUser(user)

        val isFirstRun: String = if (App.Statics.dataStore!!.hasSentFirstRun()) "no" else "yes"
        track(newEvent(EVENT_APP_LOAD).setParams(ImmutableMap.of("isFirstRun", isFirstRun)), null, null)

        if (!App.Statics.dataStore!!.hasSentFirstRun()) {
            trackIterateAndSegment(EVENT_FIRST_RUN, null, null)
            App.Statics.dataStore!!.setHasSentFirstRun()
        }

        Timber.d("")
        identifyIterateUser(user)
        Timber.d(String.format("userFirstSeen := %s", userFirstSeen))
        // fireTrackingLoaded passes the current time, so the userFirstSeen trait is rewritten in
        // each session. DATE_FORMAT writes UTC with no zone suffix.
        val firstSeen: String = DATE_FORMAT.get()!!.format(userFirstSeen)
        // The AppsFlyer device id is stored as a Segment trait so the two systems can be joined
        // per device.
        val afId: String = AppsFlyerLib.getInstance().getAppsFlyerUID(context).toString()
        identify(ImmutableMap.of<String, Any>(
            "userFirstSeen", firstSeen,
                "af_device_id",afId))
    }

    /**
     * Reads the Segment anonymous id and sends it as "segment_id". A logged-in user is identified
     * by username with the username trait added, while an anonymous user gets a traits-only
     * identify. The advertising id is sent later, in a second identify once the background lookup
     * finishes.
     */
    fun initializeWithUser(user: User) {
        val context = App.Statics.instance!!
        val anonymousId = Analytics.with(context).analyticsContext.traits().anonymousId()
        val traits = ImmutableMap.builder<String, Any>()
        traits.put("segment_id", anonymousId)

        if (user.isLoggedIn) {
            traits.putAll(getUserTrackingObject(user).entries)
            identify(user.username,traits.build(), null)
        } else {
            identify(null, traits.build(), null)
        }
        // handlePostIdentify has to follow the identify so the crash reporter, the experiment
        // flags and LogRocket all key on the same anonymous id.
        handlePostIdentify(anonymousId)
        flush()

        // A new single-thread executor is created on each call.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        // The advertising id lookup must not run on the main thread
        executor.execute {
            var adInfo: AdvertisingIdClient.Info? = null
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)

            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // A failed lookup has already been printed, and then no advertising id trait is sent.
            if (adInfo != null) {
                val userToTrack = ImmutableMap.of("mt_googleAdvertisingId",
                    adInfo.id!!)
                identify(userToTrack)
            }
            handler.post { }
        }
    }

    /**
     * Works only until the merged flag is set. The params are always sent as traits. Only a
     * logged-out user is identified with anonymousId as the user id, gets the web-session event,
     * and sets the flag. For a logged-in user the flag stays unset, so every call repeats the
     * traits identify and the flush.
     */
    fun identifyAnonymousActivity(anonymousId: String, params: Map<String, Any>?) {
        if (!App.Statics.dataStore!!.hasMergedAnonymousWebId()) {
            identify(null, params)
            if (!User.current().isLoggedIn) {
                val traits = ImmutableMap.builder<String, Any>()
                traits.put("anonymousId", anonymousId)
                traits.put("segment_id", anonymousId)
                identify(anonymousId, traits.build())

                val sessionParams = ImmutableMap.builder<String, Any>()
                sessionParams.put("session_id", anonymousId)
                track(newEvent(EVENT_WEB_SESSION_IDENTIFIED).setParams(sessionParams.build()), null, null)

                App.Statics.dataStore!!.setHasMergedAnonymousWebId()
            }
            flush()
        }
    }

    /**
     * The gender enum name is sent both as an event param and as a user trait.
     */
    fun logGenderSelected(gender: User.Gender, fragmentManager: FragmentManager) {
        val genderTraits = ImmutableMap.of("gender", gender.name)
        track(newEvent(EVENT_SELECTS_GENDER).setParams(genderTraits), fragmentManager, null)
        identify(genderTraits)
    }

    /**
     * The logout event is tracked before the reset, so it is attributed to the outgoing user.
     * After that, Segment is reset and flushed.
     */
    fun trackLogout() {
        trackIterateAndSegment(EVENT_LOGOUT, null, null)
        reset();
        flush();
        val repository: V6.g_2? = G5.c_2.a
        if (repository != null) {
            // Clears the stored Iterate user; a value already held by the auth store is put back afterwards
            val authStore = repository.e as M6.a_2
            val preservedValue = authStore.d as String?
            authStore.d = null
            authStore.e = null
            (repository.g as M6.c_2).e().edit().clear().apply()
            if (preservedValue != null) {
                authStore.d = preservedValue
            }
            // If G5.c_2.a or G5.c_2.b is null at this point, the method ends with
            // UninitializedPropertyAccessException.
            val currentRepository = G5.c_2.a
                ?: throw UninitializedPropertyAccessException("iterateRepository")
            val apiKey = G5.c_2.b ?: throw UninitializedPropertyAccessException("apiKey")
            currentRepository.A(apiKey)
        }
    }

    /**
     * Returns an empty map for a null user or a logged-out one, so only logged-in users get a
     * username trait.
     */
    private fun getUserTrackingObject(user: User?): Map<String, Any> {
        return if (user != null && user.isLoggedIn) {
            ImmutableMap.of("username", user.username)
        } else {
            ImmutableMap.of()
        }
    }

    /**
     * Throws IllegalStateException when G5.c_2.a is null. Each call writes the whole trait set
     * under one key and replaces the previous JSON.
     */
    fun identifyIterateUser(user: User) {
        val traits = getIterateUserProperties(user)
        val repository: V6.g_2 = G5.c_2.a
            ?: throw IllegalStateException(
                "Error calling Iterate.identify(). Make sure you call Iterate.init() before calling identify, see README for details"
            )
        // Stores the user traits as JSON in the Iterate preferences
        val userStore = repository.g as M6.c_2
        val gsonBuilder = com.google.gson.GsonBuilder()
        // Date values in the traits are written through DateSerializer instead of Gson's default
        // Date format.
        gsonBuilder.registerTypeAdapter(Date::class.java, DateSerializer())
        val serializedTraits = gsonBuilder.create().toJson(traits)
        userStore.e().edit().putString("USER_TRAITS", serializedTraits).apply()
    }

    /**
     * Called after each identify in initializeWithUser. It stores the id for trackSignup and
     * trackSignupPartner, then passes it to the crash reporter, the experiment flags and y_2.a.
     */
    private fun handlePostIdentify(segmentId: String) {
        currentSegmentId = segmentId

        // Stores the id as the crash report user id; a change is persisted in the background
        // Compared and set under the user id's lock. The task is queued only when the
        // id changes, so repeated identifies with the same id queue nothing.
        FirebaseCrashlytics.getInstance().setUserId(segmentId)
        // The experiment flags are keyed by the same anonymous id, so the flag states sent by
        // fireTrackingLoaded match this user.
        MTExperiment.setupFlags(segmentId)

        y_2.a(segmentId, getLogRocketUserProperties())

        // Requests the LogRocket session link, queued until LogRocket is ready
        val sessionUrlCallback: (String?) -> Unit = { reportLogRocketSessionUrl(it) }
        val sessionUrlTask = com.logrocket.core.w_2(sessionUrlCallback)
        if (s_2.b.get()) {
            val core = LogRocketCore.maybeGetInstance()
            try {
                // Any exception from the task is swallowed so the identify path continues.
                sessionUrlTask.a(core)
            } catch (e: Throwable) {
            }
        } else if (s_2.a.size < 100) {
            s_2.a.add(sessionUrlTask)
        } else {
            s_2.c.compareAndSet(false, true)
        }
    }


    /**
     * Every value is a String. A null first or last name becomes the text "null" through toString.
     */
    private fun getIterateUserProperties(user: User): StringToAnyMap {
        val traits = StringToAnyMap(
            "external_id" to user.objectId,
            "email" to user.username,
            "first_name" to user.firstName.toString(),
            "last_name" to user.lastName.toString(),
            "gender" to user.gender.name,
            "platform" to "Android")

        return traits;
    }

    /**
     * Each flag is sent as "ON" or "OFF" under the same key that is passed to isFeatureOn. A new
     * experiment shows up in the experiments events only if a line is added here.
     */
    private fun buildAllExperimentsAndFeaturesFlag(): Map<String, Any> {
        val properties = HashMap<String, Any>()
        properties["feature_collect_phone_numbers_2024-02-09"] = if (MTExperiment.isFeatureOn("feature_collect_phone_numbers_2024-02-09")) "ON" else "OFF"
        properties["feature_vests_2023-09-26"] = if (MTExperiment.isFeatureOn("feature_vests_2023-09-26")) "ON" else "OFF"
        properties["3d_visualization_2022-12-07"] = if (MTExperiment.isFeatureOn("3d_visualization_2022-12-07")) "ON" else "OFF"
        properties["feature_measurement_report_2021-07-27"] = if (MTExperiment.isFeatureOn("feature_measurement_report_2021-07-27")) "ON" else "OFF"
        properties["measurement_tooltip_2025-02-21"] = if (MTExperiment.isFeatureOn("measurement_tooltip_2025-02-21")) "ON" else "OFF"
        properties["trusted_by_100k_men_section_on_pdp_2025-02-21"] = if (MTExperiment.isFeatureOn("trusted_by_100k_men_section_on_pdp_2025-02-21")) "ON" else "OFF"
        properties["poetic_jeans_section_on_pdp_2025-02-21"] = if (MTExperiment.isFeatureOn("poetic_jeans_section_on_pdp_2025-02-21")) "ON" else "OFF"
        properties["free_remake_and_return_section_on_pdp_2025-02-21"] = if (MTExperiment.isFeatureOn("free_remake_and_return_section_on_pdp_2025-02-21")) "ON" else "OFF"
        properties["free_shipping_section_on_pdp_2025-02-21"] = if (MTExperiment.isFeatureOn("free_shipping_section_on_pdp_2025-02-21")) "ON" else "OFF"
        return properties
    }

    /**
     * Segment alias links the current anonymous id to the username.
     */
    private fun alias(username: String) {
        Analytics.with(App.Statics.instance!!).alias(username)
    }

    /**
     * Clears the Segment user id and traits held on the device.
     */
    private fun reset() {
        Analytics.with(App.Statics.instance!!).reset()
    }

    @JvmOverloads
    fun identify(username: String?, props: Map<String, Any>? = null, options: Map<String, Any>? = null) {
        val applicationContext = App.Statics.instance!!.applicationContext
        var contextOptions: Options? = null
        var tTraits: Traits?

        if (props == null) {
            tTraits = null
        } else {
            tTraits = Traits()
            tTraits.putAll(props)
        }

        if (options != null) {
            contextOptions = Options()
            contextOptions.context().putAll(options)
        }

        if (username == null) {
            if (tTraits != null) {
                Analytics.with(applicationContext).identify(tTraits)
            }
        } else {
            Analytics.with(applicationContext).identify(username, tTraits, contextOptions)
        }
    }

    fun identify(props: Map<String, Any>?) {
        identify(null, props, null)
    }

    /**
     * Asks Segment to upload its queued events now instead of waiting for its batch trigger.
     */
    fun flush() {
        Analytics.with(App.Statics.instance!!).flush()
    }

    /**
     * Lowercased with Locale.ROOT before hashing, so "Foo" and "foo" give the same result.
     */
    private fun getCleanHashedString(dirtyString: String): String {
        val cleanedString = dirtyString.lowercase(Locale.ROOT)
        // Android's default charset is UTF-8. The SHA-256 result is rendered as 64 lowercase hex
        // characters.
        return Hashing.sha256().hashString(  cleanedString, Charset.defaultCharset()).toString()
    }

    /**
     * The alias is sent and flushed before the identify, so Segment links the anonymous history to
     * the email first. The email is used as both username and email trait. y_2.a runs again only
     * if an anonymous id has been recorded.
     */
    fun trackSignup(
        user: User, firstName: String?, lastName: String?, accountCreatedAt: Date?,
        referralCode: String?
    ) {
        val usersEmail = user.username

        alias(usersEmail!!);
        flush();

        val traits = HashMap<String, Any>()
        traits["username"] = usersEmail

        traits["email"] = usersEmail

        // Uses the same UTC pattern as userFirstSeen.
        val formattedDate = DATE_FORMAT.get().format(accountCreatedAt)
        traits["accountCreatedAt"] = formattedDate

        if (firstName != null) traits["firstName"] = firstName
        if (lastName != null) traits["lastName"] = lastName
        if (referralCode != null) traits["referralCode"] = referralCode

        identify(usersEmail, traits, null)

        trackIterateAndSegment(EVENT_SIGNUP, null, null);
        if (!currentSegmentId.isEmpty()) y_2.a(currentSegmentId, getLogRocketUserProperties())
        identifyIterateUser(user);
    }

    /**
     * Unlike trackSignup, this reads the names and email from the User object, adds the gender,
     * and sends referralCode only when it is non-empty. The email trait comes from user.email, not
     * from the username.
     */
    fun trackSignupPartner(
        user: User,
        accountCreatedAt: Date?
    ) {

        val usersEmail = user.username

        alias(usersEmail!!);
        flush();

        val traits = HashMap<String, Any>()
        traits["username"] = usersEmail

        val formattedDate = DATE_FORMAT.get().format(accountCreatedAt)
        traits["accountCreatedAt"] = formattedDate

        user.firstName?.let {
            traits["firstName"] = user.firstName!!
        }
        user.email?.let {
            traits["email"] = user.email!!
        }
        user.lastName?.let {
            traits["lastName"] = user.lastName!!
        }
        user.referralCode?.let {
            if (user.referralCode.isNotEmpty())
                traits["referralCode"] = user.referralCode!!
        }
        traits["gender"] = user.gender.name
        identify(usersEmail, traits, null)

        trackIterateAndSegment(EVENT_SIGNUP_PARTNER, null, null);
        if (currentSegmentId.isNotEmpty()) y_2.a(currentSegmentId, getLogRocketUserProperties())
        identifyIterateUser(user);
    }

    fun trackFilter(filter: String, fragmentManager: FragmentManager) {
        track(newEvent(EVENT_FABRIC_FILTER_PRESSED).setAtgProperty("selection", filter), fragmentManager, null)
    }

    /**
     * The count is sent as a string, so 3 is sent as "3".
     */
    fun trackItemsRemovedFromCart(number: Int) {
        track(newEvent(EVENT_EXPIRED_ITEMS_REMOVED_FROM_CART).setParams(ImmutableMap.of("Quantity", number.toString())), null, null)
    }

    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance. The pattern
     * writes UTC time with no zone suffix.
     */
    private val DATE_FORMAT: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        protected override fun initialValue(): SimpleDateFormat {
            val simpleDateFormat: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return simpleDateFormat
        }
    }

    /**
     * Only Date values are changed, into the UTC string form; any other value is returned as it
     * is.
     */
    fun convertToAnalyticsFormat(v: Any): Any {
        var value = v
        if (value is Date) {
            value = DATE_FORMAT.get().format(value)
        }
        return value
    }

    /**
     * Sends a Segment order event with product lists, costs, product maps, hashed user fields,
     * gift card fields, body level and gclid. It then sets the order-time traits, sends an
     * AppsFlyer "purchase" event, a LogRocket event, the raw user-field traits, G5.c_2.e, and a
     * Firebase "purchase" event, in that order.
     */
    fun trackOrder(
        numberOfShirtsOrdered: Int,
        purchasedCartEntries: List<CartEntry>,
        orderCost: Double,
        totalCost: Double,
        taxesCost: Double,
        shippingCost: Double,
        numPreviousOrders: Int,
        orderId: String?,
        placedAt: Date?,
        giftCardDiscount: Double?,
        giftCardDescription: String?,
        giftCardPromotionTag: String?,
        giftCardReason: String?,
        fragmentManager: FragmentManager
    ) {
        // A null placedAt gives a null date, and neither order-time trait is sent.
        val formattedDate: String? = if (placedAt != null && DATE_FORMAT.get() != null) {
            DATE_FORMAT.get().format(placedAt)
        } else {
            null
        }

        val properties = HashMap<String, Any?>(buildContentViewProperties(purchasedCartEntries))
        properties.put("numberPreviousOrdersPlaced", numPreviousOrders)
        // "number orders placed" is always 1 per call, so summing it counts orders.
        properties.put("number shirts ordered", numberOfShirtsOrdered)
        properties.put("number orders placed", 1)

        // revenue, value and orderCost carry the same number, so each sink can find the amount
        // under the key it reads.
        properties.put("revenue", orderCost)
        properties.put("value", orderCost)
        properties.put("orderCost", orderCost)
        properties.put("taxesCost", taxesCost)
        properties.put("shippingCost", shippingCost)
        properties.put("totalCost", totalCost)
        properties.putAll(buildBrazeProperties(purchasedCartEntries))

        // The first map holds the hashed em/fn/ln/ge values merged into the event. The second
        // holds the raw values, which are sent only as traits at the end.
        val facebookPairs = buildFacebookParams(orderId)
        val facebookProps = facebookPairs.first
        val facebookUserParams = facebookPairs.second
        properties.putAll(facebookProps)

        // Each gift card field is added only when it is non-null.
        if (giftCardDiscount != null) {
            properties.put("giftCardDiscount", giftCardDiscount)
            facebookProps.put("giftCardDiscount", giftCardDiscount)
        }
        if (giftCardDescription != null) {
            properties.put("giftCardDescription", giftCardDescription)
            facebookProps.put("giftCardDescription", giftCardDescription)
        }
        if (giftCardPromotionTag != null) {
            properties.put("giftCardPromotionTag", giftCardPromotionTag)
            facebookProps.put("giftCardPromotionTag", giftCardPromotionTag)
        }
        if (giftCardReason != null) {
            properties.put("giftCardReason", giftCardReason)
            facebookProps.put("giftCardReason", giftCardReason)
        }

        // May be null; the HashMap allows null values.
        properties.put("bodyLevel", User.current().currentCartBodyLevel)
        val currentBranchParams: JSONObject = r7.d_2.i().j()
        val installParams: JSONObject =
            r7.d_2.g(r7.d_2.i().b_3.x("bnc_install_params"))

        // currentBranchParams wins whenever it has a gclid key. If that value is empty,
        // installParams is not checked, so current "" together with install "abc" sends no gclid.
        if (currentBranchParams.has("gclid")) {
            val gclid: String? = currentBranchParams.optString("gclid")
            if (gclid != null && !gclid.isEmpty()) {
                properties.put("gclid", gclid)
            }
        } else if (installParams.has("gclid")) {
            val gclid: String? = installParams.optString("gclid")
            if (gclid != null && !gclid.isEmpty()) {
                properties.put("gclid", gclid)
            }
        }


        // Added last, so these keys override any key of the same name set above.
        properties.putAll(buildIpAddressParams())
        properties.putAll(buildDeviceSizeParams())
        trackSegmentEvent(EVENT_PLACES_ORDER, properties)


        // Both traits get the same timestamp, so each order sets firstOrderTime as well as
        // latestOrderTime.
        val traits = if (formattedDate != null) {
            ImmutableMap.of("firstOrderTime", formattedDate)
        } else null
        identify(traits)
        val latestOrderTraits = if (formattedDate != null) {
            ImmutableMap.of("latestOrderTime", formattedDate)
        } else null
        identify(latestOrderTraits)

        // Rebuilt from the product lists alone, so the gift card, Facebook and gclid fields do not
        // reach AppsFlyer.
        val afProperties = HashMap<String, Any?>(buildContentViewProperties(purchasedCartEntries))
        afProperties.put("af_revenue", orderCost)
        afProperties.put("orderCost", orderCost)
        afProperties.put("taxesCost", taxesCost)
        afProperties.put("shippingCost", shippingCost)
        afProperties.put("totalCost", totalCost)
        trackAFEvent("purchase", afProperties)
        trackLogRocketEvent(EVENT_PLACES_ORDER, properties)
        identify(facebookUserParams)

        G5.c_2.e(EVENT_PLACES_ORDER, fragmentManager, null);

        val params = Bundle()
        // true only when there are no previous orders. The currency is fixed to USD.
        params.putBoolean("new_customer", numPreviousOrders == 0)
        params.putDouble("value", orderCost)
        params.putString("currency", "USD")
        params.putString("transaction_id", orderId)
        App.Statics.instance!!.mFirebaseAnalytics!!.logEvent("purchase", params)
    }

    /**
     * Each name field is added only when non-null, and gender is always added. The hashed values
     * use the short keys em, fn, ln and ge, so "Smith" and "smith" give the same ln.
     */
    private fun buildFacebookParams(orderId: String?): Pair<HashMap<String, Any>, HashMap<String, Any>> {
        val properties = HashMap<String, Any>()
        val fbUserParams = HashMap<String, Any>()
        val current = User.current()

        if (orderId != null) properties["orderId"] = orderId

        if (current.email != null) {
            val email: String = current.email!!
            properties["em"] = getCleanHashedString(email)
            fbUserParams["email"] = email
        }
        if (current.firstName != null) {
            val firstName: String = current.firstName!!
            properties["fn"] = getCleanHashedString(firstName)
            fbUserParams["firstName"] = firstName
        }
        if (current.lastName != null) {
            val lastName: String = current.lastName!!
            properties["ln"] = getCleanHashedString(lastName)
            fbUserParams["lastName"] = lastName
        }

        val gender = current.gender
        properties["ge"] = getCleanHashedString(gender.name)
        // The raw map holds the enum itself, while the hashed map holds its name.
        fbUserParams["gender"] = gender

        return Pair(properties, fbUserParams)
    }

    /**
     * The map is sent as params only, so it reaches Segment but not AppsFlyer. The latest-item
     * traits are built only when the fabric item and its readable name are both non-null;
     * otherwise identify(null) sends nothing.
     */
    fun trackFabricSelected(afProperties: Map<String, Any>, choice: CartItem,
                            fragmentManager: FragmentManager) {
        val segProperties = afProperties

        track(newEvent(EVENT_SELECTED_FABRIC).setParams(segProperties), fragmentManager, null)
        var userProperties: Map<String, Any>? = null
        val fabricItem: FabricItem? = choice.fabricItem
        if (fabricItem != null) {
            val humanReadableName = fabricItem.HUMAN_READABLE_NAME
            if (humanReadableName != null) {
                val baseCdnUrl = TelnoVanConfig.baseCdnUrl
                userProperties = ImmutableMap.of(
                    "currentUserState.latestItemName", humanReadableName,
                    "currentUserState.latestItemImageUrl", "$baseCdnUrl${choice.fabricItem?.ITEM_PREVIEW_FILE}",
                    "currentUserState.latestItemUpdateTime", Date()
                )
            }
        }
        identify(userProperties)
    }

    /**
     * Sends both the display label and the full toString of the Stripe option.
     */
    private fun buildContentViewProperties(option: PaymentOption): Map<String, Any> {
        val properties = HashMap<String, Any>()

        properties["payment_option_name"] = option.label
        properties["payment_option"] = option.toString()

        return properties
    }

    /**
     * The same map is passed as afProperties and params, so all three sinks receive it.
     */
    fun trackPaymentMethod(paymentOption: PaymentOption, fragmentManager: FragmentManager) {

        val tempProperties = buildContentViewProperties(paymentOption)
        track(newEvent(EVENT_PAYMENT_METHOD_SELECTED)
            .setAfProperties(tempProperties)
            .setParams(tempProperties), fragmentManager, null)
    }

    /**
     * Each value is converted to a string, and a null value becomes "null".
     */
    private fun trackLogRocketEvent(name: String, properties: Map<String, Any?>? = null) {
        val customEvent = com.logrocket.core.CustomEventBuilder(name);
        if (trackPropertiesToLogRocket) {
            if (properties != null) {
                for ((key, value) in properties) customEvent.i(key, value.toString())
            }
        }
        y_2.b(customEvent);
    }

    private fun reportLogRocketSessionUrl(sessionSlug: String?) {
        var bodyText = sessionSlug
        // A null or empty slug is replaced by a placeholder, so the event is always sent.
        if (null === bodyText || bodyText.isEmpty()) {
            bodyText = "Session Link Unavailable"
        }
        val event = com.logrocket.core.CustomEventBuilder("LogRocket Session")
        event.i("sessionUrl", bodyText)
        // Marks the event as not coming from ATG
        val isAtgValue = app.analytics.Value.newBuilder()
        val atgValue = isAtgValue.build() as app.analytics.Value
        app.analytics.Value.addAllBoolVal(atgValue, listOf(false))
        (event.d as HashMap<String, Any>)["isATG"] = atgValue
        y_2.b(event)
    }

    /**
     * The props are also sent as user traits before the event. Tab "Shop" produces the event
     * "Viewed Shop Tab".
     */
    @JvmStatic
    @JvmOverloads
    fun trackTab(tab: String, props: Map<String, Any>? = null) {
        val tabName = String.format("Viewed %s Tab", tab);
        val analyticsEvent: AnalyticsEvent
        analyticsEvent = newEvent(tabName)
        identify(props)
        track(analyticsEvent.setParams(props), null, null)
    }

    @JvmStatic
    @JvmOverloads
    fun trackScreen(screenName: String, props: Map<String, Any>? = null, fragmentManager: FragmentManager? = null) {
        val properties = Properties()
        if (props != null)  properties.putAll(props)
        properties["isATG"] = "true"

        properties.putAll(buildIpAddressParams())
        properties.putAll(buildDeviceSizeParams())
        Analytics.with(App.Statics.instance!!).screen(screenName, properties)

        var tempEvent = String.format("Viewed %s Screen", screenName)
        trackAFEvent(tempEvent, properties)

        trackLogRocketEvent(tempEvent, properties)
        if (fragmentManager != null) {
            G5.c_2.e(
                tempEvent,
                fragmentManager, null);
        }
    }

    private fun trackAFEvent(event: String?, afProperties: Map<String, Any?>) {
        AppsFlyerLib.getInstance().logEvent(App.Statics.instance!!, event, afProperties)
    }

    /**
     * Sends an event with no properties of its own, only the shared IP and device keys.
     */
    @JvmStatic
    fun trackIterateAndSegment(event: String, fragmentManager: FragmentManager? = null, order_id: String? = null) {
        track(newEvent(event), fragmentManager, order_id);
    }

    /**
     * ("Shirt", "Oxford") gives "Shirt-Oxford", and a null name gives "Shirt-null".
     */
    private fun getProductIdString(type: String, name: String?): String{
        return String.format("%s-%s", type, name)
    }

    fun buildContentViewProperties(typeName: String): Map<String, Any> {
        val properties = HashMap<String, Any>()

        properties["productLine"] = typeName

        return properties
    }

    /**
     * Builds one-element lists for a single fabric choice with quantity 1. af_price stays empty
     * when the fabric or its price is null. A null backend name yields an id such as "Shirt-null".
     * The price text must parse as a Double.
     */
    fun buildContentViewProperties(choice: CartItem, typeName: String): Map<String, Any> {
        val properties = HashMap<String, Any>()

        val objectclass = ArrayList<String>()
        val af_price = ArrayList<Double>()
        val af_content_id = ArrayList<String>()
        val af_quantity = ArrayList<Int>()

        val contentType = getProductIdString(typeName, choice.fabricItem?.BACKEND_NAME.toString())

        objectclass.add(typeName)

        af_content_id.add(contentType)

        choice.fabricItem?.PRICE?.toString()?.toDouble()?.let { af_price.add(it) }

        af_quantity.add(1)

        properties["af_price"] = af_price
        properties["af_content_id"] = af_content_id
        properties["af_quantity"] = af_quantity
        properties["af_currency"] = "USD"
        properties["af_content_type"] = "product"
        properties["objectclass"] = objectclass

        return properties
    }

    /**
     * Copies the pairs into a map, and a repeated key keeps the later value.
     */
    fun buildContentViewProperties(choice: ArrayList<Pair<String, String>>): Map<String, Any> {
        val properties = HashMap<String, Any>()

        for (property in choice) {
            properties[property.first.toString()] = property.second.toString()
        }

        return properties
    }

    /**
     * Wraps one item with quantity 1 so it goes through the same list builder as an order.
     */
    private fun buildContentViewProperties(item: Item): Map<String, Any> {
        val cartEntries = ArrayList<CartEntry>()
        cartEntries.add(CartEntry(item, 1))
        return buildContentViewProperties(cartEntries)
    }

    /**
     * The four lists are parallel: index n of each describes entry n. Two entries, a Shirt at 89
     * x1 and a Pant at 120 x2, give objectclass [Shirt, Pant], af_price [89.0, 120.0] and
     * af_quantity [1, 2].
     */
    private fun buildContentViewProperties(purchasedCartEntries: List<CartEntry>): Map<String, Any> {
        val properties = HashMap<String, Any>()

        val objectclass = ArrayList<String>()
        val af_price = ArrayList<Double>()
        val af_content_id = ArrayList<String>()
        val af_quantity = ArrayList<Int>()

        for (cartEntry in purchasedCartEntries) {
            val item: Item = cartEntry.item
            val name: String = item.backendName
            val typeName: String = item.type

            val productCodeName = getProductIdString(typeName, name)
            objectclass.add(typeName)
            af_content_id.add(productCodeName)

             af_price.add(item.priceInDollars.toDouble())

                af_quantity.add(cartEntry.quantity)

        }

        properties["af_price"] = af_price
        properties["af_content_id"] = af_content_id
        properties["af_quantity"] = af_quantity
        properties["af_currency"] = "USD"
        properties["af_content_type"] = "product"
        properties["objectclass"] = objectclass

        return properties
    }

    /**
     * Builds one map per entry with product_id, price and quantity, in cart order, under the
     * single key "products".
     */
    private fun buildBrazeProperties(purchasedCartEntries: List<CartEntry>): Map<String, Any> {
        val brazeProperties = HashMap<String, Any>()

        val brazeProducts = purchasedCartEntries.map { cartEntry ->
            val item: Item = cartEntry.item
            val name: String = item.backendName
            val typeName: String = item.type

            val productCodeName = getProductIdString(typeName, name)

            HashMap<String, Any>().apply {
                put("product_id", productCodeName)
                put("price", item.priceInDollars.toDouble())
                put("quantity", cartEntry.quantity)
            }
        }

        brazeProperties["products"] = brazeProducts
        return brazeProperties
    }

    /**
     * d("Cart", "loaded") writes "D/Cart: loaded". i, w and e differ only in the prefix letter.
     */
    fun d(tag: String?, message: String?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val formatted = String.format("D/%s: %s", tag, message);
        // Adds the line to the crash report log
        crashlytics.log(formatted)
    }

    fun i(tag: String?, message: String?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val formatted = String.format("I/%s: %s", tag, message);
        // Adds the line to the crash report log
        crashlytics.log(formatted)
    }

    fun w(tag: String?, message: String?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val formatted = String.format("W/%s: %s", tag, message)

        // Adds the line to the crash report log
        crashlytics.log(formatted)
    }

    fun e(tag: String?, message: String?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val formatted = String.format("E/%s: %s", tag, message)

        // Adds the line to the crash report log
        crashlytics.log(formatted)
    }

    /**
     * A null throwable only logs the message. Otherwise the exception is also recorded as
     * non-fatal and passed to Log.wtf.
     */
    fun e(tag: String?, message: String?, throwable: Exception?) {
        e(tag, message)
        if (throwable != null) e(throwable)
        if (throwable != null) Log.wtf(tag, throwable)
    }

    fun e(exception: Exception) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Records the exception as a non-fatal crash report
        // The thread and time are taken here, on the caller, before the record task is queued.
        crashlytics.recordException(exception)
    }

    /**
     * The message is wrapped in a new IllegalStateException, so the recorded stack trace starts
     * inside this call.
     */
    @JvmStatic
    fun error(message: String?) {
        e(IllegalStateException(message))
    }

    /**
     * Returns null when the current user does not exist. The name joins first and last with no
     * separator, so "Ann" and "Lee" give "AnnLee", and a null part appears as "null".
     */
    fun getLogRocketUserProperties(): Map<String, String>? {
        val user = User.current()
        return if (user.exists()) {
            val properties = HashMap<String, String>()
            properties["email"] = user.username!!
            properties["name"] = user.firstName + user.lastName
            properties["gender"] = user.gender.name
            properties
        } else null
    }

}
