/*
 * Runs an image-editing screen: a picture, loaded from a URI in the launch intent or picked by the
 * user, is shown in ivImg and edited by one of four fragments chosen by the "mode" extra. Edits
 * reach the activity in two ways. The shared view model supplies a filter index applied through
 * GPUImage, or cut-out bytes that replace the working bitmap. EventBus sticker events add or clear
 * stickers on the overlay. The title bar's right action flattens the whole image layout, stickers
 * included, into one bitmap and saves it once storage permission is granted.
 */
package com.lansadex.module_kaman.ui.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_kaman.GpuFilterUtils
import com.lansadex.module_kaman.R
import com.lansadex.module_kaman.databinding.ActivityPtuBinding
import com.lansadex.module_kaman.ui.edit.event.StickerEvent
import com.lansadex.module_kaman.ui.edit.page.KouTuFragment
import com.lansadex.module_kaman.ui.edit.page.LvJingFragment
import com.lansadex.module_kaman.ui.edit.page.TieZhiFragment
import com.lansadex.module_kaman.ui.edit.page.WenziFragment
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImageEditActivity :
    BaseActivity<BaseViewModel, ActivityPtuBinding>(ActivityPtuBinding::inflate) {
    /**
     * Working source image. updateImage hands this bitmap to GPUImage each time, so every filter
     * starts from it rather than from the image already on screen.
     */
    private var bitmap: Bitmap? = null
    private lateinit var gpuImage: GPUImage
    private val viewModel: ImageEditModel by viewModels()
    /**
     * Placeholder only; initIntent overwrites it from the "mode" extra before loadFragment reads
     * it.
     */
    private var mode = PTuMode.LvJing
    /**
     * Stays true until a picker pick succeeds, so cancelling the picker closes the screen only
     * before that first pick.
     */
    private var isFirst = true

    /**
     * When filterIndex is not -1, the filter for that index is set on gpuImage and the filtered
     * copy is shown; -1 shows bitmap unchanged. With a null bitmap nothing happens.
     */
    private fun updateImage() {
        lifecycleScope.launch {
            bitmap?.let { bmp ->
                gpuImage.setImage(bmp)
                if (viewModel.filterIndex.value != -1) {
                    val index = viewModel.filterIndex.value
                    GpuFilterUtils.setFilter(index, gpuImage)
                    val filterBmp = gpuImage.bitmapWithFilterApplied
                    withContext(Dispatchers.Main) {
                        binding.ivImg.setImageBitmap(filterBmp)
                    }
                } else withContext(Dispatchers.Main) {
                    binding.ivImg.setImageBitmap(bmp)
                }
            }
        }
    }

    /**
     * Order matters: the intent must be read before loadFragment picks a fragment by mode and
     * before the null-bitmap check decides whether to prompt for a picture.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        setTopView(binding.titleBar)
        if (!::gpuImage.isInitialized) gpuImage = GPUImage(this)
        initIntent()
        initButton()
        loadFragment()
        if (bitmap == null) showTip()
        observe()
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    private fun initIntent() {
        // Throws if the extra is missing or is not a PTuMode name; both start overloads write
        // mode.name, which valueOf reads back.
        mode = PTuMode.valueOf(intent.getStringExtra("mode")!!)
        intent.getStringExtra("uri")?.let {
            // A failure while parsing, opening or decoding is swallowed and leaves bitmap null,
            // which makes initView show the pick prompt.
            runCatching {
                val uri = Uri.parse(it)
                val input = contentResolver.openInputStream(uri)
                bitmap = input.use { BitmapFactory.decodeStream(it) }
                // Reached only if the stream opened and decoding did not throw.
                viewModel.updateUri(uri)
            }
        }
    }

    private fun observe() {
        lifecycleScope.launch {
            // collectLatest cancels unfinished handling of an older value when a new one arrives;
            // null bytes are skipped, so the current bitmap is kept.
            viewModel.kouTuByteArray.collectLatest { bytes ->
                if (bytes != null) {
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    updateImage()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.filterIndex.collectLatest {
                updateImage()
            }
        }
    }

    private fun showTip() {
        // Not cancelable, so the user must either pick a picture or leave the screen.
        MessageDialog.show("提示", "请选择一张图片后继续!", "选择", "退出")
            .setOkButtonClickListener { _, _ ->
                selectPicture()
                false
            }
            .setCancelButtonClickListener { _, _ ->
                finish()
                false
            }
            .setCancelable(false)
    }

    private fun loadFragment() {
        when (mode) {
            PTuMode.KouTu -> {
                binding.titleBar.setTitle("抠图")
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, KouTuFragment())
                    .commit()
            }

            PTuMode.TieZhi -> {
                // Only sticker mode sizes and unlocks the overlay; in other modes it is left as
                // laid out.
                initStickerView()
                binding.titleBar.setTitle("贴纸")
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, TieZhiFragment())
                    .commit()
            }

            PTuMode.LvJing -> {
                binding.titleBar.setTitle("滤镜")
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, LvJingFragment())
                    .commit()
            }

            PTuMode.WenZi -> {
                binding.titleBar.setTitle("文字")
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, WenziFragment())
                    .commit()
            }

            else -> {}
        }
    }

    private fun initButton() {
        binding.btnRePicker.setOnClickListener { selectPicture() }
        // Tapping the image deselects any selected sticker.
        binding.ivImg.setOnClickListener { binding.sticker.clearSelect() }
        binding.titleBar.setRightTextClick {
            // Deselects first so no sticker is selected when the layout is captured.
            binding.sticker.clearSelect()
            saveDrawingBoard(binding.imageLayout)
        }
    }

    private fun initStickerView() {
        // Runs once, right before the image layout is first drawn
        binding.imageLayout.doOnPreDraw {
            val params = binding.sticker.layoutParams
            params.width = binding.imageLayout.measuredWidth
            params.height = binding.imageLayout.measuredHeight
            binding.sticker.layoutParams = params
            binding.sticker.setLocked(false)
            binding.sticker.setConstrained(true)
            // Re-add the sticker so it becomes the last (topmost) child of the image layout
            binding.imageLayout.removeView(binding.sticker)
            binding.imageLayout.addView(binding.sticker)
        }
    }

    private fun selectPicture() {
        PicSelector.Build(this)
            .isSingleMode(true)
            .setResultListener { file ->
                val uri = Uri.parse(file.uriPath)
                viewModel.updateUri(uri)
                val input = contentResolver.openInputStream(uri)
                bitmap = input.use { BitmapFactory.decodeStream(it) }
                // Shows the new pick directly, without going through updateImage.
                binding.ivImg.setImageBitmap(bitmap)
                isFirst = false
            }
            .setCancelListener {
                if (isFirst) finish()
            }
            .build()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, which the sticker view calls need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stickerEvent(event: StickerEvent) {
        // Clearing runs before adding, so an event carrying both replaces every sticker with the
        // new one.
        if (event.clear) binding.sticker.removeAllStickers()
        event.sticker?.let { binding.sticker.addSticker(it) }
    }

    private fun saveDrawingBoard(view: View) {
        // Captured right away on the main thread, before the permission check and saving, so the
        // saved image matches the layout at tap time; drawToBitmap throws if the view has not been
        // laid out.
        val copyBitmap = view.drawToBitmap()
        lifecycleScope.launch {
            PermissionUtils.doOnHasStoragePermission(this@ImageEditActivity) {
                showLoading("保存中...")
                lifecycleScope.launch {
                    // The callback dismisses the wait dialog and then reports success or failure;
                    // the returned Uri is ignored.
                    MediaUtils.saveBitmap(this@ImageEditActivity, copyBitmap, callback = { status: Boolean, _: Uri ->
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
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register in initView so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this)
        this.destroyInformationFlowAd()
    }

    companion object {
        /**
         * Launches without a picture, so the screen asks the user to pick one.
         */
        fun start(context: Context, mode: PTuMode) =
            context.goActivity(ImageEditActivity::class.java) {
                putExtra("mode", mode.name)
            }

        /**
         * uri must be parseable by Uri.parse and openable through contentResolver; if it is not,
         * initIntent leaves bitmap null and the pick prompt appears.
         */
        fun start(context: Context, mode: PTuMode, uri: String) =
            context.goActivity(ImageEditActivity::class.java) {
                putExtra("mode", mode.name)
                putExtra("uri", uri)
            }
    }
}
