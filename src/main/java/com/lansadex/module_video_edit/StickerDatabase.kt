/*
 * Provides one shared Room database of StickerEntity rows, built lazily on first request from a
 * packaged asset and read through stickerDao.
 */
package com.lansadex.module_video_edit

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [StickerEntity::class], version = 1)
abstract class StickerDatabase : RoomDatabase() {
    abstract fun stickerDao(): StickerDao

    companion object {
        @Volatile
        private var instance: StickerDatabase? = null

        fun getInstance(): StickerDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                instance ?: Room.databaseBuilder<StickerDatabase>(
                    BaseApplication.application!!,
                    StickerDatabase::class.java,
                    "sticker.db"
                )
                    .createFromAsset("sticker.db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
