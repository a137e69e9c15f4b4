package com.lansadex.module_video_edit

import android.view.View

class VideoStickerActivityInitStickerViewInlinedDoOnPreDrawClosure(
    private val view: View, private val activity: VideoStickerActivity
) : Runnable {
    override fun run() {
        val params = activity.binding.stickerView.layoutParams
        params.width = activity.data.width
        params.height = activity.data.height
        activity.binding.stickerView.layoutParams = params

        // Re-attach the sticker view so it is laid out again at the media's size
        activity.binding.layoutSticker.removeView(activity.binding.stickerView)
        activity.binding.layoutSticker.addView(activity.binding.stickerView)
    }
}
