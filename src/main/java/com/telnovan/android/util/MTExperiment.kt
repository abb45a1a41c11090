/*
 * Assigns users to A/B experiments, reads remote feature flags from an Optimizely client, and
 * reports both to analytics. Experiment buckets are drawn at random once, saved as a JSON map
 * under "userDefaults" in shared preferences, and reread on every lookup, so a user keeps the same
 * bucket across launches. Callers run createClient first, because it sets prefs. They then run
 * initialize to obtain the client, and then setupFlags, which stores userId, buckets every
 * experiment and reports feature states. shouldShowExperiment combines a feature flag, a caller
 * condition and the stored bucket into one yes-or-no answer.
 */
package com.telnovan.android.util

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import java.util.concurrent.TimeUnit

/**
 * As a Kotlin object, userId, the client and prefs are a single shared instance for the whole
 * process.
 */
object MTExperiment {

    const val EXPERIMENT_FREE_SHIPPING_SECTION_ON_PDP = "free_shipping_section_on_pdp_2025-02-21"
    const val EXPERIMENT_TRUSTED_BY_100K_MEN = "trusted_by_100k_men_section_on_pdp_2025-02-21"
    const val EXPERIMENT_POETIC_JEANS_SECTION_ON_PDP = "poetic_jeans_section_on_pdp_2025-02-21"
    const val EXPERIMENT_FREE_REMAKE_AND_RETURN_SECTION_ON_PDP = "free_remake_and_return_section_on_pdp_2025-02-21"
    const val EXPERIMENT_MEASUREMENT_TOOLTIP = "measurement_tooltip_2025-02-21"

    /**
     * Computed once, when the object is first touched, from User.current() at that moment; a later
     * change of gender is not reflected here.
     */
    val isGenderMen = if (User.current().gender == User.Gender.Man) true else false

    /**
     * These values are compared against the strings stored in the bucket map; ON and the private
     * VARIANT are the values the first branch of shouldShowExperiment accepts.
     */
    @Suppress("PropertyName")
    const val FEATURE_ON_FIELD = "ON"
    @Suppress("PropertyName")
    const val FEATURE_OFF_FIELD = "OFF"
    @Suppress("PropertyName")
    const val EXPERIMENT_CONTROL_FIELD = "CONTROL"
    @Suppress("PropertyName")
    const val EXPERIMENT_VARIANT_1_FIELD = "VARIANT_1"
    @Suppress("PropertyName")
    const val EXPERIMENT_VARIANT_2_FIELD = "VARIANT_2"
    @Suppress("PropertyName")
    private const val EXPERIMENT_VARIANT_FIELD = "VARIANT"
    @Suppress("PropertyName")
    private const val EXPERIMENT_FIVE = "EXPERIMENT_FIVE"

    /**
     * Built fresh for each feature check; username is added only for logged-in users, so guests
     * are sent device, platform and login state alone.
     */
    private fun buildAttributes(): HashMap<String, Any> {
        val attributes = HashMap<String, Any>();
        attributes["device"] = "Android"
        attributes["platform"] = "Android"
        attributes["is_logged_in"] = User.current().isLoggedIn
        if(User.current().isLoggedIn){
            val username = User.current().username
            attributes["username"] = username
        }
        return attributes
    }
    /**
     * True only on an exact, case-sensitive match; a missing bucket reads as the text "null" and
     * so matches none of the field values.
     */
    private fun experimentFlag(experimentFlag: String, flagValue: String): Boolean {
        return flagValue == lookupExperimentValue(experimentFlag)
    }

    private fun experimentId(experimentId: String): String {
        return "MTExperiment: $experimentId"
    }

    /**
     * Rereads and parses the whole preferences map on each call; an entry is returned only when it
     * is a String, otherwise null.
     */
    private fun getOverrideValue(experimentId: String): String? {
        val gson = Gson()
        var userDefaults: MutableMap<String, Any> = mutableMapOf()
        val stringJSON = prefs.getString("userDefaults", "")
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        if (!stringJSON.isNullOrEmpty()) {
            userDefaults = gson.fromJson(stringJSON, type)
        }
        return if (userDefaults[experimentId] == null) null else userDefaults[experimentId] as? String
    }

    /**
     * Callback target of the asynchronous initialize path: stores the client delivered by the SDK
     * so isFeatureOn can use it.
     */
    private fun setClientAndContext(userId: String?, client: OptimizelyClient) {
        optimizelyClient = client
        if(userId !== null){
            val userContext = client.createUserContext(userId)!!
        }

    }

