// Stand-in for Room's RoomSQLiteQuery (obfuscated X1.k): c makes a query for the SQL and argument count, K binds null, i binds a string, release drops the arguments.
package X1

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class k private constructor(override val sql: String, override val argCount: Int) : SupportSQLiteQuery {
    private val args = arrayOfNulls<String>(argCount + 1)

    fun K(index: Int) {
        args[index] = null
    }

    fun i(index: Int, value: String) {
        args[index] = value
    }

    fun release() {
        args.fill(null)
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        for (index in 1..argCount) {
            val value = args[index]
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }
    }

    companion object {
        @JvmStatic
        fun c(argCount: Int, sql: String): k = k(sql, argCount)
    }
}
