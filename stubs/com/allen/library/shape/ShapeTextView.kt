// Stand-in for SuperTextView's ShapeTextView (com.allen.library, not served): a plain text view; the app sets no shape attributes from code.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
