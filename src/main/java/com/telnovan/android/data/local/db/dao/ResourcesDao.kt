/*
 * Room DAO with one suspending insert that stores a ResponseAll record.
 */
package com.telnovan.android.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.telnovan.android.data.model.response.ResponseAll

@Dao
interface ResourcesDao {

    /**
     * On a primary-key conflict, REPLACE deletes the existing row before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDataToDb(account: ResponseAll)
}
