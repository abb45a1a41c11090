// Stand-in for LogRocket's event batch (alias name batch.EventBatch): the events of one batch, in memory; no upload.
package batch

class EventBatch(@JvmField val key: BatchKey) {
    @JvmField
    var closed = false

    @JvmField
    var eventCount = 0

    @JvmField
    val events = ArrayList<Any>()

    fun add(event: Any) {
        events.add(event)
    }
}
