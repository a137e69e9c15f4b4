// Stand-in for SuperTextView's ShapeFrameLayout (com.allen.library, not served): a plain FrameLayout.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
