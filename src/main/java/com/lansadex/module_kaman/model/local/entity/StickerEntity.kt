/*
 * Room row for the stickers table, keyed by idx, holding two text columns.
 */
package com.lansadex.module_kaman.model.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stickers")
data class StickerEntity(
    @PrimaryKey
    val idx: Int,
    val img: String,
    val classfy: String
)
