/*
 * Builds a title-less Dialog whose content is a FrameLayout holding the binding made by the
 * listener, sizes the window from the DialogBuilder settings, then runs the onBind2 block with the
 * binding and dialog. Each createDialog or show call makes a new dialog and binding.
 */
package com.lansadex.lib_dialog.dialog.builder.custom

import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_dialog.dialog.DialogBuilder

/** 自定义内容的弹窗：[CreateBindingListener] 生成内容，[onBind2] 绑定数据和事件 */
class CustomDialogBuilder<VB : ViewBinding>(
    private val builder: DialogBuilder,
    private val listener: CreateBindingListener
) {
    interface CreateBindingListener {
        fun create(parent: ViewGroup): ViewBinding
    }

    private var onBind: ((VB, Dialog) -> Unit)? = null

    fun onBind2(block: (VB, Dialog) -> Unit) = apply { onBind = block }

    @Suppress("UNCHECKED_CAST")
    fun createDialog(): Dialog {
        val dialog = Dialog(builder.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val container = FrameLayout(builder.context)
        // The cast is unchecked at runtime, so the listener must return a VB.
        val binding = listener.create(container) as VB
        container.addView(binding.root)
        dialog.setContentView(container)
        dialog.window?.run {
            builder.background?.let { setBackgroundDrawable(it) }
            val height = if (builder.fullScreenHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            // Width is the screen width minus both margins, e.g. 1080 - 2 * 40 = 1000 pixels.
            setLayout(context.resources.displayMetrics.widthPixels - 2 * builder.marginHorizontal, height)
        }
        onBind?.invoke(binding, dialog)
        return dialog
    }

    fun show(): Dialog = createDialog().apply { show() }
}
