// Stand-in for LogRocket's executor factory (alias name util.ExecutorFactory): a single named scheduler thread.
package util

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object ExecutorFactory {
    @JvmStatic
    fun create(name: String): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { runnable -> Thread(runnable, name).apply { isDaemon = true } }
}
