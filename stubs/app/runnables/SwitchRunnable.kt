// Stand-in for an R8-merged runnable of AndroidX core's ActivityRecreator (its code is not served): kind 16 hands the recreating token to the callbacks, kind 17 unregisters the callbacks from the application.
package app.runnables

import android.app.Application
import app.compat.LifecycleCheckCallbacks

class SwitchRunnable(private val kind: Int, private val first: Any?, private val second: Any?, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            16 -> (first as LifecycleCheckCallbacks).currentlyRecreatingToken = second
            17 -> (first as Application).unregisterActivityLifecycleCallbacks(second as LifecycleCheckCallbacks)
        }
    }
}
