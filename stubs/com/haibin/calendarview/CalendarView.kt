// Stand-in for the huanghaibin CalendarView library (not served): a one-week strip (Monday..Sunday) drawn by a WeekView.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Shows one week, Monday to Sunday, starting on today's week with today selected.
 * The drawing class comes from the plain (non-namespaced) layout attribute
 * `weekView="com.example.MyWeekView"` (a [WeekView] subclass with a (Context) constructor); without it nothing is drawn.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Receives the selected day. */
    interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range, unlike the library.
         */
        fun onCalendarOutOfRange(calendar: Calendar)
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    private var listener: OnCalendarSelectListener? = null

    /** The selected day. */
    var selectedCalendar: Calendar = Calendar.today()
        private set

    /** The 7 days shown, Monday first. */
    val currentWeek: List<Calendar>
        get() {
            val monday = selectedCalendar.plusDays(-((selectedCalendar.week + 6) % 7))
            return (0 until 7).map { monday.plusDays(it) }
        }

    private val weekView: WeekView?

    init {
        // Read from a plain weekView attribute here; the library uses app:week_view.
        val className = attrs?.getAttributeValue(null, "weekView")
        weekView = className?.let {
            Class.forName(it).getConstructor(Context::class.java).newInstance(context) as WeekView
        }
        weekView?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    /** Moves to the previous week, selecting the same weekday. */
    fun scrollToPre(smooth: Boolean) = select(selectedCalendar.plusDays(-7), false)

    /** Moves to the next week, selecting the same weekday. */
    fun scrollToNext(smooth: Boolean) = select(selectedCalendar.plusDays(7), false)

    /** Returns to today's week and selects today. */
    fun scrollToCurrent() = select(Calendar.today(), false)

    private fun select(calendar: Calendar, isClick: Boolean) {
        selectedCalendar = calendar
        weekView?.invalidate()
        listener?.onCalendarSelect(calendar, isClick)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var h = (56 * resources.displayMetrics.density).toInt()
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) h = minOf(h, MeasureSpec.getSize(heightMeasureSpec))
            heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /** A tap on a day cell selects that day. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                if (width <= 0) return true
                val index = (event.x * 7 / width).toInt().coerceIn(0, 6)
                select(currentWeek[index], true)
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
