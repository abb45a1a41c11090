// Stand-in for LogRocket's batch sequencer (alias name batch.BatchFactory): makes the batch for a key.
package batch

class BatchFactory {
    fun create(key: BatchKey): EventBatch = EventBatch(key)
}
