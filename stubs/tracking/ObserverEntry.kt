// Stand-in for Room's InvalidationTracker.ObserverWrapper (tracking.ObserverEntry): hands invalidated table ids to its observer.
package tracking

class ObserverEntry(private val observer: (Set<Int>) -> Unit) {
    fun notifyTables(tableIds: Set<Int>) {
        observer(tableIds)
    }
}
