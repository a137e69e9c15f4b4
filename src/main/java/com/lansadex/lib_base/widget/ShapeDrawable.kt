/*
 * GradientDrawable filled with one solid color, used as a plain background.
 */
package com.lansadex.lib_base.widget

import android.graphics.drawable.GradientDrawable

/** 纯色背景 */
class ShapeDrawable(color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }
}
