/*
 * Room row of the materials table, keyed by idx; classfy is the category StickerDao filters on.
 */
package com.lansadex.module_video_edit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "materials")
data class StickerEntity(
    @PrimaryKey
    @ColumnInfo(name = "idx")
    val idx: Int,
    @ColumnInfo(name = "img")
    val img: String,
    @ColumnInfo(name = "classfy")
    val classfy: String
)
