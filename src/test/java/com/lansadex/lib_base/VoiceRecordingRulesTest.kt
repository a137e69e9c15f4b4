/*
 * Exercises the voice memo helpers under Robolectric, where idling the main looper also moves
 * SystemClock forward, so recording time can be checked exactly. One test follows the recorder's
 * states and time, one follows the player's stop and replay, and one follows the copying of a
 * recording into a new folder.
 */
package com.lansadex.lib_base

import android.os.Looper
import com.lansadex.lib_base.listener.OnProgressListener
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.MediaPlayManager
import com.lansadex.lib_base.utils.MediaRecorderManager
import com.lansadex.lib_base.utils.MediaRecorderManager.RecordingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** What the voice memos rest on: the recorder's states and time, saving the recording, and playing it. */
@RunWith(RobolectricTestRunner::class)
class VoiceRecordingRulesTest {
    @Test
    fun recordedTimeLeavesOutPausesAndStatesFollowTheButtons() {
        val states = mutableListOf<RecordingState>()
        var time = 0L
        val recorder = MediaRecorderManager().apply {
            setRecordingStateCallback { states += it }
            setRecordingTimeCallback { time = it }
        }
        val looper = shadowOf(Looper.getMainLooper())
        recorder.setup(File(RuntimeEnvironment.getApplication().cacheDir, "a.aac").path)
        recorder.start()
        // Three seconds of looper time run the ticker and add 3000 ms at the pause.
        looper.idleFor(Duration.ofSeconds(3))
        recorder.pause()
        // The ten paused seconds must not count: the ticker is removed, and startedAt is set
        // afresh on resume.
        looper.idleFor(Duration.ofSeconds(10))
        assertTrue(recorder.isPause)
        recorder.resume()
        looper.idleFor(Duration.ofSeconds(2))
        recorder.stop()
        // The second stop finds STOPPED and returns, so no sixth state is reported; the time is
        // 3000 + 2000 = 5000.
        recorder.stop()
        assertEquals(5000L, time)
        val expected = listOf(RecordingState.READY, RecordingState.RECORDING, RecordingState.PAUSED, RecordingState.RECORDING, RecordingState.STOPPED)
        assertEquals(expected, states)
    }

    @Test
    fun aStoppedRecordingPlaysAgain() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "rec.aac").apply { writeText("sound") }
        // MediaInfo gives the file a 4000 ms duration and no preparation delay, so idling the
        // looper completes prepareAsync.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(4000, 0))
        lateinit var shadow: ShadowMediaPlayer
        // a call that a real player refuses in its state fails the test
        ShadowMediaPlayer.setCreateListener { _, created -> shadow = created.apply { invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT } }
        val player = MediaPlayManager()
        player.setup(file.path)
        shadowOf(Looper.getMainLooper()).idle()
        player.playOrPause()
        // stop runs stop and then prepare, so the following playOrPause can start playback again.
        player.stop()
        player.playOrPause()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.state)
    }

    @Test
    fun copyingARecordingMakesTheFolderAndReportsFailure() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val source = File(dir, "rec.aac").apply { writeText("sound") }
        val results = mutableListOf<String>()
        val listener = object : OnProgressListener {
            override fun onSuccess() { results += "ok" }
            override fun onFail(throwable: Throwable) { results += "fail" }
        }
        // The voice folder does not exist yet, so this copy needs the target's folder to be made.
        FileUtils.copyFile(source.path, File(dir, "voice/1.aac").path, listener)
        // A missing source must end in onFail, not in an exception thrown out of copyFile.
        FileUtils.copyFile(File(dir, "missing.aac").path, File(dir, "voice/2.aac").path, listener)
        assertEquals(listOf("ok", "fail"), results)
        assertEquals("sound", File(dir, "voice/1.aac").readText())
    }
}
