package com.lansadex.module_kaman.ui.edit

import android.view.View

class ImageEditActivityInitStickerViewInlinedDoOnPreDrawClosure(
    private val thisDoOnPreDraw: View,
    private val activity: ImageEditActivity,
) : Runnable {
    override fun run() {
        val params = activity.binding.sticker.layoutParams
        params.width = activity.binding.imageLayout.measuredWidth
        params.height = activity.binding.imageLayout.measuredHeight
        activity.binding.sticker.layoutParams = params
        activity.binding.sticker.setLocked(false)
        activity.binding.sticker.setConstrained(true)
        // Re-add the sticker so it becomes the last (topmost) child of the image layout
        activity.binding.imageLayout.removeView(activity.binding.sticker)
        activity.binding.imageLayout.addView(activity.binding.sticker)
    }
}
