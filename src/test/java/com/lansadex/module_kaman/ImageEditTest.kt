package com.lansadex.module_kaman

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.module_kaman.adapter.StickerAdapter
import com.lansadex.module_kaman.databinding.ItemColorFilterBinding
import com.lansadex.module_kaman.model.local.db.StickerDatabase
import com.lansadex.module_kaman.ui.edit.ImageEditModel
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_kaman.ui.edit.page.KouTuFragment
import com.lansadex.module_kaman.ui.edit.page.LvJingFragment
import com.lansadex.module_kaman.ui.edit.page.TieZhiChildPage
import com.lansadex.module_kaman.ui.edit.page.TieZhiFragment
import com.lansadex.module_kaman.ui.edit.page.WenziFragment
import com.lansadex.standin.StandInServer
import com.lansadex.testing.TestGallery
import com.lansadex.testing.click
import com.lansadex.testing.find
import com.lansadex.testing.lastToast
import com.lansadex.testing.pick
import com.lansadex.testing.png
import com.lansadex.testing.texts
import com.lansadex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

/**
 * Native graphics gives bitmaps real pixels for getPixel and drawToBitmap.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ImageEditTest {
    private val app = RuntimeEnvironment.getApplication()
    private val gallery = TestGallery.install()

    @Before
    fun setUp() {
        StandInServer.start(app)
        // Reports OpenGL ES 2.0 (major version in the upper 16 bits) through the shadow
        // ActivityManager.
        shadowOf(app.getSystemService<ActivityManager>()).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    /**
     * The mode extra selects which edit page opens.
     */
    private fun open(mode: String) =
        Robolectric.buildActivity(ImageEditActivity::class.java, Intent(app, ImageEditActivity::class.java).putExtra("mode", mode)).setup().get()

    private fun openWithPicture(mode: String, picture: ByteArray) = open(mode).also {
        click(it, "选择")
        pick(it, gallery.add(it, "p.png", picture))
    }

    /**
     * The gallery holds the picked picture and the saved result, so exactly two. The saved one is
     * last.
     */
    private fun saved(a: Activity) = TestGallery.images(a).let { assertEquals(2, it.size); it.last() }

    private fun RecyclerView.clickItem(position: Int) {
        // Scrolls first, since an off-screen position has no holder to click.
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs work the click posted to the main looper.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun cutoutShowsTheCutImageAndSavesIt() {
        val a = openWithPicture("KouTu", png(40, 40, Color.WHITE, Color.RED))
        (a.supportFragmentManager.fragments.single() as KouTuFragment).binding.btnStart.performClick()
        // A fully transparent corner pixel shows the cutout has replaced the picked picture.
        waitFor { (a.binding.ivImg.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == 0 }
        assertEquals(Color.RED, (a.binding.ivImg.drawable as BitmapDrawable).bitmap.getPixel(20, 20))
        click(a, "保存")
        val saved = saved(a)
        assertEquals(Color.RED, saved.getPixel(saved.width / 2, saved.height / 2))
    }

    @Test
    fun cutoutOfNoImageFailsWithTheServersError() {
        val a = open("KouTu")
        val start = (a.supportFragmentManager.fragments.single() as KouTuFragment).binding.btnStart
        start.performClick()
        // Without a picture, start only shows a toast.
        assertEquals("请选择图片后尝试!", lastToast())
        click(a, "选择")
        // A text file instead of an image makes the server answer with an error, shown as the
        // failure text.
        pick(a, gallery.add(a, "note.txt", "not an image".toByteArray(), "text/plain"))
        start.performClick()
        waitFor { find(a, "生成失败!") != null }
    }

    @Test
    fun cutoutWithTheServerUnreachableFails() {
        val a = openWithPicture("KouTu", png(40, 40, Color.WHITE, Color.RED))
        // The finally block restarts the server so later tests find it running.
        StandInServer.stop()
        try {
            (a.supportFragmentManager.fragments.single() as KouTuFragment).binding.btnStart.performClick()
            waitFor { find(a, "生成失败!") != null }
        } finally {
            StandInServer.start(app)
        }
    }

    @Test
    fun filterListShowsTheOriginalAndOnePreviewPerFilter() {
        val a = openWithPicture("LvJing", png(40, 40, Color.BLUE))
        val rv = (a.supportFragmentManager.fragments.single() as LvJingFragment).binding.rv
        // One row per filter plus the original at position 0.
        assertEquals(GpuFilterUtils.filterTitle.size + 1, rv.adapter!!.itemCount)
        waitFor { (rv.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).let { texts(it).isNotEmpty() && ItemColorFilterBinding.bind(it).itemImg.drawable != null } }
        assertEquals(GpuFilterUtils.filterTitle[0], texts(rv.findViewHolderForAdapterPosition(1)!!.itemView)[0].text)
        rv.clickItem(0)
        // Choosing the original sets filterIndex to -1 and shows the unfiltered blue picture.
        assertEquals(-1, ViewModelProvider(a)[ImageEditModel::class.java].filterIndex.value)
        assertEquals(Color.BLUE, (a.binding.ivImg.drawable as BitmapDrawable).bitmap.getPixel(20, 20))
    }

    private fun stickerPage(a: ImageEditActivity): RecyclerView {
        val f = a.supportFragmentManager.fragments.single() as TieZhiFragment
        assertEquals(listOf("热门", "上新", "推荐", "全部"), texts(f.binding.tab).map { it.text.toString() }.filter { it.isNotEmpty() })
        val rv = f.childFragmentManager.fragments.filterIsInstance<TieZhiChildPage>().single().binding.root
        // Waits until the page shows its four stickers.
        waitFor { rv.adapter!!.itemCount == 4 }
        return rv
    }

    /** Changes the sticker table (one database instance for the whole run: a test puts its rows back at the end). */
    private fun update(a: Activity, vararg sql: String) = StickerDatabase.getInstance(a).let { db ->
        thread { db.runInTransaction { sql.forEach(db.openHelper.writableDatabase::execSQL) } }.join()
    }

    @Test
    fun stickerIsDownloadedAddedOnTheImageAndSaved() {
        val a = openWithPicture("TieZhi", png(40, 40, Color.BLUE))
        stickerPage(a).clickItem(0)
        var sticker = 0
        // An opaque center pixel means the downloaded sticker is drawn over the picture.
        waitFor { a.binding.sticker.drawToBitmap().let { sticker = it.getPixel(it.width / 2, it.height / 2); Color.alpha(sticker) == 255 } }
        click(a, "保存")
        val saved = saved(a)
        assertEquals(sticker, saved.getPixel(saved.width / 2, saved.height / 2))
        // 60 px above the center still shows the picture, so the sticker does not cover it there.
        assertEquals(Color.BLUE, saved.getPixel(saved.width / 2, saved.height / 2 - 60))
    }

    @Test
    fun stickerMissingOnTheHostShowsTheDownloadError() {
        val a = openWithPicture("TieZhi", png(40, 40, Color.BLUE))
        val rv = stickerPage(a)
        // Appending '.gone' makes every sticker path miss on the host. The finally block strips
        // those 5 characters again.
        update(a, "UPDATE stickers SET img = img || '.gone'")
        try {
            waitFor { (rv.adapter as StickerAdapter).data.all { it.img.endsWith(".gone") } }
            rv.clickItem(0)
            waitFor { find(a, "图片下载错误!") != null }
        } finally {
            update(a, "UPDATE stickers SET img = substr(img, 1, length(img) - 5)")
        }
    }

    @Test
    fun stickerPagesShareFewerThanFourStickers() {
        val a = openWithPicture("TieZhi", png(40, 40, Color.BLUE))
        val rv = stickerPage(a)
        // Keeps a copy of all rows and leaves only 2. The restore empties the table, copies the
        // rows back, then drops the copy.
        update(a, "CREATE TABLE kept AS SELECT * FROM stickers", "DELETE FROM stickers WHERE rowid NOT IN (SELECT rowid FROM stickers LIMIT 2)")
        try {
            waitFor { rv.adapter!!.itemCount == 1 }
        } finally {
            update(a, "DELETE FROM stickers", "INSERT INTO stickers SELECT * FROM kept", "DROP TABLE kept")
        }
    }

    @Test
    fun textIsAddedAsAStickerOfTheChosenSizeAndColour() {
        val a = openWithPicture("WenZi", png(40, 40, Color.WHITE))
        val f = a.supportFragmentManager.fragments.single() as WenziFragment
        f.binding.btnAdd.performClick()
        assertEquals("请先输入文字", lastToast())
        f.binding.et.setText("文字")
        // Size position 4 and colour position 2 are picked before adding.
        f.binding.rvSize.clickItem(4)
        f.binding.rvColor.clickItem(2)
        f.binding.btnAdd.performClick()
        click(a, "保存")
        val saved = saved(a)
        val red = IntArray(saved.width * saved.height).also { saved.getPixels(it, 0, saved.width, 0, 0, saved.width, saved.height) }
        assertTrue(red.count { it == 0xFFED312D.toInt() } > 500) // the smallest size gives about 50
    }
}
