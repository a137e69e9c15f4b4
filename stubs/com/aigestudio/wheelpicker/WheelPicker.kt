// Stand-in for the aigestudio WheelPicker library (not served): a wheel of Int values built on NumberPicker.
package com.aigestudio.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.NumberPicker

/** A scrolling wheel of the Int values [getMinValue]..[getMaxValue]; reports each selection to its listener. */
open class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    /** Told the selected value (data, an Int) and its position from the first value. */
    fun interface OnItemSelectedListener {
        fun onItemSelected(picker: WheelPicker, data: Any, position: Int)
    }

    private var itemSelectedListener: OnItemSelectedListener? = null

    init {
        wrapSelectorWheel = false
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        setOnValueChangedListener { _, _, _ -> notifySelected() }
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    /** Position of the selected value, counted from the first one. */
    val currentItemPosition: Int get() = value - minValue

    /** Selects the value at [position] and reports it. */
    fun setSelectedItemPosition(position: Int, animated: Boolean) = selectValue(minValue + position)

    /** Selects [v] (kept within the range) and reports it. */
    protected fun selectValue(v: Int) {
        value = v.coerceIn(minValue, maxValue)
        notifySelected()
    }

    /** Sets the range of values, keeping min <= max at each step. */
    protected fun setRange(min: Int, max: Int) {
        if (min > maxValue) {
            maxValue = max
            minValue = min
        } else {
            minValue = min
            maxValue = max
        }
    }

    private fun notifySelected() {
        itemSelectedListener?.onItemSelected(this, value, currentItemPosition)
    }
}
