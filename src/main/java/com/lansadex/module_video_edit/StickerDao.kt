/*
 * Room query interface for the materials table; each query is a suspend function, so callers run
 * it from a coroutine, as StickerPage does.
 */
package com.lansadex.module_video_edit

import androidx.room.Dao
import androidx.room.Query

@Dao
interface StickerDao {
    //获取所有数据
    @Query("SELECT * FROM materials")
    suspend fun getAll(): List<StickerEntity>

    /**
     * Returns each classfy value once; an empty table gives an empty list.
     */
    @Query("SELECT distinct classfy FROM materials")
    suspend fun getAllClassify(): List<String>

    //获取指定数据
    @Query("SELECT * FROM materials WHERE classfy = :classify")
    suspend fun getDataByClassify(classify: String): List<StickerEntity>
}
