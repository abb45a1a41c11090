// Stand-in for OkHttp's TaskLogger (util.TaskLogging): logs a task's progress and formats durations.
package util

import java.util.logging.Level
import tasks.ScheduledTask
import tasks.TaskScheduler

object TaskLogging {
    @JvmStatic
    fun log(task: ScheduledTask, queue: String, message: String) {
        TaskScheduler.logger.log(Level.FINE, "$queue ${task.name}: $message")
    }

    @JvmStatic
    fun formatDuration(ns: Long): String = "${ns / 1_000_000L} ms"
}
