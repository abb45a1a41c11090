// Stand-in for LogRocket's network-throughput sample protobuf message (not served): when it was taken and the mobile, total and app byte counts.
package app.metricsproto

class ThroughputSample {
    @JvmField var timestamp = 0L
    @JvmField var mobileBytes = 0L
    @JvmField var totalBytes = 0L
    @JvmField var appBytes = 0L

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(ThroughputSample())
        @JvmStatic fun setTimestamp(sample: ThroughputSample, value: Long) { sample.timestamp = value }
        @JvmStatic fun setMobileBytes(sample: ThroughputSample, value: Long) { sample.mobileBytes = value }
        @JvmStatic fun setTotalBytes(sample: ThroughputSample, value: Long) { sample.totalBytes = value }
        @JvmStatic fun setAppBytes(sample: ThroughputSample, value: Long) { sample.appBytes = value }
    }
}
