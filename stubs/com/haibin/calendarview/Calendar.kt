// Stand-in for the huanghaibin CalendarView library (not served): one day shown by CalendarView.
package com.haibin.calendarview

import java.util.GregorianCalendar

/** A date; [month] is 1-based, [week] is the day of week (0 = Sunday .. 6 = Saturday). */
data class Calendar(val year: Int, val month: Int, val day: Int) {

    private fun toJava(): java.util.Calendar = GregorianCalendar(year, month - 1, day)

    /** Day of week, 0 = Sunday .. 6 = Saturday. */
    val week: Int get() = toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1

    /** Local midnight of this day. */
    val timeInMillis: Long get() = toJava().timeInMillis

    /** True only when this is today's date. */
    val isCurrentDay: Boolean get() = this == today()

    /** The date [days] days later (earlier when negative). */
    fun plusDays(days: Int): Calendar = of(toJava().apply { add(java.util.Calendar.DAY_OF_MONTH, days) })

    companion object {
        /** Today's date. */
        @JvmStatic
        fun today(): Calendar = of(java.util.Calendar.getInstance())

        private fun of(c: java.util.Calendar) = Calendar(
            c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)
        )
    }
}
