/*
 * Starts the application's services in a fixed order. attachBaseContext runs the LogRocket setup
 * with a key from TelnoVanConfig before normal startup, and onCreate then sets up dependency
 * injection, the Parse backend, a one-off config refresh job, analytics, attribution, crash
 * reporting and payments. AppsFlyer deep-link results pass through onDeepLinkResult, which logs
 * them and republishes any route as a sticky MTDeepLinkEvent on the default EventBus. App also
 * subscribes to that bus and copies each ShirtConfigUpdated into MyDataStore and the ProductLines
 * cache. The companion object exposes the live instance and its stores so code without a Context
 * can reach them.
 */
package com.telnovan.android.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.logrocket.core.A_2
import com.logrocket.core.LogRocketCore
import com.logrocket.core.SDK
import com.logrocket.core.d_2
import com.logrocket.core.persistence.PersistenceError
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.config.PreferencesDotJsonResponse
import com.telnovan.android.config.ShirtConfigUpdated
import com.telnovan.android.data.DataStorageInterface
import com.telnovan.android.data.local.db.dbUserModule
import com.telnovan.android.data.local.di.localDataSourceModule
import com.telnovan.android.data.model.custom.ProductLines
import com.telnovan.android.data.model.parse.MovieUpload
import com.telnovan.android.data.model.parse.OrderSubmission
import com.telnovan.android.data.model.parse.Partner
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.remote.di.createOpeningRemoteModule
import com.telnovan.android.data.remote.di.createResourceRemoteModule
import com.telnovan.android.data.repository.di.getRepositoryModule
import com.telnovan.android.measurement.events.MTDeepLinkEvent
import com.telnovan.android.measurement.jobs.UpdateShirtConfigWorker
import com.telnovan.android.ui.di.viewModelModule
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.MyDataStore
import com.telnovan.android.util.Serializer
import com.parse.Parse
import com.parse.ParseObject
import com.parse.ParseUser
import com.segment.analytics.Analytics
import com.stripe.android.PaymentConfiguration
import io.branch.referral.Branch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class App : Application() {

    /**
     * These initializers run while the Application is constructed, before attachBaseContext, and
     * onCreate replaces both with new instances once the context is attached.
     */
    private var dsi: DataStorageInterface = DataStorageInterface(this)
    private var dataStore = MyDataStore.create(this)
    /**
     * Null until initFirebase runs in onCreate.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Stays null until initWorkManager runs, and updateShirtConfig enqueues through a safe call,
     * so its request is silently dropped if initWorkManager is moved after it.
     */
    private var workManager: WorkManager? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Initialize LogRocket, before normal app init

        val options = d_2().apply {
            a = TelnoVanConfig.getLogRocketSdkKey()
        }

        // Every failure is caught here, down to Throwable, so nothing thrown by this setup can
        // stop the app from starting. Only the catch-all branch passes the throwable on, to A_2.c.
        try {
            LogRocketCore.d(this, base, options)
        } catch (e: SDK.ConfigurationException) {
            val message = e.message!!
        } catch (e: SDK.ReinitializationException) {
            val message = e.message!!
        } catch (e: SDK.HybridReinitializationException) {
            val message = e.message!!
        } catch (e: PersistenceError) {
        } catch (e: Throwable) {
            val message = e.message
            val cause = e.cause
            A_2.c(e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        dataStore = MyDataStore.create(this)
        dsi = DataStorageInterface(this)
        // Set before the init calls, so the companion accessors resolve while the rest of startup
        // runs.
        instance = this
        initKoin()
        initParse()
        // initWorkManager must run before updateShirtConfig, which enqueues through the
        // workManager field it fills.
        initWorkManager()
        updateShirtConfig()
        initSegment()
        initBranch()
        initFirebase()
        initAppsFlyer()
        initCrashlytics()
        initStripe()
        val iterateKey = TelnoVanConfig.getIterateKey()
        // The block from G5.a_2 runs on the IO dispatcher in a new scope that is not stored, so
        // onCreate does not wait for it.
        CoroutineScope(Dispatchers.IO).launch(block = G5.a_2(this, iterateKey, null))
        // Registering lets onEvent receive ShirtConfigUpdated. Because that handler is sticky, an
        // event posted with postSticky before this line is still delivered when registration
        // happens.
        if (globalEventBus != null) globalEventBus!!.register(this)
        PaymentConfiguration.init(applicationContext, TelnoVanConfig.getStripePublicKey())
    }

    private fun initStripe() {
    }

    /**
     * The listener is passed to init, and the domain and resolve settings are applied before init
     * and start. start runs last, after the deep-link subscription is in place.
     */
    private fun initAppsFlyer() {
        val conversionListener: AppsFlyerConversionListener =
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                    // The !! throws if is_first_launch is missing. The value is compared by its
                    // string form, so both a Boolean true and the string "true" match.
                    val is_first_launch = conversionData["is_first_launch"]!!
                    if (is_first_launch.toString() == "true") {
                        // Identification and the install event happen only on a first launch. The
                        // cast writes af_device_id into the map AppsFlyer delivered, so the
                        // tracked parameters include the device ID.
                        MTAnalytics.identify(conversionData)
                        (conversionData as MutableMap<String, Any>)["af_device_id"] =
                            AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext).toString()
                        MTAnalytics.track(
                            MTAnalytics.newEvent("Install data").setParams(conversionData)
                        )
                    }
                    // This runs on every successful delivery, first launch or not, just as it does
                    // in onConversionDataFail.
                    MTAnalytics.fireTrackingLoaded(dataStore, applicationContext)
                }

                override fun onConversionDataFail(errorMessage: String) {
                    MTAnalytics.d("AppsFlyer", "install data error: %s".format(errorMessage))
                    // A failure is reported with the error text plus the same af_device_id key
                    // used on the success path.
                    val map =
                        ImmutableMap.builder<String, Any>().put("error", errorMessage).put(
                            "af_device_id",
                            AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext)
                                .toString()
                        )
                            .build()
                    MTAnalytics.track(
                        MTAnalytics.newEvent("Install Data Error").setParams(map)
                    )
                    MTAnalytics.fireTrackingLoaded(dataStore, applicationContext)
                }

                override fun onAppOpenAttribution(conversionData: Map<String, String>) {}
                override fun onAttributionFailure(s: String) {}
            }

        AppsFlyerLib.getInstance()
            .setOneLinkCustomDomain("click.telnovan.com")
        // Links on these hosts are resolved to their underlying destinations before deep-link data
        // is produced.
        AppsFlyerLib.getInstance()
            .setResolveDeepLinkURLs(
                "telnovan.com",
                "click.telnovan.com",
                "ablink.hello.telnovan.com"
            )
        AppsFlyerLib.getInstance()
            .init(TelnoVanConfig.getAFKey(), conversionListener, applicationContext)
        AppsFlyerLib.getInstance().setCurrencyCode("USD")
        // The subscription is made before start, so the deep link of this launch reaches
        // onDeepLinkResult.
        AppsFlyerLib.getInstance().subscribeForDeepLink { onDeepLinkResult(it) }
        AppsFlyerLib.getInstance().start(this)
    }

    /**
     * Works through the result in stages: error report, null check, attribution event, web_id
     * identification, Branch path routing, then deepLinkValue routing. The later stages each
     * swallow their own exceptions, so a missing key in one stage does not stop the next. Example:
     * for a Branch click with $deeplink_path "product/5" and a deepLinkValue also set, two
     * MTDeepLinkEvents are posted sticky. The second replaces the first, because EventBus keeps
     * one sticky event per class.
     */
    fun onDeepLinkResult(deepLinkResult: DeepLinkResult) {
            if (deepLinkResult.error != null) {
                MTAnalytics.d(
                    "AppsFlyer",
                    "deeplink error: %s".format(deepLinkResult.error.toString())
                )
                val map =
                    ImmutableMap.builder<String, Any>().put(
                        "error_att",
                        deepLinkResult.error.toString()
                    ).build()
                MTAnalytics.track(
                    MTAnalytics.newEvent("Deeplink Error").setParams(map)
                )
                // An error result ends processing, so no attribution event or routing follows.
                return
            }
            val deepLink = deepLinkResult.deepLink
            var deepLinkValue: String?

            // debug logging for deep link information
            try {
                // The string template calls deepLink.toString(), and an exception there is treated
                // like a missing link.
                MTAnalytics.d("AppsFlyer", "deeplink data: $deepLink")
            } catch (_: Exception) {
                MTAnalytics.d("AppsFlyer", "deeplink not found")
                return
            }
            if (deepLink == null) {
                MTAnalytics.d("AppsFlyer", "deeplink not found")
                return
            }
            val deepLinkObj = deepLink.clickEvent
            // The raw click event is flattened once and reused as the parameters of every event
            // below.
            val deepLinkParams = Serializer.toMap(deepLinkObj)
            MTAnalytics.track(
                MTAnalytics.newEvent("Attribution Data Received").setParams(deepLinkParams)
            )

            // if a web_id key exists, associate the AppsFlyer data with it
            try {
                // When web_id is absent, getString yields null, the !! throws, and the empty catch
                // skips identification.
                MTAnalytics.identifyAnonymousActivity(deepLink.clickEvent.getString("web_id")!!, deepLinkParams)
            } catch (_: Exception) {
            }

            // if the link was a Branch link, route to its deep link path
            try {
                // Any exception while reading these keys is ignored, leaving routing to the
                // deepLinkValue stage below.
                if (deepLink.clickEvent.getBoolean("+clicked_branch_link")) {
                    // The backslash escapes Kotlin templating, so the key is the literal text
                    // $deeplink_path.
                    deepLinkValue = deepLink.clickEvent.getString("\$deeplink_path")
                    if (deepLinkValue != null && !deepLinkValue.isEmpty()) {
                        MTAnalytics.track(
                            MTAnalytics.newEvent("Branch Web ID Found")
                                .setParams(deepLinkParams)
                        )
                        val mEvent = globalEventBus?.getStickyEvent(MTDeepLinkEvent::class.java)
                        // Uri.parse does not validate its input, so any non-empty path becomes a
                        // Uri.
                        val deepLinkUri = Uri.parse(deepLinkValue)
                        globalEventBus?.postSticky(MTDeepLinkEvent(deepLinkUri))
                    }
                }
            } catch (_: Exception) {
            }

            // grab deep link value, if it exists
            deepLinkValue = deepLink.deepLinkValue
            // The Branch path, if any, has already been posted, and a non-null value here posts a
            // second event that replaces it.
            if (deepLinkValue != null) {
                try {
                    MTAnalytics.d(
                        "AppsFlyer",
                        "The deeplink will route to: $deepLinkValue"
                    )
                    val mEvent = globalEventBus?.getStickyEvent(MTDeepLinkEvent::class.java)
                    val deepLinkUri = Uri.parse(deepLinkValue)
                    globalEventBus?.postSticky(MTDeepLinkEvent(deepLinkUri))
                } catch (_: Exception) {
                    MTAnalytics.d(
                        "AppsFlyer",
                        "Custom param was not found in deeplink data"
                    )
                }
            }
    }

    private fun initBranch() {
        Branch.enableLogging()
        Branch.getAutoInstance(this)
    }

    private fun initCrashlytics() {
        // Setting this in code overrides any manifest setting for Crashlytics collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initFirebase() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun initKoin() {
        // startKoin may run only once per process, and a second call throws.
        startKoin {
            androidContext(this@App)
            modules(
                createOpeningRemoteModule("${TelnoVanConfig.getServerUrl()}parse/"),
                createResourceRemoteModule(TelnoVanConfig.getPrefFileUrl()),
                dbUserModule,
                getRepositoryModule(),
                localDataSourceModule,
                viewModelModule
            )
        }
    }

    /***
     * +--------------------------------------------------------------------------------------------+
     * |                                     initialization                                         |
     * +--------------------------------------------------------------------------------------------+
     */

    private fun initParse() {
        // Subclasses are registered before Parse.initialize, so queries return these types.
        ParseObject.registerSubclass(MovieUpload::class.java)
        ParseObject.registerSubclass(Partner::class.java)
        ParseObject.registerSubclass(OrderSubmission::class.java)
        ParseObject.registerSubclass(User::class.java)

        // Failed network requests are retried up to three times.
        Parse.initialize(
            Parse.Configuration.Builder(this)
                .applicationId(TelnoVanConfig.getParseApplicationId())
                .clientKey(TelnoVanConfig.getParseClientId())
                .server(TelnoVanConfig.getServerUrl())
                .maxRetries(3)
                .build()
        )

        ParseUser.enableRevocableSessionInBackground()
        // With automatic users enabled, getCurrentUser returns an anonymous user when nobody is
        // logged in, so the next line has a user to fetch.
        ParseUser.enableAutomaticUser()
        // The fetch runs in the background and does not block onCreate.
        ParseUser.getCurrentUser().fetchIfNeededInBackground<ParseUser>()

        MTExperiment.createClient(applicationContext)
        // createClient runs first, and the experiment client is then initialized with the current
        // user's objectId.
        MTExperiment.initialize(User.current().objectId, applicationContext)
    }

    private fun initSegment() {
        // setSingletonInstance throws if a singleton already exists, so this must run once per
        // process. Lifecycle events are then tracked automatically.
        Analytics.setSingletonInstance(
            Analytics.Builder(applicationContext, TelnoVanConfig.getSegmentKey())
                .trackApplicationLifecycleEvents()
                .logLevel(Analytics.LogLevel.VERBOSE)
                .build()
        )
    }

    private fun initWorkManager() {
        workManager = WorkManager.getInstance(applicationContext)
    }

    private fun updateShirtConfig() {
        // This is plain, not unique, work, so each process start enqueues another refresh request.
        val request = OneTimeWorkRequest.Builder(UpdateShirtConfigWorker::class.java).build()
        workManager?.enqueue(request)
    }

    /***
     * +--------------------------------------------------------------------------------------------+
     * |                                     event handlers                                         |
     * +--------------------------------------------------------------------------------------------+
     */

    @Subscribe(sticky = true)
    fun onEvent(event: ShirtConfigUpdated) {
        // The camera height is written on every event, whatever it holds. The writes go to the
        // dataStore field that onCreate replaced.
        dataStore.measuredCameraHeightInches = event.deviceCameraHeight
        // The stored previewSize stays unchanged unless event.previewSize.isPresent holds.
        if (event.previewSize.isPresent) {
            dataStore.setPreviewSize(event.previewSize.get())
        }
        val response: PreferencesDotJsonResponse = event.response

        // update the product lines cache
        ProductLines.store(response.productLines)

        // update the contact data store cache
        dataStore.putContact(response.contact)

        // update origin kinds data store cache
        dataStore.originSources = response.originSurveySources
    }

    /**
     * Each accessor reads through instance, so it returns null before onCreate sets instance.
     */
    companion object Statics {
        /**
         * Volatile makes the assignment in onCreate visible to other threads that read the
         * accessors.
         */
        @Volatile
        @JvmStatic
        var instance: App? = null
            /**
             * Only App itself can assign instance, and it does so in onCreate.
             */
            private set

        @JvmStatic
        val workManager: WorkManager?
            get() = instance?.workManager

        @JvmStatic
        val dataStore: MyDataStore?
            get() = instance?.dataStore

        @JvmStatic
        val globalEventBus: EventBus?
            get() {
                // Double-checked creation in EventBus.getDefault: the unlocked check keeps the common
                // path lock-free, and the locked check stops two threads from each creating an instance.
                return EventBus.getDefault()
            }

        /**
         * Returns the dsi field that onCreate replaced, or null before onCreate runs.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        val dsi: DataStorageInterface?
            get() = instance?.dsi
    }
}
