package com.lansadex.module_video_edit

import com.lansadex.lib_base.utils.MediaUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class VideoStickerActivityInitViewClosure1x2x1(private val activity: VideoStickerActivity) : (String) -> Unit {
    override fun invoke(jsonString: String) {
        activity.data = Gson().fromJson(jsonString, object : TypeToken<MediaUtils.MediaFile>() {}.type)
        activity.setMediaPath(activity.data.realPath)
        activity.addSticker(activity.outputPath, activity.data)
    }
}
