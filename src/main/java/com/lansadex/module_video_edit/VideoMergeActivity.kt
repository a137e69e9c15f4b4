/*
 * Takes a JSON list of picked videos, shows each as a thumbnail with its duration, and merges them
 * into one video file at outputPath. initView parses the extra, fills the list, hooks the player
 * controls and starts a merge straight away. Reselecting replaces the list and merges again. Merge
 * results go to jobSuccess or jobFail, which stop the loading indicator and report the outcome; on
 * success the player is pointed at the merged file. The title bar's right text calls save.
 */
package com.lansadex.module_video_edit

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_video_edit.databinding.ActivityVideoStitchingBinding
import com.lansadex.module_video_edit.databinding.ItemVideoEditBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoMergeActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoStitchingBinding>(ActivityVideoStitchingBinding::inflate) {

    companion object {
        /**
         * The JSON is passed as an extra and parsed again in initView as a list of MediaFile.
         */
        fun start(context: Context, jsonString: String) {
            context.goActivity(VideoMergeActivity::class.java) {
                putExtra("jsonString", jsonString)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad is requested again each time the screen returns to the
        // front.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun initView() {

        // With no extra, the screen stays empty: nothing is bound and no merge starts.
        val jsonString = intent.getStringExtra("jsonString") ?: return

        // The TypeToken keeps the List element type, which Gson would otherwise lose to erasure.
        // data is a var so the reselect callback can replace it.
        var data = Gson().fromJson<List<MediaUtils.MediaFile>>(
            jsonString,
            object : TypeToken<List<MediaUtils.MediaFile>>() {}.type
        )

        val adapter =
            object : BindingRvAdapter<MediaUtils.MediaFile, ItemVideoEditBinding>() {
                override fun onBind(
                    holder: BaseBindingHolder,
                    item: MediaUtils.MediaFile
                ) {
                    with(holder.getBinding<ItemVideoEditBinding>()) {
                        itemImg.setImageBitmap(MediaUtils.getThumbnail(holder.context, item))
                        itemDuration.text = DateTimeUtils.toTime(item.duration)
                    }
                }

                override fun getItemBinding(parent: ViewGroup): ViewBinding {
                    return AdapterUtils.getBinding<ItemVideoEditBinding>(parent)
                }
            }

        with(binding) {
            rv.adapter = adapter
            adapter.setNewData(data)

            // These setters come from VideoEditActivity. They link the player view, seek bar,
            // duration text and play/pause button before any media path is set.
            bindVideoAndSeekbar(video, seekBar)
            setTotalDurationTextView(tvDuration)
            setPlayAndPauseView(ivPlayAndPause)
        }

        pinjie(outputPath, data)

        binding.tvReselect.setOnClickListener {

            // The callback receives a new JSON list. Both the adapter and the merge use the same
            // outputPath as the first run.
            rePicker(false) { jsonString ->


                data = Gson().fromJson<List<MediaUtils.MediaFile>>(
                    jsonString,
                    object : TypeToken<List<MediaUtils.MediaFile>>() {}.type
                )
                adapter.setNewData(data)

                pinjie(outputPath, data)
            }
        }

        binding.titleBar.setRightTextClick {
            save()
        }
    }

    // Merges the given videos into a single 720x1280 file at outputPath
    fun pinjie(outputPath: String, data: List<MediaUtils.MediaFile>) {
        showLoading("处理中...")

        // Each file's realPath becomes one EpVideo. List order decides the order of the clips in
        // the output.
        val epVideos = ArrayList<EpVideo>()

        data.forEach {
            epVideos.add(EpVideo(it.realPath))
        }

        val outputOption = EpEditor.OutputOption(outputPath).apply {
            setWidth(720)
            setHeight(1280)
            frameRate = 30
            bitRate = 10
        }

        // Progress updates reuse the loading message with a progress value.
        EpEditor.merge(epVideos, outputOption, object : OnEditorListener {
            override fun onSuccess() {
                jobSuccess(outputPath)
            }

            override fun onFailure() {
                jobFail()
            }

            override fun onProgress(progress: Float) {
                showLoading("处理中...", progress)
            }
        })
    }

    private fun jobSuccess(outputPath: String) {
        // The UI changes are wrapped in launchMain. Playback switches to the merged file only
        // after the loading indicator has stopped.
        launchMain {
            stopLoading()
            showSuccess("处理完成")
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
