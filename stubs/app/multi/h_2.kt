// Stand-in for a Room shared statement of WorkManager's tag DAO (obfuscated app.multi.h_2): the database it runs on.
package app.multi

import androidx.room.RoomDatabase

class h_2(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
