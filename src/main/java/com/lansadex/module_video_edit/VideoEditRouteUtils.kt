/*
 * Opens a video picker for the chosen edit feature and starts that feature's screen with the
 * picked media. route2Feature picks the picker mode and target activity, and selectVideo passes
 * the result to it as a Gson JSON string.
 */
package com.lansadex.module_video_edit

import android.content.Context
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.google.gson.Gson

object VideoEditRouteUtils {

    fun route2Feature(context: Context, videoEditFeature: VideoEditFeature) {

        // Only merge allows several videos; reverse, speed and sticker use single mode, and other
        // features open nothing.
        when (videoEditFeature) {
            VideoEditFeature.VideoReverse -> {
                selectVideo(context, true) { json -> VideoReverseActivity.start(context, json) }
            }

            VideoEditFeature.VideoSpeed -> {
                selectVideo(context, true) { json -> VideoSpeedActivity.start(context, json) }
            }

            VideoEditFeature.VideoMerge -> {
                selectVideo(context, false) { json -> VideoMergeActivity.start(context, json) }
            }

            VideoEditFeature.VideoSticker -> {
                selectVideo(context, true) { json -> VideoStickerActivity.start(context, json) }
            }

            else -> {}
        }
    }

    private fun selectVideo(context: Context, isSingleMode: Boolean, callback: (String) -> Unit) {
        // A new picker is built on each call, with limits of 2 to 9 passed whatever the mode.
        PicSelector.Build(context)
            .isSingleMode(isSingleMode)
            .minNum(2)
            .maxNum(9)
            .selectType(PictureSelectorUtils.SelectType.Video)
            .setResultListener { mediaFile ->
                val json = Gson().toJson(mediaFile)
                // One picked file becomes a JSON object.
                callback(json)
            }
            .setResultsListener { mediaFiles ->
                val json = Gson().toJson(mediaFiles)
                // A list becomes a JSON array, so the target activity must accept either shape.
                callback(json)
            }.build()
    }
}
