package com.lansadex.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

/** A screen's title bar: the title (android:text) and a right-hand 保存 action. */
class TitleBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title = TextView(context)
    private val rightText = TextView(context).apply { text = "保存" }

    init {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            title.text = getText(0)
            recycle()
        }
        addView(title, LayoutParams(0, WRAP_CONTENT, 1f))
        addView(rightText)
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    fun setRightTextClick(click: () -> Unit) = rightText.setOnClickListener { click() }
}
