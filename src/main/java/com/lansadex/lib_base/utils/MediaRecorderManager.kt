/*
 * Records microphone audio to an AAC file through one MediaRecorder and keeps a small state
 * machine over it. Each assignment to currentState reports the new state through stateCallback.
 * While recording, a main-thread ticker reports the elapsed time each second. That time leaves out
 * pauses because recorded holds the finished stretches and startedAt marks the start of the
 * current one. setup must come before start, since start does nothing while there is no recorder.
 */
package com.lansadex.lib_base.utils

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/** 录音：设置文件后开始、暂停、继续、停止，回调状态和已录时长（毫秒） */
class MediaRecorderManager {
    enum class RecordingState { NOT_READY, READY, RECORDING, PAUSED, STOPPED }

    var currentState = RecordingState.NOT_READY
        private set(value) {
            field = value
            stateCallback?.invoke(value)
        }
    val isPause get() = currentState == RecordingState.PAUSED

    private var recorder: MediaRecorder? = null
    private var timeCallback: ((Long) -> Unit)? = null
    private var stateCallback: ((RecordingState) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds recorded before the current stretch; for example, 3 s of recording, a pause,
     * then 2 s more leaves 5000 after stop.
     */
    private var recorded = 0L
    private var startedAt = 0L
    private val ticker = object : Runnable {
        override fun run() {
            timeCallback?.invoke(recorded + SystemClock.elapsedRealtime() - startedAt)
            handler.postDelayed(this, 1000)
        }
    }

    fun setRecordingTimeCallback(callback: (Long) -> Unit) {
        timeCallback = callback
    }

    fun setRecordingStateCallback(callback: (RecordingState) -> Unit) {
        stateCallback = callback
    }

    fun setup(path: String) {
        recorder?.release()
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(path)
            prepare()
        }
        recorded = 0
        currentState = RecordingState.READY
    }

    fun start() {
        // With no recorder this returns before any state change; it does not check currentState.
        recorder?.start() ?: return
        startTicking()
    }

    fun pause() {
        if (currentState != RecordingState.RECORDING) return
        recorder?.pause()
        stopTicking()
        currentState = RecordingState.PAUSED
    }

    fun resume() {
        if (currentState != RecordingState.PAUSED) return
        recorder?.resume()
        startTicking()
    }

    fun stop() {
        // From PAUSED the ticker is already stopped and the time already counted, so only the
        // recorder is stopped. Any other state returns, so a second stop adds nothing.
        if (currentState == RecordingState.RECORDING) stopTicking() else if (!isPause) return
        recorder?.stop()
        currentState = RecordingState.STOPPED
    }

    fun reset() {
        handler.removeCallbacks(ticker)
        recorder?.reset()
        recorded = 0
        currentState = RecordingState.NOT_READY
    }

    fun release() {
        handler.removeCallbacks(ticker)
        recorder?.release()
        recorder = null
        currentState = RecordingState.NOT_READY
    }

    private fun startTicking() {
        startedAt = SystemClock.elapsedRealtime()
        currentState = RecordingState.RECORDING
        handler.post(ticker)
    }

    private fun stopTicking() {
        recorded += SystemClock.elapsedRealtime() - startedAt
        handler.removeCallbacks(ticker)
        timeCallback?.invoke(recorded)
    }
}
