/*
 * Wraps the note DAO so callers add, update, delete and observe notes through one object, with the
 * DAO fetched lazily on first use. Deleting an audio note deletes its recording file before the
 * row.
 */
package com.lansadex.module_beiwanglu.data

import com.lansadex.lib_base.utils.DateTimeUtils
import kotlinx.coroutines.flow.Flow
import java.io.File

object BeiWangLuRepository {
    /**
     * Lazy, so getInstance() runs only when a repository call first needs the DAO.
     */
    private val dao by lazy { BeiWangLuDataBase.getInstance().getDao() }

    suspend fun addRecord(content: String, date: Long, isAudio: Boolean = false, audioPath: String? = null) {
        dao.addRecord(BeiWangLu(content = content, isAudio = isAudio, audioPath = audioPath, date = date))
    }

    suspend fun updateRecord(beiWangLu: BeiWangLu) {
        dao.updateRecord(beiWangLu)
    }

    suspend fun removeRecord(beiWangLu: BeiWangLu) {
        // Audio notes also remove their recording file
        if (beiWangLu.isAudio) {
            beiWangLu.audioPath?.let {
                val file = File(it)
                // The delete result is ignored, so a missing file does not stop the row from being
                // removed.
                file.delete()
            }
        }
        dao.deleteRecord(beiWangLu)
    }

    val allRecords: Flow<List<BeiWangLu>> get() = dao.getAllRecords()

    fun getRecordsByDate(year: Int, month: Int, day: Int): Flow<List<BeiWangLu>> {
        val t = DateTimeUtils.toTimestamp("$year-$month-$day", "yyyy-MM-dd")
        return dao.getRecordsByDateRange(t)
    }
}
