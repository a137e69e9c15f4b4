package com.lansadex.module_kaman

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.getSystemService
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_kaman.ui.edit.page.KouTuFragment
import com.lansadex.standin.StandInServer
import com.lansadex.testing.TestGallery
import com.lansadex.testing.click
import com.lansadex.testing.find
import com.lansadex.testing.lastToast
import com.lansadex.testing.pick
import com.lansadex.testing.png
import com.lansadex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ImageEditTest {
    private val app = RuntimeEnvironment.getApplication()
    private val gallery = TestGallery.install()

    @Before
    fun setUp() {
        StandInServer.start(app)
        shadowOf(app.getSystemService<ActivityManager>()).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    private fun open(mode: String) =
        Robolectric.buildActivity(ImageEditActivity::class.java, Intent(app, ImageEditActivity::class.java).putExtra("mode", mode)).setup().get()

    @Test
    fun cutoutShowsTheCutImageAndSavesIt() {
        val a = open("KouTu")
        click(a, "选择")
        pick(a, gallery.add(a, "p.png", png(40, 40, Color.WHITE, Color.RED)))
        (a.supportFragmentManager.fragments.single() as KouTuFragment).binding.btnStart.performClick()
        waitFor { (a.binding.ivImg.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0 }
        assertEquals(Color.RED, (a.binding.ivImg.drawable as BitmapDrawable).bitmap.getPixel(20, 20))
        click(a, "保存")
        val saved = TestGallery.images(a).let { assertEquals(2, it.size); it.last() }
        assertEquals(Color.RED, saved.getPixel(saved.width / 2, saved.height / 2))
    }

    @Test
    fun cutoutOfNoImageFailsWithTheServersError() {
        val a = open("KouTu")
        val start = (a.supportFragmentManager.fragments.single() as KouTuFragment).binding.btnStart
        start.performClick()
        assertEquals("请选择图片后尝试!", lastToast())
        click(a, "选择")
        pick(a, gallery.add(a, "note.txt", "not an image".toByteArray(), "text/plain"))
        start.performClick()
        waitFor { find(a, "生成失败!") != null }
    }
}
