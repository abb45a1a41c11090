// Stand-in for AndroidX core's ActivityRecreator.LifecycleCheckCallbacks (package-private in the served core): notes whether the watched activity started, was destroyed, or was stopped for the token being recreated.
package app.compat

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LifecycleCheckCallbacks(private var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentlyRecreatingToken: Any? = null

    @JvmField
    var started = false

    @JvmField
    var destroyed = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) started = true
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }
}
