package com.lansadex.module_kaman.ui.edit

import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.lifecycleScope

import com.lansadex.lib_base.utils.MediaUtils
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

import kotlinx.coroutines.launch

internal class ImageEditActivitySaveDrawingBoardClosure1x1(
    private val activity: ImageEditActivity,
    private val copyBitmap: Bitmap,
) : () -> Unit {
    override fun invoke() {
        activity.showLoading("保存中...")
        activity.lifecycleScope.launch {
            MediaUtils.saveBitmap(activity, copyBitmap, callback = { status: Boolean, _: Uri ->
                WaitDialog.dismiss()
                if (status) {
                    TipDialog.show("保存成功!", WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show("保存失败!", WaitDialog.TYPE.ERROR)
                }
            })
        }
    }
}
