/*
 * Draws a line of the given colour and thickness below each list row except the last, reserving
 * that space as a bottom offset.
 */
package com.lansadex.module_beiwanglu

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/** 列表条目之间的分割线 */
class DividerItemDecoration(color: Int, private val size: Float) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The offset rounds the thickness up, so 1.5 px reserves 2 px; the last adapter position
        // gets no offset.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = ceil(size).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + size, paint)
        }
    }
}
