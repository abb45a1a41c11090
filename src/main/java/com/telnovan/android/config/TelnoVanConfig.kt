package com.telnovan.android.config

import android.content.Context
import java.io.File
import java.util.Properties

/**
 * The app's settings (flavour, mode, server URLs, SDK keys), read once from
 * telnovan_config.properties on the class path.
 */
object TelnoVanConfig {

    private val settings = Properties().apply {
        TelnoVanConfig::class.java.getResourceAsStream("/telnovan_config.properties")!!.use { load(it) }
    }

    /** A system property "telnovan_config.<key>" overrides the file's value (a test runs the other flavour so). */
    private fun setting(key: String): String = System.getProperty("telnovan_config.$key") ?: settings.getProperty(key)!!

    /**
     * True in the TelnoVan (shop) build, false in the measurement-only build.
     */
    @JvmStatic fun isTelnovan() = setting("flavour") == "telnovan"

    @JvmStatic fun isDebugMode() = setting("mode") == "debug"

    @JvmStatic fun isBetaMode() = setting("mode") == "beta"

    @JvmStatic fun isProductionMode() = setting("mode") == "production"

    @JvmStatic fun getServerUrl() = setting("server_url")

    @JvmStatic fun getPrefFileUrl() = setting("pref_file_url")

    @JvmStatic fun getPreferencesDotJsonUrl() = setting("preferences_dot_json_url")

    @JvmStatic val baseCdnUrl = setting("base_cdn_url")

    @JvmStatic fun getBaseWebUrl() = setting("base_web_url")

    @JvmStatic fun getHelpWebUrl() = setting("help_web_url")

    @JvmStatic fun getBaseUrlForPhoneVerification() = setting("phone_verification_url")

    @JvmStatic fun getIpv4LookupUrl() = setting("ipv4_lookup_url")

    @JvmStatic fun getIpv6LookupUrl() = setting("ipv6_lookup_url")

    @JvmStatic fun getParseApplicationId() = setting("parse_application_id")

    @JvmStatic fun getParseClientId() = setting("parse_client_key")

    @JvmStatic fun getSegmentKey() = setting("segment_key")

    @JvmStatic fun getAFKey() = setting("appsflyer_key")

    @JvmStatic fun getLogRocketSdkKey() = setting("logrocket_sdk_key")

    @JvmStatic fun getIterateKey() = setting("iterate_key")

    @JvmStatic fun getStripePublicKey() = setting("stripe_public_key")

    @JvmStatic fun getOptimizelyKey() = setting("optimizely_key")

    /**
     * The bundled Optimizely datafile, as JSON.
     */
    @JvmStatic fun getOptimizelyDataFile() = setting("optimizely_datafile")

    /**
     * Where the recorders write video.mp4, video2.mp4 and last_frame.jpg.
     */
    @JvmStatic fun getStorageDir(context: Context?): File = context!!.filesDir

    @JvmStatic fun cleanVideoFiles(context: Context?) {
        File(getStorageDir(context), "video.mp4").delete()
        File(getStorageDir(context), "video2.mp4").delete()
    }
}
