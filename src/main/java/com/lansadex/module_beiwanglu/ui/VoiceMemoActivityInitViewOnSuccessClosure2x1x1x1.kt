package com.lansadex.module_beiwanglu.ui

import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.data.BeiWangLuRepository
import kotlinx.coroutines.CoroutineScope

//保存记录后回到主线程关闭页面
internal class VoiceMemoActivityInitViewOnSuccessClosure2x1x1x1(
    private val activity: VoiceMemoActivity,
    private val outputPath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BeiWangLuRepository.addRecord(
            activity.binding.etContent.text.toString(),
            DateTimeUtils.toTimestamp(activity.binding.tvDate.text.toString(), "yyyy年MM月dd日"),
            true,
            outputPath
        )
        activity.withMain {
            activity.stopLoading()
            activity.finish()
        }
    }
}
