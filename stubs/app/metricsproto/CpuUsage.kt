// Stand-in for LogRocket's CPU-usage protobuf message (not served): when it was sampled and the system and user percentages.
package app.metricsproto

class CpuUsage {
    @JvmField var timestamp = 0L
    @JvmField var systemPercent = 0f
    @JvmField var userPercent = 0f

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(CpuUsage())
        @JvmStatic fun setTimestamp(usage: CpuUsage, value: Long) { usage.timestamp = value }
        @JvmStatic fun setSystemPercent(usage: CpuUsage, value: Float) { usage.systemPercent = value }
        @JvmStatic fun setUserPercent(usage: CpuUsage, value: Float) { usage.userPercent = value }
    }
}
