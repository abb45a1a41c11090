// Stand-in for a Room insertion adapter of WorkManager's tag DAO (obfuscated app.multi.b_2): the database it writes to.
package app.multi

import androidx.room.RoomDatabase

class b_2(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