    /**
     * The override check reads the same stored map, so any String entry is returned there; the
     * code after it only runs for absent entries.
     */
    private fun lookupExperimentValue(experimentId: String): String {
        getOverrideValue(experimentId)?.let {
            return it
        }
        val gson = Gson()
        var userDefaults: MutableMap<String, Any> = mutableMapOf()
        val stringJSON = prefs.getString("userDefaults", "")
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        if (!stringJSON.isNullOrEmpty()) {
            userDefaults = gson.fromJson(stringJSON, type)
        }
        // toString on a missing entry gives the text "null", not a Kotlin null. For example, an
        // unregistered id yields "null", and experimentFlag then fails for every field value.
        return userDefaults[experimentId].toString()
    }

    /**
     * Reports a user trait named CAN_SHOW_ followed by the id, holding the final can-show boolean.
     */
    private fun noteCanShowValue(canShow: Boolean, experimentId: String) {
        val name = "CAN_SHOW_$experimentId"
        val options = HashMap<String, Any>()
        options[name] = canShow

        MTAnalytics.identify(options)
    }

    /**
     * The event text embeds the stored bucket, e.g. "Experiment X is CONTROL", read back through
     * lookupExperimentValue.
     */
    private fun noteExperimentalValue(experimentName: String) {
        val name = "Experiment ${experimentName} is ${lookupExperimentValue(experimentName)}"
        MTAnalytics.trackIterateAndSegment(name)
    }

    /**
     * Any exception from building or tracking the event is swallowed, so reporting cannot stop
     * registerFeatures.
     */
    private fun noteFeatureValue(featureName: String, isEnabled: Boolean) {
        try {
            val name = "Feature ${featureName} is ${if (isEnabled) FEATURE_ON_FIELD else FEATURE_OFF_FIELD}"
            MTAnalytics.trackIterateAndSegment(name)
        } catch (e: Exception) {}
    }

    /**
     * Returns null for a null or empty array; otherwise it picks a uniformly random index, e.g.
     * size 2 gives index 0 or 1.
     */
    private fun randomChoice(choices: Array<String>?): Any? {
        if (choices?.size ?: 0 == 0) {
            return null
        }
        return choices?.get((0..(choices.size - 1)).random())
    }

    /**
     * Chooses, saves and reports one experiment bucket. An overrideValue always replaces the
     * stored value; otherwise, with choices, a new random bucket is drawn only when none is
     * stored. Any exception, including prefs not yet set by createClient, is swallowed and the
     * remaining steps are skipped.
     */
    private fun registerExperiment(experimentId: String, choices: Array<String>? = null, overrideValue: String? = null) {
        try {
            val gson = Gson()
            var userDefaults: MutableMap<String, Any> = mutableMapOf()
            var stringJSON = prefs.getString("userDefaults", "")
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            if (!stringJSON.isNullOrEmpty()) {
                userDefaults = gson.fromJson(stringJSON, type)
            }
            val name = experimentId(experimentId)
            if (overrideValue !== null) {
                userDefaults[experimentId] = overrideValue
                stringJSON = gson.toJson(userDefaults)
                prefs.edit().putString("userDefaults", stringJSON).apply()
                val options = HashMap<String, Any>()
                options[name] = overrideValue
                MTAnalytics.identify(options)
            } else if (choices !== null) {
                // An existing bucket is only re-reported to analytics, never redrawn, so
                // assignments survive later launches.
                if (userDefaults[experimentId] == null) {
                    // Do the A/B test
                    val choice = randomChoice(choices) as? String
                    if (choice !== null) {
                        userDefaults[experimentId] = choice
                        stringJSON = gson.toJson(userDefaults)
                        prefs.edit().putString("userDefaults", stringJSON).apply()
                        val options = HashMap<String, Any>()
                        options[name] = choice
                        MTAnalytics.identify(options)
                    }
                } else {
                    val options = HashMap<String, Any>()
                    options[name] = userDefaults[experimentId]!!
                    MTAnalytics.identify(options)
                }
            }
            // The bucket is copied into the current User's experimentalBuckets map. If that field
            // is missing or not a HashMap, a fresh map replaces it.
            val value = userDefaults[experimentId].toString()
            var experimentalBuckets = User.current().get("experimentalBuckets") as? HashMap<String, Any>
            if (experimentalBuckets === null) {
                experimentalBuckets = HashMap<String, Any>()
            }
            experimentalBuckets[experimentId] = value
            User.current().put("experimentalBuckets", experimentalBuckets)
            // apply() updates the in-memory preferences at once, so this reread sees the bucket
            // just written.
            noteExperimentalValue(experimentId)
        } catch (e: Exception) {}
    }

