package com.lansadex.module_kaman

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageView
import com.lansadex.baseproject.MainActivity
import com.lansadex.module_kaman.ui.CropActivity
import com.lansadex.module_kaman.ui.PhotoActivity
import com.lansadex.module_kaman.ui.PintuActivity
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.testing.TestGallery
import com.lansadex.testing.click
import com.lansadex.testing.lastToast
import com.lansadex.testing.pick
import com.lansadex.testing.png
import com.lansadex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.abs

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PhotoScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val gallery = TestGallery.install()

    @Test
    fun homeCardsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main, "修图")
        val modes = listOf("抠图" to "KouTu", "滤镜" to "LvJing", "贴纸" to "TieZhi", "文字" to "WenZi")
        for ((card, mode) in modes) {
            click(main, card)
            val next = shadowOf(main).nextStartedActivity
            assertEquals(ImageEditActivity::class.java.name, next.component!!.className)
            assertEquals(mode, next.getStringExtra("mode"))
        }
        click(main, "裁剪")
        assertEquals(CropActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        click(main, "拼图")
        assertEquals(PintuActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    private fun CropActivity.clickRatio(text: String) {
        binding.rv.scrollToPosition(binding.rv.adapter!!.itemCount - 1)
        if (text == "原图") binding.rv.scrollToPosition(0)
        click(this, text)
    }

    @Test
    fun cropRatiosShapeTheFrameAndTheCropIsSaved() {
        // Robolectric has no EGL: give the cropper the maximum texture size that it would read from EGL
        BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val a = Robolectric.buildActivity(CropActivity::class.java).setup().get()
        click(a, "保存")
        assertEquals("请先选择图片", lastToast())
        click(a, "选择")
        pick(a, gallery.add(a, "p.png", png(200, 100, Color.GREEN)))
        waitFor { a.binding.ivCrop.cropRect != null }
        a.clickRatio("圆")
        assertEquals(CropImageView.CropShape.OVAL, a.binding.ivCrop.cropShape)
        a.clickRatio("原图")
        assertEquals(View.GONE, a.binding.ivCrop.visibility)
        assertEquals(View.VISIBLE, a.binding.ivNor.visibility)
        a.clickRatio("16:9")
        assertEquals(View.VISIBLE, a.binding.ivCrop.visibility)
        val r = a.binding.ivCrop.cropRect!!
        assertTrue(abs(r.width() * 9f / r.height() - 16) < 0.2)
        click(a, "保存")
        waitFor { TestGallery.images(a).size == 2 }
        val saved = TestGallery.images(a).last()
        assertTrue(abs(saved.width * 9f / saved.height - 16) < 0.2)
        assertEquals(Color.GREEN, saved.getPixel(saved.width / 2, saved.height / 2))

        // a new picture after the uncropped view starts cropping again
        a.clickRatio("原图")
        a.binding.btnRePicker.performClick()
        pick(a, gallery.add(a, "q.png", png(100, 200, Color.GREEN)))
        assertEquals(View.VISIBLE, a.binding.ivCrop.visibility)
        assertEquals(View.GONE, a.binding.ivNor.visibility)
    }

    @Test
    fun cancellingTheFirstPickClosesCrop() {
        val a = Robolectric.buildActivity(CropActivity::class.java).setup().get()
        click(a, "选择")
        pick(a)
        assertTrue(a.isFinishing)
    }

    @Test
    fun collageOfTwoPicturesIsSaved() {
        val a = Robolectric.buildActivity(PintuActivity::class.java).setup().get()
        click(a, "选择")
        pick(a, gallery.add(a, "r.png", png(50, 50, Color.RED)), gallery.add(a, "b.png", png(50, 50, Color.BLUE)))
        a.binding.rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("该布局支持3个图片,当前已选2个图片\n可点击底部按钮选择图片", lastToast())
        a.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        click(a, "保存")
        waitFor { TestGallery.images(a).size == 3 }
        val saved = TestGallery.images(a).last()
        assertEquals(Color.RED, saved.getPixel(saved.width / 4, saved.height / 2))
        assertEquals(Color.BLUE, saved.getPixel(saved.width * 3 / 4, saved.height / 2))
    }

    @Test
    fun photoShowsTheImageAndSavesIt() {
        val file = File(app.cacheDir, "photo.png").apply { writeBytes(png(30, 30, Color.YELLOW)) }
        val intent = Intent(app, PhotoActivity::class.java).putExtra(PhotoActivity.IMAGE_PATH, Uri.fromFile(file).toString())
        val a = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        waitFor { a.binding.ivImg.drawable != null }
        click(a, "保存")
        waitFor { lastToast() == "保存成功" }
        assertEquals(Color.YELLOW, TestGallery.images(a).single().getPixel(15, 15))
    }
}

