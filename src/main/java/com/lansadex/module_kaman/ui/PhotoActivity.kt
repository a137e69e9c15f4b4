/*
 * Shows one image, whose location comes in the IMAGE_PATH intent extra, and lets the user save it.
 * initView parses the extra into imgUri and loads it with Glide. The save button decodes the file
 * at that URI's path and passes the bitmap to MediaUtils on the IO dispatcher. A loading indicator
 * stays up until the callback shows the result as a toast.
 */
package com.lansadex.module_kaman.ui

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_kaman.databinding.ActivityPhotoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoActivity : BaseActivity<BaseViewModel, ActivityPhotoBinding>
    (ActivityPhotoBinding::inflate) {

    /**
     * Assigned only in initView when the extra is present; reading it before then throws.
     */
    private lateinit var imgUri: Uri


    companion object {
        const val IMAGE_PATH =
            "image_path"
    }

    override fun initView() {
        setRootStatusBarPadding()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSave.setOnClickListener {
            // 保存图片
            val bitmap = BitmapFactory.decodeFile(imgUri.path)
            lifecycleScope.launch(Dispatchers.IO) {
                showLoading()
                MediaUtils.saveBitmap(this@PhotoActivity,bitmap){
                    isSuccess,_-> if (isSuccess) showToast("保存成功")
                else showToast("保存失败")
                    stopLoading()
                }
            }
        }


        intent.getStringExtra(IMAGE_PATH)?.let {
            imgUri = Uri.parse(it)
            Glide.with(this)
            .load(imgUri).into(binding.ivImg)
        }
    }
}
