package com.lansadex.module_kaman.ui.edit

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope

internal class ImageEditActivityUpdateImageClosure1x1x1(
    private val activity: ImageEditActivity,
    private val bitmapWithFilterApplied: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.ivImg.setImageBitmap(bitmapWithFilterApplied)
    }
}
