// Stand-in for LogRocket's CPU-metrics batch protobuf message (not served): the batch key and the usages collected under it.
package app.metricsproto

class CpuMetricsBatch {
    @JvmField var key: String? = null
    @JvmField val usages = ArrayList<CpuUsage>()

    fun currentKey(): String? = key

    fun usageCount(): Int = usages.size

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(CpuMetricsBatch())
        @JvmStatic fun setKey(batch: CpuMetricsBatch, key: String?) { batch.key = key }
        @JvmStatic fun addUsage(batch: CpuMetricsBatch, usage: CpuUsage) { batch.usages.add(usage) }
    }
}
