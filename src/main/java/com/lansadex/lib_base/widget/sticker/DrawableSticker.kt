/*
 * Sticker that draws a Drawable at its intrinsic size; a drawable reporting -1 for a side is
 * treated as at least 1 by 1.
 */
package com.lansadex.lib_base.widget.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class DrawableSticker(private val drawable: Drawable) : Sticker() {
    override val width get() = drawable.intrinsicWidth.coerceAtLeast(1)
    override val height get() = drawable.intrinsicHeight.coerceAtLeast(1)

    override fun draw(canvas: Canvas) {
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }
}
