package com.lansadex.module_kaman.ui.edit

internal class ImageEditActivityObserveClosure2x1(
    private val activity: ImageEditActivity,
) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        activity.updateImage()
    }
}
