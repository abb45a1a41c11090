package com.telnovan.android

import com.telnovan.android.util.MTAnalytics
import com.telnovan.stubserver.Store

/**
 * What lives for the life of an Android process (Koin, Segment's singleton, WorkManager, androidx.startup, the default
 * EventBus, Parse's current user, the looked-up IP addresses, the server replacement's store and cloud code) ends with
 * a test as the process would: Robolectric keeps one class loader for many tests, and each test's App starts them again.
 */
object ProcessReset {
    @JvmStatic
    fun reset() {
        // The test's screens end with it: what their observers would still hear from work on other threads (the IP
        // lookups) then goes nowhere, and does not run, with this test's app, in the next test's start-up.
        val monitor = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        for (stage in androidx.test.runner.lifecycle.Stage.values()) for (activity in monitor.getActivitiesInStage(stage)) {
            ((activity as? androidx.activity.ComponentActivity)?.lifecycle as? androidx.lifecycle.LifecycleRegistry)
                ?.currentState = androidx.lifecycle.Lifecycle.State.DESTROYED
        }
        org.koin.core.context.stopKoin()
        val analytics = com.segment.analytics.Analytics::class.java
        (analytics.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        analytics.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        val workManager = Class.forName("androidx.work.impl.WorkManagerImpl")
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        com.parse.ParseUser::class.java.getDeclaredField("currentUser").apply { isAccessible = true }.set(null, null)
        MTAnalytics.myIpv4 = ""
        MTAnalytics.myIpv6 = ""
        Store.reset()
    }
}
