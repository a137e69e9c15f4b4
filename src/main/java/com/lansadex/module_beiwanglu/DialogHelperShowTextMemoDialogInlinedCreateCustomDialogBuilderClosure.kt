package com.lansadex.module_beiwanglu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.lib_dialog.dialog.builder.custom.CustomDialogBuilder
import com.lansadex.module_beiwanglu.databinding.DialogBeiwangluTextBinding

/**
 * @Description: 创建一个用于文本备忘录的创建绑定监听器。
 * 实现 [CustomDialogBuilder.CreateBindingListener] 接口的创建监听器。
 *
 *
 * 泛型参数：
 * @param VB 绑定对象的类型，必须是 ViewBinding 的子类。
 *
 *
 * 参数：
 * @param dialogBuilder 对话框构建器，用于获取上下文等信息。
 */
class DialogHelperShowTextMemoDialogInlinedCreateCustomDialogBuilderClosure<VB : ViewBinding>(
    private val dialogBuilder: DialogBuilder
) : CustomDialogBuilder.CreateBindingListener {
    /**
     * 创建一个绑定对象。
     *
     * @param parent 父容器，用于填充视图。
     * @return 返回生成的 ViewBinding 实例，类型为 VB。
     * @throws NullPointerException 如果 inflate 返回 null，则抛出空指针异常。
     */
    override fun create(parent: ViewGroup): VB {
        return DialogBeiwangluTextBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(
                null,
                LayoutInflater.from(dialogBuilder.context),
                parent,
                false
            ) as DialogBeiwangluTextBinding as VB
    }
}
