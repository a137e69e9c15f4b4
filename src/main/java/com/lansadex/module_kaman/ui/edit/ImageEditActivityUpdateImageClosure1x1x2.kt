package com.lansadex.module_kaman.ui.edit

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope

internal class ImageEditActivityUpdateImageClosure1x1x2(
    private val activity: ImageEditActivity,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.ivImg.setImageBitmap(bitmap)
    }
}
