package com.lansadex.module_beiwanglu

import android.app.Dialog
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.data.BeiWangLuRepository
import kotlinx.coroutines.CoroutineScope

/**
 * @Description: 从数据仓库中移除指定的备忘录记录，并关闭当前对话框。
 *
 * @param lu 要移除的备忘录记录，类型为 [BeiWangLu]。
 * @param dialog 要关闭的对话框对象，类型为 [Dialog]。
 */
internal class DialogHelperShowTextMemoDialogClosure1x1x1(
    private val lu: BeiWangLu,
    private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 移除指定的备忘录记录
        BeiWangLuRepository.removeRecord(lu)
        // 关闭对话框
        dialog.dismiss()
    }
}
