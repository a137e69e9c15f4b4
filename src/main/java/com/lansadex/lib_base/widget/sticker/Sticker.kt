/*
 * Base type for items placed on StickerView: subclasses supply the size and the drawing, and the
 * shared matrix holds the placement.
 */
package com.lansadex.lib_base.widget.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF

/** 贴纸：在自身坐标(0..width, 0..height)内绘制，matrix 把它放到 StickerView 上 */
abstract class Sticker {
    val matrix = Matrix()
    abstract val width: Int
    abstract val height: Int
    abstract fun draw(canvas: Canvas)

    /** 贴纸在 StickerView 上占的矩形 */
    fun bounds() = RectF(0f, 0f, width.toFloat(), height.toFloat()).also { matrix.mapRect(it) }
}
