package com.telnovan.android.jobs21to26

import com.segment.analytics.Analytics
import org.koin.core.context.stopKoin

/** Ends what App.onCreate sets up once a process (Koin, Segment, WorkManager): Robolectric starts a new App per test in one process. */
fun endAppProcess() {
    stopKoin()
    Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    (Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    val workManager = Class.forName("androidx.work.impl.WorkManagerImpl")
    for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
        workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
