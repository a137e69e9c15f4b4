/*
 * A base activity for video-editing screens that plays a clip with ExoPlayer and keeps a SeekBar,
 * two time labels and a play/pause view in step with playback. bindVideoAndSeekbar creates the
 * player, so setMediaPath and the play/pause click handler do nothing until it has run. Changes in
 * the playing state start or cancel a coroutine that refreshes progress once a second, and user
 * drags seek the player. onDestroy releases the player and clears every view reference.
 */
package com.lansadex.module_video_edit

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class VideoEditActivity<VM : BaseViewModel, VB : ViewBinding> :
    BaseActivity<VM, VB> {
    constructor(inflater: (LayoutInflater) -> VB, viewModelClass: Class<VM>? = null)
            : super(inflater, viewModelClass)

    /**
     * A single fixed cache path, so every output shares one file name, and save reads from it.
     */
    internal val outputPath by lazy {
        this.cacheDir.path + File.separator + "cache.mp4"
    }
    protected val imagePath by lazy {
        this.cacheDir.path + File.separator + "cache.png"
    }
    private var currentDurationTextView: TextView? = null
    private var totalDurationTextView: TextView? = null
    private var playAndPauseView: View? = null

    private var timeJob: Job? = null
    private var exoPlayer: Player? = null

    protected fun save() {
        showLoading("保存中...")
        // The UI work is wrapped in launchMain so the loading dialog and toasts run in the main
        // coroutine scope, whatever thread the callback uses.
        MediaUtils.saveVideoFromPath(this, outputPath) { isSuccess, _ ->
            launchMain {
                stopLoading()
                if (isSuccess) showToast("保存成功,可前往相册查看")
                else showToast("保存失败")
            }
        }
    }

    protected fun bindVideoAndSeekbar(playerView: PlayerView, seekBar: SeekBar) {
        exoPlayer = ExoPlayer.Builder(this).build().also {
            playerView.player = it
        }.also {
            it.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // Starting playback launches the ticker and stopping it cancels the ticker, so
                    // the loop never outlives the playing state.
                    if (isPlaying) updateSeekBar(seekBar)
                    else timeJob?.cancel()
                    playAndPauseView?.isSelected = isPlaying
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // On end the bar is pinned to max because the last one-second tick can stop
                    // short, for example at 9000 of a 9500 ms clip.
                    if (playbackState == ExoPlayer.STATE_ENDED) {
                        seekBar.progress = seekBar.max
                        currentDurationTextView?.text = exoPlayer?.let { it1 -> DateTimeUtils.toTime(it1.duration) }
                    } else if (playbackState == ExoPlayer.STATE_READY) {
                        // The duration in milliseconds becomes the bar's range, so seek bar
                        // progress is a position in milliseconds.
                        seekBar.max = exoPlayer!!.duration.toInt()
                        totalDurationTextView?.text = DateTimeUtils.toTime(exoPlayer!!.duration)
                    }
                }
            })
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek the player, because the ticker also sets progress and would
                // otherwise cause a seek on every tick.
                if (fromUser) {
                    exoPlayer?.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Pauses the ticker during a drag so it cannot move the thumb out from under the
                // finger.
                timeJob?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                exoPlayer?.seekTo(seekBar.progress.toLong())
                // The ticker restarts only while playing. When paused, onIsPlayingChanged restarts
                // it on the next play.
                if (exoPlayer?.isPlaying == true) {
                    updateSeekBar(seekBar)
                }
            }
        })
    }

    /**
     * Multi-select is bounded to 2 to 9 videos. Both single and multiple results are turned into
     * JSON, so the callback always receives a String.
     */
    protected fun rePicker(isSingleMode: Boolean, callback: (String) -> Unit) {
        PicSelector.Build(this@VideoEditActivity)
            .isSingleMode(isSingleMode)
            .minNum(2)
            .maxNum(9)
            .selectType(PictureSelectorUtils.SelectType.Video)
            .setResultListener {
                callback.invoke(Gson().toJson(it))
            }
            .setResultsListener {
                callback.invoke(Gson().toJson(it))
            }
            .build()
    }

    protected fun setCurrentDurationTextView(textView: TextView) {
        currentDurationTextView = textView
    }

    protected fun setTotalDurationTextView(textView: TextView) {
        totalDurationTextView = textView
    }

    protected fun setPlayAndPauseView(view: View) {
        playAndPauseView = view
        playAndPauseView?.setOnClickListener {
            // After the end, rewind first so play starts from the beginning instead of finishing
            // again at once.
            if (exoPlayer?.playbackState == ExoPlayer.STATE_ENDED)
                exoPlayer?.seekTo(0)
            if (exoPlayer?.isPlaying == true)
                exoPlayer?.pause()
            else
                exoPlayer?.play()
        }
    }

    protected fun setMediaPath(
        path: String, loop: Boolean = false
    ) {
        val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(path))
        // With loop false the repeat mode is left as it was, so an earlier loop setting stays in
        // force.
        if (loop) {
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        }
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
    }

    private fun updateSeekBar(seekBar: SeekBar) {
        // Cancels any earlier ticker so only one loop updates the bar.
        timeJob?.cancel()
        timeJob = launchMain {
            // The loop also ends by itself once playback stops, even if it is never cancelled.
            while (exoPlayer?.isPlaying == true) {
                seekBar.progress = exoPlayer!!.currentPosition.toInt()
                currentDurationTextView?.text = DateTimeUtils.toTime(exoPlayer!!.currentPosition)
                delay(1000L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the ticker before the release so the loop cannot read from a released player.
        timeJob?.cancel()
        exoPlayer?.release()
        timeJob = null
        exoPlayer = null
        currentDurationTextView = null
        totalDurationTextView = null
        playAndPauseView = null
    }
}
