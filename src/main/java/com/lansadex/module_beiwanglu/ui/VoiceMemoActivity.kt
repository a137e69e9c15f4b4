/*
 * Records a voice memo to a cache file while speech recognition runs on the microphone at the same
 * time, and appends each recognized sentence to the editable content field. The play, pause and
 * stop buttons drive the recorder and the recognizer together, so the two stay in step. The
 * recorder's state callback enables only the buttons that fit the current state. Saving copies the
 * cached audio into files/voice, stores the text, chosen date and audio path through
 * BeiWangLuRepository, then closes the screen. The model is unpacked asynchronously in initView,
 * and everything is released in onDestroy.
 */
package com.lansadex.module_beiwanglu.ui

import android.Manifest
import android.util.Log
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.listener.OnProgressListener
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.MediaRecorderManager
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_beiwanglu.DialogHelper
import com.lansadex.module_beiwanglu.data.BeiWangLuRepository
import com.lansadex.module_beiwanglu.databinding.ActivityBeiwangluVoiceBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.vosk.LibVosk
import org.vosk.LogLevel
import org.vosk.Model
import org.vosk.Recognizer
import org.vosk.android.RecognitionListener
import org.vosk.android.SpeechService
import org.vosk.android.StorageService

/**
 * 语音备忘录
 *
 * 提供语音录制和语音识别功能
 *
 */
