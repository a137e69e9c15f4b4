/*
 * Holds the shared state of an image editing screen: the chosen image Uri, a filter index, and the
 * bytes returned by a remote cutout call. kouTu uploads one multipart image part through a lazily
 * built Retrofit service. It shows a wait dialog while the call runs, then stores the image bytes
 * or shows a failure tip depending on the response content type.
 */
package com.lansadex.module_kaman.ui.edit

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_net.old.common.RetrofitUtils
import com.lansadex.module_kaman.Constants
import com.lansadex.module_kaman.model.remote.api.PTuService
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.create

class ImageEditModel : BaseViewModel() {

    /**
     * Holds the image bytes from the last successful response. It stays null until one arrives and
     * is not cleared when a later call fails.
     */
    private val _kouTuByteArray = MutableStateFlow<ByteArray?>(null)
    val kouTuByteArray: StateFlow<ByteArray?> = _kouTuByteArray.asStateFlow()

    private val _filterIndex = MutableStateFlow(-1)
    val filterIndex: StateFlow<Int> = _filterIndex.asStateFlow()

    /**
     * Uri.EMPTY means no image is chosen yet; KouTuFragment checks for it before uploading.
     */
    private val _uri = MutableStateFlow(Uri.EMPTY)
    val uri: StateFlow<Uri> = _uri.asStateFlow()

    fun updateFilterIndex(index: Int) {
        _filterIndex.value = index
    }

    fun updateUri(uri: Uri) {
        _uri.value = uri
    }

    /**
     * Built on the first use of api, so no Retrofit instance exists until kouTu runs.
     */
    private val client by lazy { RetrofitUtils.getRetrofitBuilder(Constants.PTU_URL).build() }
    private val api by lazy { client.create<PTuService>() }


    fun kouTu(requestBody: MultipartBody.Part) {
        // Any exception thrown inside the coroutine, such as a network failure, reaches this
        // handler, which shows the failure tip instead of crashing.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> TipDialog.show("生成失败!", WaitDialog.TYPE.ERROR) }) {
            WaitDialog.show("生成中...")
            val body = api.tongYongKouTu(Constants.API_KEY, requestBody)
            val contentType = body.contentType()
            // A JSON body is treated as an error and logged, and an image type is kept as the
            // result. If contentType() is null, toString() gives "null", which falls through to
            // the else branch.
            when {
                contentType.toString().contains("application/json") -> {
                    LoggerUtils.json(body.string())
                    TipDialog.show("生成失败!", WaitDialog.TYPE.ERROR)
                }

                contentType.toString().contains("image") -> {
                    _kouTuByteArray.value = body.bytes()
                    TipDialog.show("生成完成!", WaitDialog.TYPE.SUCCESS)
                }

                else -> {
                    body.close()
                    TipDialog.show("生成失败!", WaitDialog.TYPE.ERROR)
                }
            }
        }
    }

}
