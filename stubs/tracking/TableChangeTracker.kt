// Stand-in for Room's InvalidationTracker (tracking.TableChangeTracker): the database, the pending refresh, the cleanup statement and the observers.
package tracking

import android.database.sqlite.SQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

class TableChangeTracker(@JvmField val database: TrackedDatabase) {
    @JvmField val pendingRefresh = AtomicBoolean(false)
    @JvmField var cleanupStatement: SQLiteStatement? = null
    @JvmField val observers = LinkedHashMap<Any, ObserverEntry>()

    fun canRefresh(): Boolean = database.writableDatabase().isOpen
}