class VoiceMemoActivity : BaseActivity<BaseViewModel, ActivityBeiwangluVoiceBinding>(
    ActivityBeiwangluVoiceBinding::inflate
), RecognitionListener {

    companion object {
        private const val TAG = "voice"
    }

    /**
     * Assigned in initView, so onDestroy relies on initView having run.
     */
    private lateinit var mediaRecorderManager: MediaRecorderManager
    /**
     * Stays null until the asynchronous unpack in initModel succeeds, and stays null for good if
     * the unpack fails.
     */
    private var speechModel: Model? = null
    /**
     * Non-null only while a recognition session exists. Pausing keeps the instance so it can
     * resume; stopping discards it.
     */
    private var speechService: SpeechService? = null
    /**
     * This one cache file is shared by the recorder, the save copy and the delete in onDestroy. It
     * is lazy because cacheDir needs the activity's context, which is only ready once the activity
     * is attached.
     */
    internal val path: String by lazy { File(cacheDir, "录音.aac").path }

    override fun initView() {
        LibVosk.setLogLevel(LogLevel.INFO)
        initModel()
        //日期部分
        binding.tvDate.text = DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy年MM月dd日")
        binding.tvDate.setOnClickListener {
            // Replaces the label with the picked date. Saving later parses this label back with
            // the same "yyyy年MM月dd日" pattern, so both must keep matching formats.
            DialogHelper.showDatePicker(this) { binding.tvDate.text = it }
        }
        //保存部分
        binding.tvSave.setOnClickListener {
            showLoading("正在保存...")
            launchIO {
                //保存语音输入
                val voicePath = File(filesDir, "/voice/" + System.currentTimeMillis() + ".aac").path
                val listener = object : OnProgressListener {
                    override fun onSuccess() {
                        super.onSuccess()
                        //保存记录后回到主线程关闭页面
                        launchIO {
                            BeiWangLuRepository.addRecord(
                                binding.etContent.text.toString(),
                                DateTimeUtils.toTimestamp(binding.tvDate.text.toString(), "yyyy年MM月dd日"),
                                true,
                                voicePath
                            )
                            withMain {
                                stopLoading()
                                finish()
                            }
                        }
                    }

                    override fun onFail(throwable: Throwable) {
                        super.onFail(throwable)
                        stopLoading()
                        showToast("保存失败")
                    }
                }
                // Copies from path, so it only has audio to copy if a recording was made in this
                // session.
                FileUtils.copyFile(path, voicePath, listener)
            }
        }
        //录音部分
        mediaRecorderManager = MediaRecorderManager()
        mediaRecorderManager.setRecordingTimeCallback { binding.tvDuration.text = DateTimeUtils.toTime(it) }
        mediaRecorderManager.setRecordingStateCallback {
            // Play doubles as resume, so it is enabled whenever the recorder is not recording.
            // Stop and pause are enabled only during recording.
            binding.tvPlay.isEnabled = it != MediaRecorderManager.RecordingState.RECORDING
            binding.tvStop.isEnabled = it == MediaRecorderManager.RecordingState.RECORDING
            binding.tvPause.isEnabled = it == MediaRecorderManager.RecordingState.RECORDING
        }
        binding.tvPlay.setOnClickListener {
            PermissionBuilder(Manifest.permission.RECORD_AUDIO)
                .onGranted {
                    // A fresh session clears the previous transcript, because onResult only ever
                    // appends to it.
                    if (mediaRecorderManager.currentState == MediaRecorderManager.RecordingState.NOT_READY) {
                        binding.etContent.text.clear()

                        mediaRecorderManager.reset()
                        mediaRecorderManager.setup(path)
                        mediaRecorderManager.start()
                        Log.d(TAG, "录音重置")
                        recognizeMicrophone()
                    } else {
                        // On resume the existing recognizer instance listens again, so text keeps
                        // accumulating into the same field.
                        if (mediaRecorderManager.isPause) {
                            Log.d(TAG, "录音继续")
                            mediaRecorderManager.resume()
                            recognizeResume()
                        } else {
                            Log.d(TAG, "录音开始")
                            mediaRecorderManager.setup(path)
                            mediaRecorderManager.start()
                            recognizeMicrophone()

                            showToast("识别语音需要时间,请在说话结束后稍作等待")
                        }
                    }
                }
                .build(this)
        }
        binding.tvStop.setOnClickListener {
            mediaRecorderManager.stop()
            // Sets speechService to null, so the next press of play builds a new recognizer.
            recognizeStop()
            Log.d(TAG, "录音停止")
            showToast("识别结束,您可手动调整识别结果")
        }
        binding.tvPause.setOnClickListener {
            mediaRecorderManager.pause()
            // Stops listening but keeps the service instance that recognizeResume reuses.
            recognizePause()
            Log.d(TAG, "录音暂停")
        }
        initInformationFlowAd(binding.ad)
    }

    private fun initModel() {
        // Unpacks the named asset into a "model" directory off the main thread. The success
        // callback stores the model for later recognizers.
        StorageService.unpack(this, "vosk-model-small-cn-0.22", "model",
            { model -> speechModel = model },
            { e ->
                showToast("语音识别引擎初始化失败")
                Log.e(TAG, "initModel: Failed to unpack the model", e)
            })
    }

    private fun recognizeMicrophone(sampleRate: Float = 44100.0F) {
        if (speechService != null) {
            speechService?.stop()
            speechService?.shutdown()
            speechService = null
        } else {
            runCatching {
                // If the model is not loaded yet, error() throws here. runCatching logs it, and
                // recording carries on without recognition.
                val recognizer = Recognizer(speechModel ?: error("speech model not loaded"), sampleRate)
                speechService = SpeechService(recognizer, sampleRate)
                // This activity is the RecognitionListener, so results arrive in the callbacks
                // below.
                speechService?.startListening(this)
                Log.d(TAG, "识别开始")
            }.onFailure { Log.e(TAG, "recognizeMicrophone: ", it) }
        }
    }

    private fun recognizePause() {
        speechService?.stop()
        Log.d(TAG, "识别暂停")
    }

    private fun recognizeResume() {
        speechService?.startListening(this)
        Log.d(TAG, "识别继续")
    }

    private fun recognizeStop() {
        speechService?.stop()
        speechService?.shutdown()
        speechService = null
        Log.d(TAG, "识别停止")
    }

    /**
     * Mirrors the JSON the recognizer emits: final hypotheses fill text, interim ones fill
     * partial. A field missing from the JSON stays null, which is why both are nullable.
     */
    data class Speech(val text: String?, val partial: String?)

    override fun onPartialResult(hypothesis: String) {
        val data = Gson().fromJson<Speech>(hypothesis, object : TypeToken<Speech>() {}.type).partial
        if (data.isNullOrBlank()) return
        Log.d(TAG, "onPartialResult: $data")
    }

    override fun onResult(hypothesis: String) {
        val data = Gson().fromJson<Speech>(hypothesis, object : TypeToken<Speech>() {}.type).text
        if (data.isNullOrBlank()) return
        Log.d(TAG, "onResult: $data")
        // Results are appended with no separator, so consecutive sentences join directly, for
        // example "你好" then "明天" gives "你好明天".
        binding.etContent.text.append(data)
    }

    override fun onFinalResult(hypothesis: String) {
        val data = Gson().fromJson<Speech>(hypothesis, object : TypeToken<Speech>() {}.type).text
        if (data.isNullOrBlank()) return
        // Only logged. The transcript is built solely from onResult.
        Log.d(TAG, "onFinalResult: $data")
    }


    override fun onError(exception: Exception) {
        showToast("识别出错")
        Log.e(TAG, "exception: ", exception)
    }

    override fun onTimeout() {
        showToast("识别超时")
        Log.d(TAG, "onTimeout: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop and release follow the manager's order for tearing down the recorder.
        mediaRecorderManager.stop()
        mediaRecorderManager.release()
        speechService?.stop()
        speechService?.shutdown()
        // The model is closed after the service shuts down, since a live recognizer uses it.
        speechModel?.close()
        // The delete runs on its own IO scope, not one tied to this activity, so it is not bound
        // to the activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch { File(path).delete() }
    }
}
