// Stand-in for the aigestudio WheelPicker library (not served): the day wheel, whose range follows year and month.
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar
import java.util.GregorianCalendar

/** Days 1..(length of [month] in [year]); today's month and day at first. */
class WheelDayPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelPicker(context, attrs) {

    private val today = Calendar.getInstance()

    /** The year whose month is shown; setting it updates the number of days. */
    var year: Int = today.get(Calendar.YEAR)
        set(v) {
            field = v
            updateDays()
        }

    /** The month shown, 1..12; setting it updates the number of days. */
    var month: Int = today.get(Calendar.MONTH) + 1
        set(v) {
            field = v
            updateDays()
        }

    init {
        updateDays()
        value = today.get(Calendar.DAY_OF_MONTH)
    }

    /** Sets year and month at once. */
    fun setYearAndMonth(year: Int, month: Int) {
        this.year = year
        this.month = month
    }

    /** Selects [day] (kept within the month) and reports it. */
    fun setSelectedDay(day: Int) = selectValue(day)

    /** The selected day, never past the month's last day. */
    val currentDay: Int get() = value.coerceIn(1, daysInMonth())

    private fun daysInMonth() = GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)

    private fun updateDays() = setRange(1, daysInMonth())
}
