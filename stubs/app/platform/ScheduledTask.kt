// Stand-in for LogRocket's repeating task (not served): schedule posts the action's run after the delay on the main looper; cancel drops the pending run.
package app.platform

import android.os.Handler
import android.os.Looper
import app.task.TaskRunnable

class ScheduledTask(@JvmField val action: Runnable, @JvmField val interval: Long) {
    @JvmField val lock = Any()
    @JvmField var pending: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delay: Long) {
        synchronized(lock) {
            val next = TaskRunnable(this, 7)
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
