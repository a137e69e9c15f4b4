// Stand-in for ShapeImageView of the forward androids library (cn.forward.androids, not served): a plain image view.
package cn.forward.androids.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
