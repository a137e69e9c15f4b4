/*
 * Room data access for the BeiWangLu table: suspend insert, delete and update by entity, plus two
 * queries ordered newest first that return a Flow, which emits again when the table changes.
 */
package com.lansadex.module_beiwanglu.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BeiWangLuDao {
    @Insert
    suspend fun addRecord(beiWangLu: BeiWangLu)

    @Delete
    suspend fun deleteRecord(beiWangLu: BeiWangLu)

    @Update
    suspend fun updateRecord(beiWangLu: BeiWangLu)

    @Query("SELECT * FROM BeiWangLu ORDER BY date DESC")
    fun getAllRecords(): Flow<List<BeiWangLu>>

    /**
     * Returns rows whose date falls in [time, time + 86400000), so time 0 matches dates 0 through
     * 86399999.
     */
    @Query("SELECT * FROM BeiWangLu WHERE date >= :time AND date < :time + 86400000 ORDER BY date DESC")
    fun getRecordsByDateRange(time: Long): Flow<List<BeiWangLu>>
}
