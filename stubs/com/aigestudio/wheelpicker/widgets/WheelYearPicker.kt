// Stand-in for the aigestudio WheelPicker library (not served): the year wheel.
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

/** Years from 1000 to 3000 until [setYearFrame]; the current year is selected at first. */
class WheelYearPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelPicker(context, attrs) {

    init {
        setRange(1000, 3000)
        value = Calendar.getInstance().get(Calendar.YEAR)
    }

    /** Shows the years [start]..[end]. */
    fun setYearFrame(start: Int, end: Int) = setRange(start, end)

    /** The selected year. */
    val currentYear: Int get() = value
}
