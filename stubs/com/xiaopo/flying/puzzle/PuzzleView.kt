// Stand-in for the puzzle library's PuzzleView (com.xiaopo.flying.puzzle, no puzzle library is served): draws the
// pictures centre-cropped into the layout's areas; a tap selects a piece (outlined) until clearHandling().
package com.xiaopo.flying.puzzle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

class PuzzleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val pieces = mutableListOf<Bitmap>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val line = Paint().apply { style = Paint.Style.STROKE }
    private var selected = -1
    private var lineSize = 1f
    private var padding = 0f
    private var radian = 0f
    var isTouchEnable = false
    var lineColor = Color.WHITE
    var selectedLineColor = Color.BLUE
    var handleBarColor = Color.BLUE
    var isNeedDrawOuterLine = false
    var isNeedDrawLine = false

    /** Setting a layout takes the pieces off. */
    var puzzleLayout = PuzzleLayout(listOf(RectF(0f, 0f, 1f, 1f)))
        set(value) {
            field = value
            clearPieces()
        }

    fun setLineSize(size: Int) { lineSize = size.toFloat() }

    /** The library animates swapping two pieces; pieces are not swapped here, so there is nothing to animate. */
    @Suppress("UNUSED_PARAMETER")
    fun setAnimateDuration(millis: Int) {}

    fun setPiecePadding(padding: Float) { this.padding = padding }

    fun setPieceRadian(radian: Float) { this.radian = radian }

    /** Fills the free areas in order; pictures beyond the area count are left out. */
    fun addPieces(bitmaps: List<Bitmap>) {
        pieces += bitmaps.take(puzzleLayout.areaCount - pieces.size)
        invalidate()
    }

    fun clearPieces() {
        pieces.clear()
        clearHandling()
    }

    fun clearHandling() {
        selected = -1
        invalidate()
    }

    private fun area(i: Int) = RectF(puzzleLayout.areas[i]).apply {
        set(left * width + padding, top * height + padding, right * width - padding, bottom * height - padding)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until puzzleLayout.areaCount) {
            val r = area(i)
            canvas.save()
            canvas.clipPath(Path().apply { addRoundRect(r, radian, radian, Path.Direction.CW) })
            val b = pieces.getOrNull(i)
            if (b == null) canvas.drawColor(Color.LTGRAY)
            else {
                val s = min(b.width / r.width(), b.height / r.height())
                val w = (r.width() * s).toInt()
                val h = (r.height() * s).toInt()
                val src = Rect((b.width - w) / 2, (b.height - h) / 2, (b.width + w) / 2, (b.height + h) / 2)
                canvas.drawBitmap(b, src, r, paint)
            }
            canvas.restore()
            line.strokeWidth = lineSize
            line.color = if (i == selected) selectedLineColor else lineColor
            if (isNeedDrawLine || i == selected) canvas.drawRect(r, line)
            if (i == selected) {
                line.color = handleBarColor
                canvas.drawLine(r.centerX() - 20, r.bottom, r.centerX() + 20, r.bottom, line)
            }
        }
        line.color = lineColor
        if (isNeedDrawOuterLine) canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), line)
    }

    /**
     * Only a finished tap is acted on here: lifting the finger selects the piece under it, or
     * clears the selection outside every area. The library's PuzzleView also lets pieces be
     * dragged, zoomed and swapped and lines be moved, and none of that happens in this stub.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchEnable) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            selected = (0 until puzzleLayout.areaCount).firstOrNull { area(it).contains(event.x, event.y) } ?: -1
            invalidate()
        }
        return true
    }
}
