/*
 * Wraps one MediaPlayer at a time: setup replaces any earlier player and prepares the new one
 * asynchronously, reporting its duration in milliseconds. playOrPause toggles it, and stop rewinds
 * it to a playable state.
 */
package com.lansadex.lib_base.utils

import android.media.MediaPlayer

/** 播放一段音频：准备好后回调时长，播完回调完成 */
class MediaPlayManager {
    var onPreparedListener: ((Long) -> Unit)? = null
    var onCompletionListener: (() -> Unit)? = null
    private var player: MediaPlayer? = null

    fun setup(path: String) {
        player?.release()
        player = MediaPlayer().apply {
            setDataSource(path)
            setOnPreparedListener { onPreparedListener?.invoke(it.duration.toLong()) }
            setOnCompletionListener { onCompletionListener?.invoke() }
            prepareAsync()
        }
    }

    fun playOrPause() {
        player?.run { if (isPlaying) pause() else start() }
    }

    fun stop() {
        // 停止后重新准备,之后还能再播放
        player?.run { if (isPlaying) { stop(); prepare() } }
    }

    fun release() {
        player?.release()
        player = null
    }
}
