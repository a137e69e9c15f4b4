// Stand-in for the aigestudio WheelPicker library (not served): the month wheel (1..12).
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

/** Months 1..12; the current month is selected at first. */
class WheelMonthPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelPicker(context, attrs) {

    init {
        setRange(1, 12)
        value = Calendar.getInstance().get(Calendar.MONTH) + 1
    }

    /** Selects [month] (1..12) and reports it. */
    fun setSelectedMonth(month: Int) = selectValue(month)

    /** The selected month, 1..12. */
    val currentMonth: Int get() = value
}