    const val FEATURE_VESTS = "feature_vests_2023-09-26"
    const val FEATURE_INTERNET_CONNECTION_HARDGATE = "feature_internet_connection_hardgate_2021-09-16"
    const val FEATURE_CHECKOUT_SHARING_PROMPT = "feature_checkout_sharing_prompt_2021-07-08"
    const val FEATURE_CHECKOUT_ORIGIN_SURVEY = "feature_checkout_origin_survey_2021-07-08"
    const val FEATURE_MASKS = "feature_masks_2020-04-25"
    const val FEATURE_TWO_PERSON_MEASUREMENT = "feature_two_person_measurement_2021-02-13"
    const val FEATURE_BLACK_FRIDAY = "feature_black_friday_2021-11-16"
    const val FEATURE_CYBER_MONDAY = "feature_cyber_monday_2021-11-16"
    const val FEATURE_RETURNING_CUSTOMER_SURVEY = "feature_returning_customer_survey_2022-01-05"
    const val FEATURE_MEASUREMENT_REPORT = "feature_measurement_report_2021-07-27"
    const val FEATURE_COLLECT_PHONE_NUMBERS = "feature_collect_phone_numbers_2024-02-09"
    const val FEATURE_USE_NEW_JEANS_FABRIC_ENDPOINT = "feature_use_new_jeans_fabric_endpoint_2024-11-19"
    const val FEATURE_3D_VISUALIZATION = "3d_visualization_2022-12-07"
    const val FEATURE_INVISISTRETCH_WAISTBAND = "feature_invisistretch_waistband_2025-05-28"

    private fun registerFeature(featureName: String, isEnabled: Boolean) {
        noteFeatureValue(featureName, isEnabled)
    }

    /**
     * Reports the state of six of the feature flags; isFeatureOn returns false without userId, so
     * this must run after setupFlags assigns it.
     */
    private fun registerFeatures() {
        registerFeature(FEATURE_COLLECT_PHONE_NUMBERS, isFeatureOn(FEATURE_COLLECT_PHONE_NUMBERS))
        registerFeature(FEATURE_USE_NEW_JEANS_FABRIC_ENDPOINT, isFeatureOn(FEATURE_USE_NEW_JEANS_FABRIC_ENDPOINT))
        registerFeature(FEATURE_INVISISTRETCH_WAISTBAND, isFeatureOn(FEATURE_INVISISTRETCH_WAISTBAND))
        registerFeature(FEATURE_MEASUREMENT_REPORT, isFeatureOn(FEATURE_MEASUREMENT_REPORT))
        registerFeature(FEATURE_3D_VISUALIZATION, isFeatureOn(FEATURE_3D_VISUALIZATION))
        registerFeature(FEATURE_VESTS, isFeatureOn(FEATURE_VESTS))
    }

    /**
     * Set by setupFlags; while null, isFeatureOn answers false for every flag.
     */
    var userId: String? = null

    // When true, the client is created synchronously from the bundled datafile in initialize();
    // otherwise it is delivered later through a start listener.
    private var initSynchronously: Boolean = true
    /**
     * Production and beta share one datafile name; every other mode uses the dev name.
     */
    private var bundledDatafileName = if (TelnoVanConfig.isProductionMode() || TelnoVanConfig.isBetaMode()) "optimizely-prod" else "optimizely-dev"

