/*
 * Drives the memo module through its screens under Robolectric: records are written through the
 * repository or the UI, and the tests read back visible texts, dialogs, toasts and the database.
 * Every test starts from empty tables. Database work runs off the main thread, so the tests poll
 * with waitUntil instead of idling once. The tall screen qualifier lets every list row be laid
 * out, since texts only sees attached views.
 */
package com.lansadex.module_beiwanglu

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.lansadex.baseproject.MainActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.data.BeiWangLuDataBase
import com.lansadex.module_beiwanglu.data.BeiWangLuRepository
import com.lansadex.module_beiwanglu.ui.TextMemoActivity
import com.lansadex.module_beiwanglu.ui.VoiceMemoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.Calendar

/** The memo module's jobs, run from its screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MemoJobsTest {
    private val day = 24 * 3600_000L
    /**
     * Local midnight of the current day, got by formatting now as a date and parsing it back; for
     * example, 15:30 on some day becomes 00:00 of that day.
     */
    private val today = DateTimeUtils.toTimestamp(DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")

    /**
     * Clearing tables is a database call, so it runs on the IO dispatcher and blocks until it is
     * done.
     */
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { BeiWangLuDataBase.getInstance().clearAllTables() }

    /**
     * The first value the records flow emits, that is, the current table contents.
     */
    private fun records() = runBlocking { BeiWangLuRepository.allRecords.first() }

    private fun add(content: String, date: Long, audio: String? = null) =
        runBlocking { BeiWangLuRepository.addRecord(content, date, audio != null, audio) }

    /**
     * Up to 300 rounds of 20 ms looper time plus 10 ms of real sleep, about 6 s of looper time,
     * give background work and posted UI updates time to land before the test fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Collects visible TextView texts depth first; a hidden view hides its whole subtree, and
     * non-text leaves add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun browseGroupsByMonthAndFollowsTheWeekStrip() {
        // Five records: one hour into today, then 3 days, 7 days plus one hour, 10 days and 40
        // days back, listed newest first in the expected order.
        add("today", today + 3600_000)
        add("three days ago", today - 3 * day)
        add("a week ago", today - 7 * day + 3600_000)
        add("ten days ago", today - 10 * day)
        add("forty days ago", today - 40 * day)
        val home = home()
        val month = { t: Long -> DateTimeUtils.toDateTime(t, "yyyy年MM月") }
        waitUntil { "forty days ago" in texts(home.findViewById(R.id.rv)) }
        val shown = texts(home.findViewById(R.id.rv))
        // Only the months of the newest and oldest records are checked, since records in between
        // may add a third month heading, which the filter ignores. A date 40 days back always
        // lands in an earlier month.
        val months = listOf(today, today - 40 * day).map(month).distinct()
        assertEquals(months, shown.filter { it in months })
        assertEquals(listOf("today", "three days ago", "a week ago", "ten days ago", "forty days ago"), shown.filter { "ago" in it || it == "today" })

        // One week back moves the date label by seven days and shows the today button; of the five
        // records, only "a week ago" stays listed.
        home.click(R.id.iv_prev_week)
        assertEquals(DateTimeUtils.toDateTime(today - 7 * day, "yyyy年MM月dd日"), home.findViewById<TextView>(R.id.tv_date).text)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_today).visibility)
        waitUntil { "ten days ago" !in texts(home.findViewById(R.id.rv)) }
        assertEquals(listOf("a week ago"), texts(home.findViewById(R.id.rv)).filter { "ago" in it || it == "today" })

        // Two steps forward end a week after today; tv_today then returns to today, hides itself
        // and brings all five rows back.
        home.click(R.id.iv_next_week)
        home.click(R.id.iv_next_week)
        assertEquals(DateTimeUtils.toDateTime(today + 7 * day, "yyyy年MM月dd日"), home.findViewById<TextView>(R.id.tv_date).text)
        home.click(R.id.tv_today)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tv_today).visibility)
        waitUntil { "forty days ago" in texts(home.findViewById(R.id.rv)) }
        // rows bound again keep one divider each
        val groups = home.findViewById<RecyclerView>(R.id.rv)
        // Compares each row's decoration count with a list of ones as long as the row count, so a
        // stacked divider shows up as a 2.
        assertEquals(List(groups.childCount) { 1 }, List(groups.childCount) { groups.getChildAt(it).findViewById<RecyclerView>(R.id.item_rv_data).itemDecorationCount })
    }

    @Test
    fun emptyListOffersTheAddDialog() {
        val home = home()
        // With no records, the list shows an add row once the empty query has come back.
        waitUntil { home.findViewById<View?>(R.id.item_add) != null }
        home.click(R.id.item_add)
        assertTrue(texts(dialog().window!!.decorView).containsAll(listOf("文字", "语音")))
    }

    @Test
    fun addTextMemoWithAPickedDate() {
        home().click(R.id.tv_add)
        dialog().click(R.id.st_text)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TextMemoActivity::class.java.name, started.component!!.className)
        val memo = Robolectric.buildActivity(TextMemoActivity::class.java, started).setup().get()

        // Saving with no content shows a toast and leaves the screen open.
        memo.click(R.id.tv_save)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertFalse(memo.isFinishing)

        memo.click(R.id.tv_date)
        dialog().findViewById<WheelYearPicker>(R.id.wheel_year).setSelectedItemPosition(2025 - 1970, false)
        dialog().findViewById<WheelMonthPicker>(R.id.wheel_month).setSelectedMonth(2)
        // 29 February does not exist in 2025, and both the label and the saved date end up on the
        // 28th.
        dialog().findViewById<WheelDayPicker>(R.id.wheel_day).setSelectedDay(29)
        dialog().click(R.id.tv_ok)
        assertEquals("2025年2月28日", memo.findViewById<TextView>(R.id.tv_date).text.toString())

        memo.findViewById<EditText>(R.id.et_content).setText("buy milk")
        memo.click(R.id.tv_save)
        waitUntil { memo.isFinishing }
        val saved = records().single()
        assertEquals("buy milk", saved.content)
        // The saved date is local midnight of the picked day.
        assertEquals(DateTimeUtils.toTimestamp("2025-02-28", "yyyy-MM-dd"), saved.date)
        assertFalse(saved.isAudio)
    }

    @Test
    fun recordAndSaveAVoiceMemo() {
        // Skips the test where the vosk native library cannot load. Where it can, the engine still
        // fails to start here, and the test waits for that toast before recording.
        assumeTrue("vosk's native library loads only on x86-64", runCatching { org.vosk.LibVosk.setLogLevel(org.vosk.LogLevel.INFO) }.isSuccess)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voice = Robolectric.buildActivity(VoiceMemoActivity::class.java).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() == "语音识别引擎初始化失败" }
        // The buttons' enabled states follow the recorder: recording enables pause, pausing
        // disables it, and stopping enables play again.
        voice.click(R.id.tv_play)
        assertTrue(voice.findViewById<View>(R.id.tv_pause).isEnabled)
        voice.click(R.id.tv_pause)
        assertFalse(voice.findViewById<View>(R.id.tv_pause).isEnabled)
        voice.click(R.id.tv_play)
        voice.click(R.id.tv_stop)
        assertTrue(voice.findViewById<View>(R.id.tv_play).isEnabled)
        // The test writes the recording itself, so the saved copy's contents can be compared.
        File(voice.path).writeText("recorded sound")
        voice.findViewById<EditText>(R.id.et_content).setText("call mum")
        voice.click(R.id.tv_save)
        waitUntil { voice.isFinishing }
        val saved = records().single()
        assertTrue(saved.isAudio)
        assertEquals("call mum", saved.content)
        // The saved audio is a copy in the voice folder under filesDir, holding the same bytes.
        assertEquals(File(voice.filesDir, "voice"), File(saved.audioPath!!).parentFile)
        assertEquals("recorded sound", File(saved.audioPath!!).readText())
    }

    @Test
    fun openATextMemoAndDeleteIt() {
        add("water plants", today - 2 * day)
        val home = home()
        waitUntil { "water plants" in texts(home.findViewById(R.id.rv)) }
        (home.findViewById<TextView>(R.id.item_content).parent as View).performClick()
        // The detail dialog opened by the row click shows the content and the date written as
        // yyyy年MM月dd日.
        val shown = texts(dialog().window!!.decorView)
        assertTrue(shown.containsAll(listOf("water plants", DateTimeUtils.toDateTime(today - 2 * day, "yyyy年MM月dd日"))))
        dialog().click(R.id.tv_delete)
        // Deleting removes the record and closes the dialog; both happen after background work,
        // hence the wait.
        waitUntil { records().isEmpty() && !dialog().isShowing }
    }

    @Test
    fun openAVoiceMemoPlayItAndDeleteItWithItsFile() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "voice/1.aac").apply { parentFile!!.mkdirs(); writeText("sound") }
        // The dialog shows a 65 000 ms duration as 01:05, in minutes and seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(65_000, 0))
        add("voice note", today, file.path)
        val home = home()
        waitUntil { "voice note" in texts(home.findViewById(R.id.rv)) }
        (home.findViewById<TextView>(R.id.item_content).parent as View).performClick()
        waitUntil { "01:05" in texts(dialog().window!!.decorView) }
        val play = dialog().findViewById<View>(R.id.iv_play)
        play.performClick()
        assertTrue(play.isSelected)
        // 66 s of looper time passes the 65 s end, so completion deselects the play button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66))
        assertFalse("playback completed", play.isSelected)
        dialog().click(R.id.tv_delete)
        waitUntil { records().isEmpty() }
        // Deleting a voice memo also deletes its audio file.
        assertFalse(file.exists())
    }

    @Test
    fun deleteFromTheListAsksFirst() {
        add("keep me?", today)
        val home = home()
        waitUntil { "keep me?" in texts(home.findViewById(R.id.rv)) }
        // item_edit on a row asks for confirmation before deleting, and cancel keeps the record.
        home.click(R.id.item_edit)
        dialog().click(R.id.tv_cancel)
        assertEquals(1, records().size)
        home.click(R.id.item_edit)
        dialog().click(R.id.tv_ok)
        // After confirming, the table empties and the list shows its add row again.
        waitUntil { records().isEmpty() && home.findViewById<View?>(R.id.item_add) != null }
    }
}
