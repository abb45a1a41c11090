// Stand-in for Room's RoomDatabase as the invalidation tracker sees it (tracking.TrackedDatabase): queries, the close lock and the writable database.
package tracking

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.locks.ReentrantReadWriteLock
import queries.SimpleQuery

class TrackedDatabase(private val helper: SQLiteOpenHelper) {
    @JvmField val closeLock = ReentrantReadWriteLock()

    fun query(query: SimpleQuery): Cursor = helper.readableDatabase.rawQuery(query.sql, null)

    fun openHelper(): TrackedDatabase = this

    fun writableDatabase(): SQLiteDatabase = helper.writableDatabase
}
