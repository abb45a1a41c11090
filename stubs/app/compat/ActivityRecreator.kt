// Stand-in for AndroidX core's ActivityRecreator internals (package-private in the served core): the Activity and ActivityThread members it reaches by reflection, null where absent.
package app.compat

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRecreator {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    @JvmField
    val threadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    @JvmField
    val stopMethod: Method? = find("performStopActivity", 3)

    @JvmField
    val legacyStopMethod: Method? = find("performStopActivity", 2)

    @JvmField
    val relaunchMethod: Method? = find("requestRelaunchActivity", 9)

    private fun find(name: String, params: Int): Method? =
        runCatching { Class.forName("android.app.ActivityThread").declaredMethods }.getOrNull()
            ?.firstOrNull { it.name == name && it.parameterCount == params }?.apply { isAccessible = true }
}
