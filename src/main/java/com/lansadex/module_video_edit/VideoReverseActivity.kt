/*
 * Shows a picked video from a JSON extra, reverses it into the inherited outputPath with EpEditor,
 * and lets the user switch playback between the original and the reversed copy. initView decodes
 * the file, binds the player views and starts the reverse at once. The success flag links the
 * editor's callbacks to the reverse button, so the button plays the output or runs the job again.
 * An ad is loaded on each resume and destroyed with the screen.
 */
package com.lansadex.module_video_edit

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.content.Context
import android.view.View
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.lansadex.module_video_edit.databinding.ActivityVideoReverseBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoReverseActivity : VideoEditActivity<BaseViewModel, ActivityVideoReverseBinding>(
    ActivityVideoReverseBinding::inflate
) {
    companion object {
        /**
         * The extra key must match the one read in initView, or the screen wires nothing.
         */
        fun start(context: Context, jsonString: String) = context.goActivity(VideoReverseActivity::class.java) {
            putExtra("jsonString", jsonString)
        }
    }

    /**
     * True only after jobSuccess runs; it stays false while a job is running and after a failure.
     */
    private var success = false

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun initView() {
        // With no extra, no views are bound and no listeners are set.
        intent.getStringExtra("jsonString")?.let {
            // This is a var because reselect replaces it, and the click lambdas read the variable,
            // so later taps use the new file.
            var data = Gson().fromJson<MediaFile>(it, object : TypeToken<MediaFile>() {}.type)
            bindVideoAndSeekbar(binding.video, binding.seekBar)
            setTotalDurationTextView(binding.tvDuration)
            setPlayAndPauseView(binding.ivPlayAndPause)
            setMediaPath(data.realPath)
            changeSelect(binding.layoutForward)
            daofang(outputPath, data)
            binding.layoutReverse.setOnClickListener {
                // A false flag covers both a running job and a failed one, and either case starts
                // the reverse again.
                if (success) setMediaPath(outputPath)
                else daofang(outputPath, data)
                changeSelect(it)
            }
            binding.layoutForward.setOnClickListener {
                setMediaPath(data.realPath)
                changeSelect(it)
            }
            binding.tvReselect.setOnClickListener {
                rePicker(true) { jsonString ->
                    data = Gson().fromJson(jsonString, object : TypeToken<MediaFile>() {}.type)
                    setMediaPath(data.realPath)
                    changeSelect(binding.layoutForward)
                    daofang(outputPath, data)
                }
            }
            binding.titleBar.setRightTextClick {
                save()
            }
        }
    }

    private fun changeSelect(view: View) {
        // Exactly one layout is selected when one of the two is passed, and any other view clears
        // both.
        binding.layoutReverse.isSelected = view == binding.layoutReverse
        binding.layoutForward.isSelected = view == binding.layoutForward
    }


    // Writes the reversed video to outputPath
    private fun daofang(outputPath: String, data: MediaFile) {
        // Cleared before starting so the reverse button won't play an older output while this job
        // runs.
        success = false
        showLoading("处理中...")
        EpEditor.reverse(
            data.realPath,
            outputPath,
            true,
            true,
            object : OnEditorListener {
                override fun onSuccess() {
                    jobSuccess()
                }

                override fun onFailure() {
                    jobFail()
                }

                override fun onProgress(v: Float) {
                    showLoading("处理中...", v)
                }
            }
        )
    }

    private fun jobSuccess() {
        // Loading views and the flag are updated through launchMain, not directly from the editor
        // callback.
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            // Set after the dialog closes, so from then on a reverse tap only switches playback to
            // outputPath.
            success = true
        }
    }

    private fun jobFail() {
        launchMain {
            stopLoading()
            showError("处理失败")
        }
    }
}
