// Stand-in for Room's DBUtil.query (obfuscated V5.a_2): I runs the query on the database.
package V5

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object a_2 {
    @JvmStatic
    fun I(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = database.query(query, null)
}