    var optimizelyManager: OptimizelyManager? = null
    /**
     * Filled by initialize or by the start listener. isFeatureOn dereferences it with !!, so a
     * check with userId set but no client throws.
     */
    var optimizelyClient: OptimizelyClient? =  null
    lateinit var prefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * Must run before any experiment call, since prefs is lateinit. Only the asynchronous branch
     * sets a 15-minute datafile download interval.
     */
    fun createClient(context: Context){
        optimizelyManager = if(initSynchronously){
            Timber.tag("optimizely")
            Timber.d("")
            val builder = OptimizelyManager.builder()
            builder.withSDKKey(TelnoVanConfig.getOptimizelyKey())
            builder.build(context)
        }
        else {
            val builder = OptimizelyManager.builder()
            builder.withSDKKey(TelnoVanConfig.getOptimizelyKey())
            builder.withDatafileDownloadInterval(15, TimeUnit.MINUTES)
            builder.build(context)
        }
        // editor is taken from the same named preferences file as prefs.
        prefs = context.getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
        editor = context.getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE).edit()
    }

    /**
     * With initSynchronously, the client is built at once from the configured datafile, and a load
     * failure is reported as an analytics event. Otherwise the SDK later hands the client to
     * setClientAndContext, and optimizelyClient stays null until then.
     */
    fun initialize(id: String?, context: Context) {

        Timber.tag("optimizely")
        Timber.d("")

        if (initSynchronously) {
            try {
                optimizelyClient = optimizelyManager?.initialize(context, TelnoVanConfig.getOptimizelyDataFile())
                if (optimizelyClient != null && id !== null){
                    val userContext = optimizelyClient?.createUserContext(id)!!
                    Timber.tag("optimizely")
                    Timber.d("")
                }
            } catch (e: Exception){
                Timber.tag("optimizely")
                Timber.d("")
                MTAnalytics.trackIterateAndSegment("Optimizely Rollouts failed to load")
            }
        } else {
            optimizelyManager?.initialize(context, null) { client ->
                setClientAndContext(id, client)
            }
        }
    }


    /**
     * Returns false without a userId. Otherwise it asks the client using userId and fresh
     * attributes from buildAttributes.
     */
    fun isFeatureOn(featureName: String): Boolean {
        if (userId == null) {
            return false
        }
        val attributes = buildAttributes()
        return optimizelyClient!!.isFeatureEnabled(featureName, userId!!, attributes)
    }

    /**
     * userId is set first because registerFeatures calls isFeatureOn. EXPERIMENT_FIVE draws
     * between ON and OFF, and the other experiments draw between CONTROL and VARIANT.
     */
    fun setupFlags(id: String) {
        userId = id

        registerExperiment(
            EXPERIMENT_FIVE,
            choices = arrayOf(FEATURE_ON_FIELD, FEATURE_OFF_FIELD),
        )

        registerExperiment(
            EXPERIMENT_POETIC_JEANS_SECTION_ON_PDP,
            choices = arrayOf(EXPERIMENT_CONTROL_FIELD, EXPERIMENT_VARIANT_FIELD),
        )

        registerExperiment(
            EXPERIMENT_FREE_REMAKE_AND_RETURN_SECTION_ON_PDP,
            choices = arrayOf(EXPERIMENT_CONTROL_FIELD, EXPERIMENT_VARIANT_FIELD),
        )

        registerExperiment(
            EXPERIMENT_FREE_SHIPPING_SECTION_ON_PDP,
            choices = arrayOf(EXPERIMENT_CONTROL_FIELD, EXPERIMENT_VARIANT_FIELD),
        )

        registerExperiment(
            EXPERIMENT_MEASUREMENT_TOOLTIP,
            choices = arrayOf(EXPERIMENT_CONTROL_FIELD, EXPERIMENT_VARIANT_FIELD),
        )

        registerExperiment(
            EXPERIMENT_TRUSTED_BY_100K_MEN,
            choices = arrayOf(EXPERIMENT_CONTROL_FIELD, EXPERIMENT_VARIANT_FIELD),
        )

        registerFeatures()
    }

    /**
     * True only when the feature flag of the same id is on, conditional holds, and the stored
     * bucket passes. The can-show trait is reported before the bucket check, so it reflects flag
     * and condition only. Example: flag on, bucket "CONTROL", no flagValue gives false.
     */
    fun shouldShowExperiment(experimentId: String, conditional: Boolean = true, flagValue: String? = null): Boolean {
        val enableFeature = isFeatureOn(experimentId)
        val canShow = enableFeature && conditional
        noteCanShowValue(canShow, experimentId)
        var controlVariantCheck = false

        // The first branch accepts a stored ON or VARIANT; the second requires the stored value to
        // equal flagValue exactly.
        if (flagValue.isNull()) {
            controlVariantCheck = experimentFlag(experimentId, FEATURE_ON_FIELD) ||
                    experimentFlag(experimentId, EXPERIMENT_VARIANT_FIELD)
        } else if (flagValue !== null) {
            controlVariantCheck = experimentFlag(experimentId, flagValue)
        }

        return canShow && controlVariantCheck
    }

    /**
     * Like shouldShowExperiment but without any bucket check; the trait uses the same CAN_SHOW_
     * prefix.
     */
    fun shouldShowFeature(featureId: String, conditional: Boolean = true): Boolean {
        val enableFeature = isFeatureOn(featureId)
        val shouldShow = enableFeature && conditional
        noteCanShowValue(shouldShow, featureId)
        return shouldShow
    }
}
