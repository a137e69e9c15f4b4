/*
 * Starts the cutout upload when the start button is tapped. It reads the image Uri held in the
 * activity-scoped ImageEditModel and loads that image into a multipart part. It then passes the
 * part to the model, which handles the network call and the dialogs.
 */
package com.lansadex.module_kaman.ui.edit.page

import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_kaman.databinding.FragmentHuanlianBinding
import com.lansadex.module_kaman.ui.edit.ImageEditModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class KouTuFragment : BaseFragment<BaseViewModel, FragmentHuanlianBinding>(FragmentHuanlianBinding::inflate) {

    /**
     * Scoped to the host activity, so the Uri set by other screens through updateUri is visible
     * here.
     */
    private val viewModel: ImageEditModel by activityViewModels()

    override fun initView() {
        binding.btnStart.setOnClickListener {
            kouTu()
        }
    }

    private fun kouTu() {
        // Uri.EMPTY is the model's initial value, so nothing is uploaded until an image has been
        // chosen.
        if (viewModel.uri.value != Uri.EMPTY) {
            lifecycleScope.launch {
                val requestBody = getRequestBody()
                viewModel.kouTu(requestBody)
            }
        } else {
            ToastUtils.showShort("请选择图片后尝试!")
        }
    }

    /**
     * Loads the whole image into memory and labels it image/png whatever its real format. The form
     * field is "file" and the filename is the current time in milliseconds. A null stream from
     * openInputStream throws at the !! assertion.
     */
    private fun getRequestBody(): MultipartBody.Part {
        //读取图片内容为byteArray
        val inputStream = requireContext().contentResolver.openInputStream(viewModel.uri.value)!!
        val requestBody = inputStream.use { it.readBytes() }.toRequestBody("image/png".toMediaType())
        return MultipartBody.Part.createFormData("file", System.currentTimeMillis().toString(), requestBody)
    }

}
