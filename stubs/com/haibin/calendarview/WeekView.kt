// Stand-in for the huanghaibin CalendarView library (not served): the view that draws the 7 days of a week strip.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.view.View

/**
 * Draws the week its parent [CalendarView] shows, one cell per day, through the hooks a subclass overrides.
 * Subclasses need a (Context) constructor: CalendarView makes them by reflection.
 */
abstract class WeekView(context: Context) : View(context) {
    /** Width of one day cell. */
    protected var mItemWidth: Int = 0

    /** Height of one day cell. */
    protected var mItemHeight: Int = 0

    /** Called before each draw, after the cell size is known. */
    protected abstract fun onPreviewHook()

    /** Draws the selected day's background; the result tells whether a scheme should be drawn over it. */
    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean

    /** Draws a day's texts. */
    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean)

    /** Draws a day's scheme mark (never called: this strip has no schemes). */
    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int)

    override fun onDraw(canvas: Canvas) {
        val calendarView = parent as? CalendarView ?: return
        mItemWidth = width / 7
        mItemHeight = height
        onPreviewHook()
        val selected = calendarView.selectedCalendar
        calendarView.currentWeek.forEachIndexed { i, day ->
            val x = i * mItemWidth
            val isSelected = day == selected
            if (isSelected) onDrawSelected(canvas, day, x, false)
            onDrawText(canvas, day, x, false, isSelected)
        }
    }
}
