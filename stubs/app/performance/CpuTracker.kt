// Stand-in for LogRocket's CPU tracker (not served): its state between samples; flush hands the batch to the core and starts a new one.
package app.performance

import app.logging.Logger
import app.metricsproto.CpuMetricsBatch
import app.metricsproto.MessageBuilder
import com.logrocket.core.g_2
import java.lang.ref.WeakReference

class CpuTracker(core: g_2, @JvmField val pid: Int, @JvmField val tickScale: Float, private val batchKind: Int) {
    @JvmField val coreReference = WeakReference(core)
    @JvmField val logger = Logger("CpuTracker")
    @JvmField var batchBuilder = CpuMetricsBatch.newBuilder()
    @JvmField var lastSample: CpuSample? = null
    @JvmField var stopped = false

    fun flush() {
        val builder: MessageBuilder = batchBuilder
        batchBuilder = CpuMetricsBatch.newBuilder()
        coreReference.get()?.a(batchKind, builder)
    }

    fun stop() {
        stopped = true
    }
}
