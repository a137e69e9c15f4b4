package com.lansadex.module_kaman.ui.edit

import android.content.Intent

internal class ImageEditActivityCompanionStartClosure2(
    private val mode: PTuMode,
    private val uri: String,
) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        intent.putExtra("mode", mode.name)
        return intent.putExtra("uri", uri)
    }
}
