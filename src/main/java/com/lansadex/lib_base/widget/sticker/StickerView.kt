/*
 * Draws stickers in insertion order, each through its own matrix, and outlines the selected one. A
 * touch down selects the topmost sticker under the finger, and later moves translate it by the
 * finger's travel.
 */
package com.lansadex.lib_base.widget.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

/** 贴纸层：新贴纸居中放入并选中，可拖动；locked 时不响应触摸，constrained 时不能拖出视图 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val stickers = mutableListOf<Sticker>()
    private var selected: Sticker? = null
    private var locked = false
    private var constrained = false
    private var lastX = 0f
    private var lastY = 0f
    private val border = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 3f }

    fun addSticker(sticker: Sticker) {
        // The sticker is shrunk to fit half the view in each direction and is never enlarged. In a
        // 1000 by 800 view, an 800 by 200 sticker gets scale 0.625 and lands at 250, 337.5. Before
        // layout, width is 0 and the scale stays 1.
        val scale = if (width > 0 && height > 0) min(1f, min(width / 2f / sticker.width, height / 2f / sticker.height)) else 1f
        sticker.matrix.setScale(scale, scale)
        sticker.matrix.postTranslate((width - sticker.width * scale) / 2, (height - sticker.height * scale) / 2)
        stickers += sticker
        selected = sticker
        invalidate()
    }

    fun removeAllStickers() {
        stickers.clear()
        clearSelect()
    }

    fun clearSelect() {
        selected = null
        invalidate()
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    override fun onDraw(canvas: Canvas) {
        for (s in stickers) {
            canvas.save()
            canvas.concat(s.matrix)
            s.draw(canvas)
            canvas.restore()
        }
        selected?.let { canvas.drawRect(it.bounds(), border) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touches reach the views underneath.
        if (locked) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selected = stickers.lastOrNull { it.bounds().contains(event.x, event.y) }
                invalidate()
                // Returning false on down ends the gesture for this view, so no move events follow
                // when no sticker was hit.
                if (selected == null) return false
            }
            MotionEvent.ACTION_MOVE -> selected?.let {
                var dx = event.x - lastX
                var dy = event.y - lastY
                if (constrained) {
                    val b = it.bounds()
                    // The range keeps the bounds inside the view: with left 10 and right 900 in a
                    // view 1000 wide, dx is clamped to -10..100.
                    dx = dx.coerceIn(min(0f, -b.left), maxOf(0f, width - b.right))
                    dy = dy.coerceIn(min(0f, -b.top), maxOf(0f, height - b.bottom))
                }
                it.matrix.postTranslate(dx, dy)
                invalidate()
            }
        }
        // Recorded on every event, so the first move is measured from the down point.
        lastX = event.x
        lastY = event.y
        return true
    }
}
