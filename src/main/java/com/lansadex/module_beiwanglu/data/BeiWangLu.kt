package com.lansadex.module_beiwanglu.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BeiWangLu")
data class BeiWangLu(
    val content: String,
    val isAudio: Boolean = false,
    val audioPath: String? = null,
    val date: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
