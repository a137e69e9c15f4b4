/*
 * Lazily builds a single process-wide Room database file, BeiWangLu.db, at schema version 2, and
 * exposes its DAO through getDao. getInstance uses double-checked locking on the @Volatile field,
 * so concurrent first calls share one build.
 */
package com.lansadex.module_beiwanglu.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [BeiWangLu::class], version = 2, exportSchema = false)
abstract class BeiWangLuDataBase : RoomDatabase() {
    abstract fun getDao(): BeiWangLuDao

    companion object {
        @Volatile
        private var instance: BeiWangLuDataBase? = null

        fun getInstance(): BeiWangLuDataBase {
            return instance ?: synchronized(this) {
                // Checks again inside the lock so a thread that waited does not build a second
                // database.
                instance?.let { return it }
                // Throws if BaseApplication.application is still null on the first call.
                val database = Room.databaseBuilder(
                    BaseApplication.application!!,
                    BeiWangLuDataBase::class.java,
                    "BeiWangLu.db"
                ).build()
                instance = database
                database
            }
        }
    }
}
