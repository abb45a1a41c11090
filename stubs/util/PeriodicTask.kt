// Stand-in for LogRocket's periodic task (alias name util.PeriodicTask): runs the task at a fixed rate on the given scheduler once started.
package util

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class PeriodicTask(
    private val executor: ScheduledExecutorService,
    private val task: Runnable,
    @Suppress("UNUSED_PARAMETER") tag: String?,
    private val delayMillis: Long,
    private val periodMillis: Long
) {
    fun start() {
        executor.scheduleAtFixedRate(task, delayMillis, periodMillis, TimeUnit.MILLISECONDS)
    }
}
