package com.telnovan.android.jobs1to10

import com.segment.analytics.Analytics
import org.koin.core.context.stopKoin

/**
 * Robolectric starts a new App for each test in the same process, so what App.onCreate may set up only once per
 * process (Koin, the Segment singleton, WorkManager and the androidx.startup record of it) is ended after each test, as the process's end would.
 */
fun endAppProcess() {
    stopKoin()
    Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    (Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    val workManager = Class.forName("androidx.work.impl.WorkManagerImpl")
    for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
        workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    Class.forName("androidx.startup.AppInitializer").getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
