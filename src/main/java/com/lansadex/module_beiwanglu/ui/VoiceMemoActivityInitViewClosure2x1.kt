package com.lansadex.module_beiwanglu.ui

import com.lansadex.lib_base.listener.OnProgressListener
import com.lansadex.lib_base.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class VoiceMemoActivityInitViewClosure2x1(private val activity: VoiceMemoActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //保存语音输入

        val voicePath = File(activity.getFilesDir(), "/voice/" + System.currentTimeMillis() + ".aac").path

        val path = activity.path

        val listener=object : OnProgressListener {
            override fun onSuccess() {
                super.onSuccess()
                activity.launchIO(VoiceMemoActivityInitViewOnSuccessClosure2x1x1x1(activity, voicePath))
            }

            override fun onFail(throwable: Throwable) {
                super.onFail(throwable)
                activity.stopLoading()
                activity.showToast("保存失败")
            }
        }

        FileUtils.copyFile(path, voicePath, listener)
    }
}
