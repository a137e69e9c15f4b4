/*
 * Room data-access interface that streams every sticker row.
 */
package com.lansadex.module_kaman.model.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.lansadex.module_kaman.model.local.entity.StickerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StickerDao {

    /**
     * Room re-emits the full list whenever the stickers table changes.
     */
    @Query("SELECT * FROM stickers")
    fun getAllFlow(): Flow<List<StickerEntity>>

}
