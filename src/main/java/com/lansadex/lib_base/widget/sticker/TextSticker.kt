/*
 * Draws one string as a sticker through a StaticLayout that is rebuilt from the current text,
 * paint and alignment on every width, height or draw call, so setters show at once. Call
 * resizeText after setText and the size setters, since nothing else shrinks the font.
 */
package com.lansadex.lib_base.widget.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import kotlin.math.ceil

/** 文字贴纸：最宽为屏幕宽，resizeText 在最大、最小字号之间缩小字号直到放得下 */
class TextSticker(private val context: Context) : Sticker() {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = px(24f) }
    private var text = ""
    private var align = Layout.Alignment.ALIGN_NORMAL
    private var minSize = px(8f)
    private var maxSize = paint.textSize
    private val maxWidth get() = context.resources.displayMetrics.widthPixels

    private fun px(sp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    private fun textWidth() = ceil(Layout.getDesiredWidth(text, paint)).toInt()

    /**
     * Width is the one-line text width clamped to 1..screen width, so empty text still gets 1
     * pixel and longer text wraps.
     */
    private fun layout() = StaticLayout.Builder.obtain(text, 0, text.length, paint, textWidth().coerceIn(1, maxWidth))
        .setAlignment(align).build()

    override val width get() = layout().width
    override val height get() = layout().height.coerceAtLeast(1)

    override fun draw(canvas: Canvas) = layout().draw(canvas)

    fun setText(text: String) = apply { this.text = text }
    fun setTextColor(color: Int) = apply { paint.color = color }
    fun setTextAlign(alignment: Layout.Alignment) = apply { align = alignment }
    fun setMinTextSize(sp: Float) = apply { minSize = px(sp) }

    fun setMaxTextSize(sp: Float) = apply {
        maxSize = px(sp)
        paint.textSize = maxSize
    }

    fun resizeText() = apply {
        paint.textSize = maxSize
        // Steps down one pixel at a time. With max 72px and min 24px, it stops at the first size
        // whose width fits the screen, or at 24px, where the text then wraps.
        while (textWidth() > maxWidth && paint.textSize > minSize) paint.textSize = (paint.textSize - 1).coerceAtLeast(minSize)
    }
}
