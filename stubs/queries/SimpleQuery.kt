// Stand-in for Room's SimpleSQLiteQuery (queries.SimpleQuery): the SQL text and its argument count.
package queries

class SimpleQuery(@JvmField val sql: String, @JvmField val argCount: Int)
