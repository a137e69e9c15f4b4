package com.lansadex.module_beiwanglu.ui

import android.util.Log
import com.lansadex.lib_base.utils.MediaRecorderManager

internal class VoiceMemoActivityInitViewClosure5x1(private val activity: VoiceMemoActivity) : () -> Unit {
    override fun invoke() {
        if (activity.mediaRecorderManager.currentState == MediaRecorderManager.RecordingState.NOT_READY) {
            activity.binding.etContent.text.clear()

            activity.mediaRecorderManager.reset()
            activity.mediaRecorderManager.setup(activity.path)
            activity.mediaRecorderManager.start()
            Log.d("voice", "录音重置")
            activity.recognizeMicrophone()
        } else {
            if (activity.mediaRecorderManager.isPause) {
                Log.d("voice", "录音继续")
                activity.mediaRecorderManager.resume()
                activity.recognizeResume()
            } else {
                Log.d("voice", "录音开始")
                activity.mediaRecorderManager.setup(activity.path)
                activity.mediaRecorderManager.start()
                activity.recognizeMicrophone()

                activity.showToast("识别语音需要时间,请在说话结束后稍作等待")
            }
        }
    }
}
