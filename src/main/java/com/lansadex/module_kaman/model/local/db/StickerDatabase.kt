/*
 * Room database of sticker rows, copied from a bundled asset on first creation and shared as one
 * lazily built instance; callers reach rows through stickerDao().
 */
package com.lansadex.module_kaman.model.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lansadex.module_kaman.model.local.dao.StickerDao
import com.lansadex.module_kaman.model.local.entity.StickerEntity

@Database(entities = [StickerEntity::class], version = 1, exportSchema = false)
abstract class StickerDatabase : RoomDatabase() {

    abstract fun stickerDao(): StickerDao

    companion object {
        /**
         * Volatile makes a write by one thread visible to another thread's unlocked read.
         */
        @Volatile
        private var instance: StickerDatabase? = null

        fun getInstance(context: Context): StickerDatabase {
            return instance ?: synchronized(this) {
                // Re-checked under the lock so that two racing threads don't each build a
                // database.
                instance?.let { return it }
                // Seeded from the bundled asset database
                return Room.databaseBuilder(
                    context,
                    StickerDatabase::class.java,
                    "tiezhi2.db"
                ).createFromAsset("tiezhi2.db").fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
