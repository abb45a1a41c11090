// Stand-in for LogRocket's repeating task (not served): schedule posts its runner (the job that runs the action and schedules again) after the delay on the main looper; cancel drops the pending run.
package app.platform

import android.os.Handler
import android.os.Looper

class ScheduledTask(@JvmField val action: Runnable, @JvmField val interval: Long) {
    @JvmField val lock = Any()
    @JvmField var pending: Runnable? = null
    @JvmField var runner: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delay: Long) {
        synchronized(lock) {
            val next = runner ?: return
            pending = next
            handler.postDelayed(next, delay)
        }
    }

    fun cancel() {
        synchronized(lock) {
            pending?.let { handler.removeCallbacks(it) }
            pending = null
        }
    }
}
