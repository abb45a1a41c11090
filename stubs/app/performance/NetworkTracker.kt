// Stand-in for LogRocket's network-throughput tracker (not served): the byte-count baselines, the batch being filled and the task that samples it.
package app.performance

import app.logging.Logger
import app.metricsproto.ThroughputBatch
import app.platform.ScheduledTask
import com.logrocket.core.g_2
import java.lang.ref.WeakReference

class NetworkTracker(core: g_2, @JvmField val uid: Int, @JvmField val batchSize: Int) {
    @JvmField val coreReference = WeakReference(core)
    @JvmField val logger = Logger("NetworkTracker")
    @JvmField var batchBuilder = ThroughputBatch.newBuilder()
    @JvmField var lastTotalBytes = 0L
    @JvmField var lastMobileBytes = 0L
    @JvmField var lastUidBytes = 0L
    @JvmField var stopped = false
    @JvmField var task: ScheduledTask? = null
}
