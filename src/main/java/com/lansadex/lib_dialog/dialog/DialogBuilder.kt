/*
 * Holds the shared window settings that CustomDialogBuilder reads when it builds a dialog: a
 * horizontal margin in pixels taken off each side of the screen width, whether the window matches
 * parent height, and an optional background.
 */
package com.lansadex.lib_dialog.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_dialog.dialog.builder.custom.CustomDialogBuilder

/** 弹窗的通用设置：左右边距、是否占满高度、背景 */
class DialogBuilder(val context: Context) {
    var marginHorizontal = 0
        private set
    var fullScreenHeight = false
        private set
    var background: Drawable? = null
        private set

    fun setMarginHorizontal(margin: Int) = apply { marginHorizontal = margin }

    fun setFullScreenHeight(full: Boolean) = apply { fullScreenHeight = full }

    fun setBackground(drawable: Drawable) = apply { background = drawable }

    /** 以 VB 的布局为内容的弹窗 */
    inline fun <reified VB : ViewBinding> createCustomDialogBuilder() =
        CustomDialogBuilder<VB>(this, object : CustomDialogBuilder.CreateBindingListener {
            // Called by createDialog with its FrameLayout container as parent.
            override fun create(parent: ViewGroup) = AdapterUtils.getBinding<VB>(parent)
        })
}
