/*
 * Draws each day cell of a one-row week calendar as a rounded tile with a short weekday name above
 * the day number. Each tile is styled by whether the day is selected, today, or neither. The init
 * block sets up the paints once, and onDrawText chooses among them for each cell. onDrawSelected
 * and onDrawScheme draw nothing, so all visible output comes from onDrawText.
 */
package com.lansadex.module_beiwanglu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import com.lansadex.lib_base.recycler.dp
import com.lansadex.lib_base.recycler.sp
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class MyWeekView(context: Context) : WeekView(context) {
    override fun onPreviewHook() {

    }

    private val cTodayTextPaint = Paint()
    private val cTodayTextPaint2 = Paint()
    private val cTodayDotPaint = Paint()

    private val cSelTextPaint = Paint()
    private val cSelTextPaint2 = Paint()
    private val cSelSolidPaint = Paint()
    private val cSelStrokePaint = Paint()
    private val cSelTodayDotPaint = Paint()
    private val cSelHasDataDotPaint = Paint()

    private val cNorTextPaint = Paint()
    private val cNorTextPaint2 = Paint()
    private val cNorBgPaint = Paint()

    private val cOtherTextPaint = Paint()
    private val cOtherBgPaint = Paint()

    private val cHasDataPaint = Paint()

    /**
     * Tiles are inset by dp6 horizontally and dp2 vertically inside each cell, and dp5 is their
     * corner radius.
     */
    private val dp2 = 2f.dp
    private val dp5 = 5f.dp
    private val dp6 = 6f.dp

    private val sp13 = 13f.sp
    private val sp10 = 10f.sp

    private val gradientPaint: Paint = Paint()

    /**
     * Stays null until the first onDrawText call creates it and installs it as gradientPaint's
     * shader.
     */
    private var gradient: LinearGradient? = null

    init {

        gradientPaint.setAntiAlias(true)


        cTodayTextPaint.isAntiAlias = true
        cTodayTextPaint.textSize = sp13

        cTodayTextPaint.isFakeBoldText = true
        cTodayTextPaint.color = Color.parseColor("#2E6FFF")

        cTodayTextPaint2.isAntiAlias = true
        cTodayTextPaint2.textSize = sp10

        cTodayTextPaint2.isFakeBoldText = false
        cTodayTextPaint2.color = Color.parseColor("#2E6FFF")

        cSelTextPaint.isAntiAlias = true
        cSelTextPaint.isFakeBoldText = true
        cSelTextPaint.textSize = sp13

        cSelTextPaint.color = Color.parseColor("#ffffff")

        cSelTextPaint2.isAntiAlias = true
        cSelTextPaint2.isFakeBoldText = false
        cSelTextPaint2.textSize = sp10

        cSelTextPaint2.color = Color.parseColor("#ffffff")

        cNorTextPaint.isAntiAlias = true
        cNorTextPaint.isFakeBoldText = true
        cNorTextPaint.textSize = sp13

        cNorTextPaint.color = Color.parseColor("#333333")

        cNorTextPaint2.isAntiAlias = true
        cNorTextPaint2.isFakeBoldText = false
        cNorTextPaint2.textSize = sp10

        cNorTextPaint2.color = Color.parseColor("#333333")

        cOtherTextPaint.isAntiAlias = true
        cOtherTextPaint.isFakeBoldText = true
        cOtherTextPaint.textSize = sp13

        cOtherTextPaint.color = Color.parseColor("#999999")

        cSelStrokePaint.isAntiAlias = true
        cSelStrokePaint.style = Paint.Style.STROKE
        cSelStrokePaint.strokeWidth = 1f.dp

        cSelStrokePaint.color = Color.parseColor("#ffffff")

        cSelSolidPaint.isAntiAlias = true
        cSelSolidPaint.color = Color.parseColor("#FF965E")

        cNorBgPaint.isAntiAlias = true
        cNorBgPaint.color = Color.parseColor("#F6F6F6")

        cOtherBgPaint.isAntiAlias = true
        cOtherBgPaint.color = Color.parseColor("#FFF6CA")

        cSelTodayDotPaint.isAntiAlias = true
        cSelTodayDotPaint.color = Color.parseColor("#ffffff")

        cTodayDotPaint.isAntiAlias = true
        cTodayDotPaint.color = Color.parseColor("#ffffff")

        cSelHasDataDotPaint.isAntiAlias = true
        cSelHasDataDotPaint.color = Color.parseColor("#eed3c5")

        cHasDataPaint.isAntiAlias = true
        cHasDataPaint.color = Color.parseColor("#66FF5900")
    }

    /**
     * Returns true without drawing anything; the selected look is painted in onDrawText when
     * isSelected is set.
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        return true
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx: Float = x + dp6
        // y is the View's own y property, because this method receives no row offset.
        val cy: Float = y + dp2
        val cxEnd: Float = cx + mItemWidth - dp6 * 2
        val cyEnd: Float = cy + mItemHeight - dp2 * 2

        val day = calendar.day.toString()

        val week = converterWeekName(calendar.week)

        val rect = Rect()

        // Both texts are measured with the normal paints even when they are drawn with the
        // selected or today paints. The layout holds only because each pair shares the same text
        // size and bold setting.
        cNorTextPaint.getTextBounds(day, 0, day.length, rect)
        val dayTextWidth = rect.width()
        val dayTextHeight = rect.height()

        cNorTextPaint2.getTextBounds(week, 0, week.length, rect)
        val weekTextWidth = rect.width()
        val weekTextHeight = rect.height()

        // Uses integer arithmetic: with mItemWidth = 100 and a day width of 20, dayTextX = x + 40.
        // The spare height is split into three equal gaps: for mItemHeight = 60, day height 12 and
        // week height 9, dayTextY = 39 / 3 = 13, giving baselines 22 and 47.
        val dayTextX = x + (mItemWidth - dayTextWidth) / 2
        val dayTextY = (mItemHeight - dayTextHeight - weekTextHeight) / 3
        val weekTextX = x + (mItemWidth - weekTextWidth) / 2
        val weekBaseLine = weekTextHeight + dayTextY
        val dayBaseLine = weekTextHeight + (2 * dayTextY) + dayTextHeight
        // The vertical gradient spans cy to cyEnd of the first cell drawn and is never rebuilt. It
        // fits later cells only while y and mItemHeight stay the same.
        if (gradient == null) {
            gradient = LinearGradient(cx, cy, cx, cyEnd, Color.parseColor("#2E6FFF"), Color.parseColor("#6EAAFF"), Shader.TileMode.CLAMP)
            gradientPaint.setShader(gradient)
        }

        // A selected current day gets the gradient tile and white text rather than the today
        // colours.
        if (isSelected) {
            canvas.drawRoundRect(cx, cy, cxEnd, cyEnd, dp5, dp5, gradientPaint)
            canvas.drawText(week, weekTextX.toFloat(), weekBaseLine.toFloat(), cSelTextPaint2)
            canvas.drawText(day, dayTextX.toFloat(), dayBaseLine.toFloat(), cSelTextPaint)
        } else if (calendar.isCurrentDay) {
            canvas.drawRoundRect(cx, cy, cxEnd, cyEnd, dp5, dp5, cNorBgPaint)
            canvas.drawText(week, weekTextX.toFloat(), weekBaseLine.toFloat(), cTodayTextPaint2)
            canvas.drawText(day, dayTextX.toFloat(), dayBaseLine.toFloat(), cTodayTextPaint)
        } else {
            canvas.drawRoundRect(cx, cy, cxEnd, cyEnd, dp5, dp5, cNorBgPaint)
            canvas.drawText(week, weekTextX.toFloat(), weekBaseLine.toFloat(), cNorTextPaint2)
            canvas.drawText(day, dayTextX.toFloat(), dayBaseLine.toFloat(), cNorTextPaint)
        }
    }

    /**
     * Any value outside 1 to 6, including 0, yields Sun.
     */
    private fun converterWeekName(week: Int): String {
        when (week) {
            1 -> return "Mon"
            2 -> return "Tue"
            3 -> return "Wed"
            4 -> return "Thu"
            5 -> return "Fri"
            6 -> return "Sat"
            else -> return "Sun"
        }
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
    }

    /**
     * Draws a dp6 square whose corner radius is at least half its side, so it renders as a dot
     * centred horizontally in the cell.
     */
    private fun drawDot(
        x: Int,
        centerY: Float,
        textBounds: Rect,
        bottom: Float,
        paint: Paint,
        canvas: Canvas
    ) {
        val cx = x + (mItemWidth - dp6) / 2f
        // The dot's top sits dp6 above the midpoint between the text's lower edge and bottom:
        // centerY 30, bound height 12 and bottom 50 give 43 - dp6.
        val cy = (centerY + textBounds.height() / 2 + bottom) / 2f - dp6
        canvas.drawRoundRect(cx, cy, cx + dp6, cy + dp6, dp6, dp6, paint)
    }
}
