package com.lansadex.module_video_edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.google.gson.Gson
import com.lansadex.baseproject.MainActivity
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.lansadex.module_video_edit.databinding.ItemVideoEditBinding
import com.lansadex.testing.TestGallery
import com.lansadex.testing.click
import com.lansadex.testing.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import com.lansadex.standin.StandInServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoEditTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var gallery: TestGallery

    @Before
    fun setUp() {
        gallery = TestGallery.install()
    }

    /** A video in the gallery, made by ffmpeg: [seconds] at 10 fps, fading in from black (brightness grows frame by frame). */
    private fun video(name: String, seconds: Int, w: Int = 64, h: Int = 48): Uri {
        val file = File(context.cacheDir, name)
        ffmpeg("-f", "lavfi", "-i", "color=c=white:s=${w}x$h:r=10:d=$seconds,fade=in:0:${seconds * 10}", "-pix_fmt", "yuv420p", file.path)
        val uri = gallery.add(context, name, file.readBytes(), "video/mp4")
        val source = DataSource.toDataSource(context, uri)
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_DURATION, "${seconds * 1000}")
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_VIDEO_WIDTH, "$w")
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_VIDEO_HEIGHT, "$h")
        return uri
    }

    private fun ffmpeg(vararg args: String) =
        assertEquals(0, ProcessBuilder(listOf("ffmpeg", "-y", "-v", "error") + args).inheritIO().start().waitFor())

    private fun probe(path: String, vararg args: String) =
        ProcessBuilder(listOf("ffprobe", "-v", "error") + args + listOf("-of", "csv=p=0", path)).start()
            .inputStream.bufferedReader().readText().trim()

    private fun duration(path: String) = probe(path, "-show_entries", "format=duration").toDouble()

    /** Mean brightness of each frame, in order. */
    private fun brightness(path: String) = probe("movie=$path,signalstats", "-f", "lavfi", "-show_entries",
        "frame_tags=lavfi.signalstats.YAVG").lines().map { it.toDouble() }

    /** From the app's home: opens the 视频剪辑 tab, taps a card, answers the picker; the intent of the screen it opens. */
    private fun chooseOnHome(card: String, vararg videos: Uri): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main, "视频剪辑")
        click(main, card)
        val picker = shadowOf(main).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_GET_CONTENT to "video/*", picker.action to picker.type)
        assertEquals(videos.size > 1, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        pick(main, *videos)
        return shadowOf(main).nextStartedActivity
    }

    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [text] shows in the activity's window (DialogX tips show there), ffmpeg working meanwhile. */
    private fun waitForText(activity: Activity, text: String) = waitUntil { text in texts(activity.window.decorView) }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Taps 保存 and checks the toast and that the gallery's new video is [path]. */
    private fun saveAndCheck(activity: VideoEditActivity<*, *>, path: String) {
        click(activity, "保存")
        checkSaved(path)
    }

    private fun checkSaved(path: String) {
        assertEquals("保存成功,可前往相册查看", ShadowToast.getTextOfLatestToast())
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val id = context.contentResolver.query(videos, arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.MIME_TYPE), null, null, null)!!
            .use { it.moveToLast(); assertEquals("video/mp4", it.getString(1)); it.getLong(0) }
        val saved = context.contentResolver.openInputStream(Uri.withAppendedPath(videos, "$id"))!!.use { it.readBytes() }
        assertTrue(saved.contentEquals(File(path).readBytes()))
    }

    private fun played(player: androidx.media3.ui.PlayerView) =
        player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun homeCardsOpenPickerThenTheirScreenWithThePickedFiles() {
        val a = video("a.mp4", 1)
        val b = video("b.mp4", 1)
        for ((card, screen) in listOf("视频倒放" to VideoReverseActivity::class.java, "视频变速" to VideoSpeedActivity::class.java,
            "视频贴纸" to VideoStickerActivity::class.java)) {
            val next = chooseOnHome(card, a)
            assertEquals(screen.name, next.component!!.className)
            val file = Gson().fromJson(next.getStringExtra("jsonString"), MediaFile::class.java)
            assertTrue(File(context.cacheDir, "a.mp4").readBytes().contentEquals(File(file.realPath).readBytes()))
            assertEquals(Triple(1000L, 64, 48), Triple(file.duration, file.width, file.height))
        }
        val merge = chooseOnHome("视频拼接", a, b)
        assertEquals(VideoMergeActivity::class.java.name, merge.component!!.className)
        assertEquals(2, Gson().fromJson(merge.getStringExtra("jsonString"), Array<MediaFile>::class.java).size)
    }

    @Test
    fun reverseMakesTheReversedVideoSwitchesPreviewReprocessesOnRepickAndSaves() {
        val activity = open(VideoReverseActivity::class.java, chooseOnHome("视频倒放", video("a.mp4", 2)))
        waitForText(activity, "处理完成")
        val out = activity.outputPath
        val frames = brightness(out)
        assertEquals(20, frames.size)
        assertTrue(frames.zipWithNext().all { (x, y) -> x >= y } && frames.first() > frames.last() + 100)

        click(activity, "正放")
        val original = Gson().fromJson(activity.intent.getStringExtra("jsonString"), MediaFile::class.java).realPath
        assertEquals(original, played(activity.binding.video))
        click(activity, "倒放")
        assertEquals(out, played(activity.binding.video))

        click(activity, "重新选择")
        pick(activity, video("b.mp4", 1))
        waitForText(activity, "处理完成")
        assertEquals(10, brightness(out).size)
        saveAndCheck(activity, out)
    }

    @Test
    fun reverseShowsFailureWhenFfmpegCannotReadThePick() {
        val notVideo = gallery.add(context, "c.mp4", "not a video".toByteArray(), "video/mp4")
        val activity = open(VideoReverseActivity::class.java, chooseOnHome("视频倒放", notVideo))
        waitForText(activity, "处理失败")
    }

    @Test
    fun releasingTheSpeedBarReencodesAtProgressOverTen() {
        val activity = open(VideoSpeedActivity::class.java, chooseOnHome("视频变速", video("a.mp4", 2)))
        val bar = activity.binding.speedSeekBar
        val y = bar.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, bar.width * 0.5f, y, 0))
        waitForText(activity, "处理完成")
        val speed = bar.progress / 10.0
        assertTrue(speed > 1.5)
        assertEquals(2.0 / speed, duration(activity.outputPath), 0.1)
        assertEquals(activity.outputPath, played(activity.binding.video))
        saveAndCheck(activity, activity.outputPath)
    }

    @Test
    fun mergeListsThumbnailsAndDurationsAndJoinsTo720x1280() {
        val intent = chooseOnHome("视频拼接", video("a.mp4", 2), video("b.mp4", 1, 48, 64))
        val picked = Gson().fromJson(intent.getStringExtra("jsonString"), Array<MediaFile>::class.java)
        val frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        picked.forEach { ShadowMediaMetadataRetriever.addFrame(context, Uri.fromFile(File(it.realPath)), 0, frame) }
        val activity = open(VideoMergeActivity::class.java, intent)
        ShadowLooper.idleMainLooper()
        val items = (0..1).map { ItemVideoEditBinding.bind(activity.binding.rv.getChildAt(it)) }
        assertEquals(listOf("00:02", "00:01"), items.map { it.itemDuration.text.toString() })
        items.forEach { assertNotNull(it.itemImg.drawable) }

        waitForText(activity, "处理完成")
        assertEquals("720,1280", probe(activity.outputPath, "-show_entries", "stream=width,height"))
        assertEquals(3.0, duration(activity.outputPath), 0.1)
        saveAndCheck(activity, activity.outputPath)

        // videos picked again are listed and merged
        click(activity, "重新选择")
        pick(activity, video("c.mp4", 3), video("d.mp4", 1), video("e.mp4", 1))
        val listed = (0 until activity.binding.rv.childCount).map { ItemVideoEditBinding.bind(activity.binding.rv.getChildAt(it)).itemDuration.text.toString() }
        assertEquals(listOf("00:03", "00:01", "00:01"), listed)
        waitForText(activity, "处理完成")
        assertEquals(5.0, duration(activity.outputPath), 0.1)
    }

    /** Runs the main looper [ms] ms ahead (layout passes, animations) until [done]. */
    private fun advanceUntil(ms: Long = 100, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun stickerTabsPagesOf12DownloadOnTapAndSaveDrawsTheLayerOntoTheVideo() {
        StandInServer.start(context)
        val activity = open(VideoStickerActivity::class.java, chooseOnHome("视频贴纸", video("a.mp4", 2)))
        val tabs = activity.binding.tabLayout
        advanceUntil { tabs.tabCount > 0 }
        assertEquals(listOf("头饰", "可爱", "文字"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        lateinit var page: StickerPage
        advanceUntil { activity.supportFragmentManager.fragments.filterIsInstance<StickerPage>().firstOrNull()?.also { page = it } != null }
        val rv = page.binding.rv
        val counts = mutableListOf<Int>()
        repeat(4) {
            advanceUntil { rv.adapter!!.itemCount > 0 }
            counts += rv.adapter!!.itemCount
            page.binding.refreshLayout.autoLoadMore()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        }
        assertEquals(listOf(12, 24, 30, 30), counts)

        rv.scrollToPosition(0)
        advanceUntil { rv.getChildAt(0) != null }
        val layer = activity.binding.stickerView
        rv.getChildAt(0).performClick()
        waitUntil { layer.drawToBitmap().getPixel(layer.width / 2, layer.height / 2) != 0 }
        click(activity, "保存")
        // made by ffmpeg, then saved on its own
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功,可前往相册查看" }
        val out = activity.outputPath
        assertEquals(2.0, duration(out), 0.1)
        // the first frame is black, the sticker (a light placeholder) now covers its middle
        val middle = probe("movie=$out,crop=8:8:28:20,signalstats", "-f", "lavfi", "-show_entries",
            "frame_tags=lavfi.signalstats.YAVG").lines().first().toDouble()
        assertTrue("middle brightness $middle", middle > 100)
        checkSaved(out)
    }

    @Test
    fun videoStickersOpenAfterThePhotoStickersOpenedTheirDatabase() = runBlocking {
        val photoStickers = com.lansadex.module_kaman.model.local.db.StickerDatabase::class.java
        for (db in listOf(photoStickers, StickerDatabase::class.java)) // no instance left by another test
            db.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val photo = com.lansadex.module_kaman.model.local.db.StickerDatabase.getInstance(context)
        assertTrue(photo.stickerDao().getAllFlow().first().isNotEmpty())
        assertEquals(listOf("头饰", "可爱", "文字", "热门", "表情"), StickerDatabase.getInstance().stickerDao().getAllClassify())
    }
}
