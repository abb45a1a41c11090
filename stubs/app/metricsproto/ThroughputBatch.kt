// Stand-in for LogRocket's network-throughput batch protobuf message (not served): the samples collected.
package app.metricsproto

class ThroughputBatch {
    @JvmField val samples = ArrayList<ThroughputSample>()

    fun sampleCount(): Int = samples.size

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(ThroughputBatch())
        @JvmStatic fun addSample(batch: ThroughputBatch, sample: ThroughputSample) { batch.samples.add(sample) }
    }
}
