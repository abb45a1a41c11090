// Stand-in for Crashlytics' CrashlyticsController (obfuscated K4.n_2): l = its report queue, p = the task completed when unsent reports are handled; b gives back the controller.
package K4

import com.google.android.gms.tasks.TaskCompletionSource

class n_2 {
    @JvmField val l = ReportQueue()
    @JvmField val p = TaskCompletionSource<Any?>()

    companion object {
        @JvmStatic
        fun b(controller: n_2): n_2 = controller
    }
}
