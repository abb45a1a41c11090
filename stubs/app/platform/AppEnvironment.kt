// Stand-in for LogRocket's app-environment holder (not served): the window manager it measures the display with, and keyOf, a session's batch key.
package app.platform

import android.view.WindowManager

object AppEnvironment {
    @JvmStatic
    lateinit var windowManager: WindowManager

    @JvmStatic
    fun keyOf(session: Any?): String? = session?.toString()
}
