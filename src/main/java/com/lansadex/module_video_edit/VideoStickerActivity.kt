/*
 * Lets the user place stickers over a chosen video and burn them into a new file. initView reads a
 * MediaFile from the intent JSON and wires up playback. It then loads sticker categories from the
 * database into tabbed pages and sizes the sticker layer to the media's width and height. Sticker
 * pages call the public addSticker(url) to download an image onto the sticker view. Confirming or
 * reselecting runs the private addSticker: it renders the sticker layer to a PNG at imagePath,
 * overlays that on the video with EpEditor into outputPath, and ends in jobSuccess or jobFail.
 * Everything depends on data being parsed first.
 */
package com.lansadex.module_video_edit

import VideoHandle.EpDraw
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.scale
import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.ModuleConstants
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.lib_net.services.BaseUrlService
import com.lansadex.module_video_edit.databinding.ActivityVideoStickerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class VideoStickerActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoStickerBinding>(ActivityVideoStickerBinding::inflate) {

    companion object {
        /**
         * jsonString must be a Gson-serialized MediaFile, since initView reads it back under the
         * same "jsonString" key.
         */
        fun start(context: Context, jsonString: String) {
            context.goActivity(VideoStickerActivity::class.java) {
                putExtra("jsonString", jsonString)
            }
        }
    }

    /**
     * Assigned only when the intent carries jsonString; otherwise initView sets nothing up and any
     * later access throws.
     */
    private lateinit var data: MediaFile
    /**
     * Lazy, so the Retrofit client is built only on the first sticker download.
     */
    private val service: BaseUrlService by lazy {
        RetrofitClient.build(ModuleConstants.baseUrl)
            .build()
            .create(BaseUrlService::class.java)
    }

    override fun initView() {
        // All setup sits inside let, so a missing extra leaves the whole screen unwired.
        intent.getStringExtra("jsonString")?.let {
            data = Gson().fromJson(it, object : TypeToken<MediaFile>() {}.type)
            bindVideoAndSeekbar(binding.video, binding.seekBar)
            setTotalDurationTextView(binding.tvDuration)
            setPlayAndPauseView(binding.ivPlayAndPause)

            launch {
                val stickerDao = StickerDatabase.getInstance().stickerDao()
                val stickerClassifyTexts = stickerDao.getAllClassify().toMutableList()
                // Only these exact category names are removed; every other name from the DAO stays
                // in its original order.
                stickerClassifyTexts.removeAll(
                    listOf(
                        "热门", "推荐", "清仓", "特价", "表情", "人气"
                    )
                )
                // Adapter and mediator touch views, so they run on main after the database read;
                // tab i and page i both use stickerClassifyTexts[index].
                withMain {
                    binding.viewPager.adapter =
                        AdapterUtils.createViewPagerAdapter(this@VideoStickerActivity, stickerClassifyTexts.size) { index ->
                            StickerPage.new(stickerClassifyTexts[index])
                        }
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, index -> tab.text = stickerClassifyTexts[index] }.attach()

                    initStickerView()
                }
            }
            // Runs right away, without waiting for the category coroutine above.
            setMediaPath(data.realPath)

            binding.tvReselect.setOnClickListener {
                // After a new pick, data is replaced and processing starts at once with the
                // stickers already placed.
                rePicker(true) { jsonString ->
                    data = Gson().fromJson(jsonString, object : TypeToken<MediaFile>() {}.type)
                    setMediaPath(data.realPath)
                    addSticker(outputPath, data)
                }
            }

            binding.titleBar.setRightTextClick {
                addSticker(outputPath, data)
            }
        }
    }

    /**
     * Downloads and decodes the image off the main thread, then adds it on main; any exception in
     * the chain, network or decoding, ends in the toast instead.
     */
    fun addSticker(url: String) {
        launchIO {
            runCatching {
                val response = service.getUrl(url)
                val stream = response.byteStream()
                val drawable = stream.use { Drawable.createFromStream(it, url) }
                val drawableSticker = DrawableSticker(drawable)
                withMain { binding.stickerView.addSticker(drawableSticker) }
            }.onFailure {
                showToast("图片下载错误!")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    private fun initStickerView() {
        // Waits until the container is about to draw, then gives the sticker view the media's
        // pixel size, e.g. 1080 x 1920, so sticker positions map onto video pixels.
        binding.layoutSticker.doOnPreDraw {
            val params = binding.stickerView.layoutParams
            params.width = data.width
            params.height = data.height
            binding.stickerView.layoutParams = params

            // Re-attach the sticker view so it is laid out again at the media's size
            binding.layoutSticker.removeView(binding.stickerView)
            binding.layoutSticker.addView(binding.stickerView)
        }
    }

    /**
     * 把贴纸层绘制成与视频同尺寸的图片,保存到imagePath
     */
    private suspend fun mergeImage() = withCPU {
        val bitmap = withMain {
            // drawToBitmap needs a laid-out view on the main thread, hence withMain.
            binding.stickerView.clearSelect()
            binding.stickerView.drawToBitmap()
        }
        LoggerUtils.d(
            """
                图片1
                ${bitmap.width} x ${bitmap.height}
            """.trimIndent()
        )
        // Forces the capture to the exact media size in case the drawn view ended up a different
        // size than its layout params.
        val bitmap2 = bitmap.scale(data.width, data.height, true)
        LoggerUtils.d(
            """
                图片2
                ${bitmap2.width} x ${bitmap2.height}
            """.trimIndent()
        )

        val outputImage = File(imagePath)
        try {
            val bos = BufferedOutputStream(FileOutputStream(outputImage))
            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()
            // This Boolean is what withCPU returns; false only when writing the PNG throws
            // IOException.
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Uses its own data parameter, which shadows the field, though both callers pass the field.
     */
    private fun addSticker(outputPath: String, data: MediaFile) {
        showLoading("处理中...")
        launchMain {
            // 合并图片
            if (!mergeImage()) return@launchMain jobFail()
            // 添加水印
            val video = EpVideo(data.realPath)
            // Placed at 0,0 with the media's width and height, so the PNG covers the whole frame.
            video.addDraw(
                EpDraw(
                    imagePath,
                    0,
                    0,
                    data.width,
                    data.height,
                    false
                )
            )
            LoggerUtils.d("$")
            // jobSuccess and jobFail switch to main themselves, so these callbacks can call them
            // from whatever thread EpEditor uses.
            EpEditor.exec(video, EpEditor.OutputOption(outputPath), object : OnEditorListener {
                override fun onSuccess() {
                    jobSuccess()
                }

                override fun onFailure() {
                    jobFail()
                }

                override fun onProgress(progress: Float) {
                    showLoading("处理中...", progress)
                }
            })
        }
    }

    /**
     * save runs only after EpEditor reports success.
     */
    internal fun jobSuccess() {
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            save()
        }
    }

    /**
     * Reached both when the PNG cannot be written and when EpEditor reports failure.
     */
    internal fun jobFail() {
        launchMain {
            stopLoading()
            showError("处理失败")
        }
    }
}
