/*
 * Lets the user change a video's playback speed. The selected media arrives as JSON in the launch
 * intent, is parsed into a MediaUtils.MediaFile and is handed to the inherited player setup.
 * Releasing the speed slider, or picking a new file, runs EpEditor.changePTS from the source file
 * into outputPath. Its result callbacks stop the loading indicator on the main thread and, on
 * success, play the output. The ad loads on every resume and is destroyed with the activity.
 */
package com.lansadex.module_video_edit

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.content.Context
import android.widget.SeekBar
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_video_edit.databinding.ActivityVideoSpeedBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoSpeedActivity : VideoEditActivity<BaseViewModel, ActivityVideoSpeedBinding>(ActivityVideoSpeedBinding::inflate) {

    /**
     * Set only when the intent carries "jsonString"; without it, initButton never runs, so no
     * listener can read this uninitialized field.
     */
    lateinit var data: MediaUtils.MediaFile

    /**
     * Stays at normal speed, 1f, until the slider first moves.
     */
    private var speed = 1f

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    companion object {
        fun start(context: Context, jsonString: String) {
            context.goActivity(VideoSpeedActivity::class.java) {
                putExtra("jsonString", jsonString)
            }
        }
    }

    override fun initView() {
        intent.getStringExtra("jsonString")?.let {
            data =
                Gson().fromJson(it, object : TypeToken<MediaUtils.MediaFile>() {}.type)
            bindVideoAndSeekbar(binding.video,binding.seekBar)
            setTotalDurationTextView(binding.tvDuration)
            setPlayAndPauseView(binding.ivPlayAndPause)
            setMediaPath(data.realPath)
            initButton()
        }
    }

    private fun initButton() {
        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The slider value is divided by 10, so progress 15 gives 1.5f and progress 5
                // gives 0.5f.
                speed = progress.toFloat()/10
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Encoding starts only when the drag ends, so each adjustment triggers one job,
                // and it always reads data.realPath rather than the previous output.
                biansu(outputPath,data)
            }

        })
        binding.tvReselect.setOnClickListener {
            rePicker(true) {
                data =
                    Gson().fromJson(it, object : TypeToken<MediaUtils.MediaFile>() {}.type)
                setMediaPath(data.realPath)
                // A newly picked file is re-encoded at once with the current speed.
                biansu(outputPath,data)
            }
        }
        binding.titleBar.setRightTextClick {
            save()
        }
    }

    // Re-encodes the video at the currently selected playback speed.
     fun biansu(outputPath: String,data: MediaUtils.MediaFile) {
        showLoading("处理中...")
        EpEditor.changePTS(data.realPath, outputPath, speed, EpEditor.PTS.ALL, object : OnEditorListener {
            override fun onSuccess() {
                jobSuccess(outputPath)
            }

            override fun onFailure() {
                jobFail()
            }

            // Progress updates call showLoading directly, while the success and failure paths go
            // through launchMain.
            override fun onProgress(v: Float) {
                showLoading("处理中...", v)
            }
        })
    }

    private fun jobSuccess(outputPath: String) {
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            // Points the player at the encoded file so the result can be previewed.
            setMediaPath(outputPath)
        }
    }

    private fun jobFail() {
        launchMain {
            stopLoading()
            showError("处理失败")
        }
    }
}
