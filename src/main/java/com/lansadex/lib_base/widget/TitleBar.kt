/*
 * Horizontal title bar with a back icon, a centered title and a right-hand text action.
 */
package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** 标题栏：返回键(结束页面)、标题、右侧「保存」 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title = TextView(context).apply { gravity = Gravity.CENTER; textSize = 17f }
    /**
     * These padding values are raw pixels, not dp.
     */
    private val right = TextView(context).apply { text = "保存"; textSize = 15f; setPadding(24, 24, 24, 24) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(ImageView(context).apply {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setPadding(24, 24, 24, 24)
            // finish runs only when the view's context is itself an Activity; with any other
            // context the tap does nothing.
            setOnClickListener { (context as? Activity)?.finish() }
        })
        // A width of zero with weight 1 gives the title all the space the two side views leave.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(right)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setRightTextClick(click: (View) -> Unit) = right.setOnClickListener(click)
}
