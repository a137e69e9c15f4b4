package com.lansadex.module_kaman.ui.edit

import android.graphics.BitmapFactory

internal class ImageEditActivityObserveClosure1x1(
    private val activity: ImageEditActivity,
) : suspend (ByteArray?) -> Unit {
    override suspend fun invoke(bytes: ByteArray?) {
        if (bytes != null) {
            activity.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            activity.updateImage()
        }
    }
}
