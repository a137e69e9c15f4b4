// Stand-in for EpMedia's VideoHandle (EpEditor, EpVideo, EpDraw, OnEditorListener; not served): runs Debian's
// ffmpeg on a background thread for reverse, speed change, merge and image overlay, reporting to the listener.
package VideoHandle

import java.io.File

interface OnEditorListener {
    fun onSuccess()
    fun onFailure()
    fun onProgress(progress: Float)
}

/** An image drawn over the video at ([x], [y]) in a [width] x [height] box. */
class EpDraw(val picPath: String, val x: Int, val y: Int, val width: Int, val height: Int, val isAnimation: Boolean)

class EpVideo(val videoPath: String) {
    val draws = mutableListOf<EpDraw>()
    fun addDraw(draw: EpDraw) = apply { draws += draw }
}

object EpEditor {
    enum class PTS { VIDEO, AUDIO, ALL }

    /** Output file; width/height 0 keep the input size; [bitRate] in Mbit/s. */
    class OutputOption(val outPath: String) {
        var frameRate = 0
        var bitRate = 0
        internal var width = 0
        internal var height = 0
        fun setWidth(width: Int) { this.width = width }
        fun setHeight(height: Int) { this.height = height }
    }

    fun reverse(videoIn: String, out: String, vr: Boolean, ar: Boolean, listener: OnEditorListener) {
        val args = mutableListOf("-i", videoIn)
        if (vr) args += listOf("-vf", "reverse")
        if (ar && hasAudio(videoIn)) args += listOf("-af", "areverse")
        run(args + out, duration(videoIn), listener)
    }

    /** Plays [videoIn] [times] as fast ([times] < 1 slows it down). */
    fun changePTS(videoIn: String, out: String, times: Float, pts: PTS, listener: OnEditorListener) {
        val args = mutableListOf("-i", videoIn)
        if (pts != PTS.AUDIO) args += listOf("-vf", "setpts=PTS/$times", "-fps_mode", "vfr", "-enc_time_base", "1:1000")
        if (pts != PTS.VIDEO && hasAudio(videoIn)) args += listOf("-af", "atempo=$times")
        run(args + out, duration(videoIn) / times, listener)
    }

    /** Joins the videos one after the other, each scaled (padded) to the output size. */
    fun merge(videos: List<EpVideo>, option: OutputOption, listener: OnEditorListener) {
        val audio = videos.all { hasAudio(it.videoPath) }
        val w = if (option.width > 0) option.width else 720
        val h = if (option.height > 0) option.height else 1280
        val fps = if (option.frameRate > 0) ",fps=${option.frameRate}" else ""
        val filter = StringBuilder()
        videos.forEachIndexed { i, _ ->
            filter.append("[$i:v]scale=$w:$h:force_original_aspect_ratio=decrease,pad=$w:$h:(ow-iw)/2:(oh-ih)/2,setsar=1$fps[v$i];")
        }
        videos.indices.forEach { filter.append("[v$it]").append(if (audio) "[$it:a]" else "") }
        filter.append("concat=n=${videos.size}:v=1:a=${if (audio) 1 else 0}")
        val args = videos.flatMap { listOf("-i", it.videoPath) } + listOf("-filter_complex", filter.toString())
        run(args + rate(option) + option.outPath, videos.sumOf { duration(it.videoPath) }, listener)
    }

    /** Draws the video's images over it. */
    fun exec(video: EpVideo, option: OutputOption, listener: OnEditorListener) {
        val args = mutableListOf("-i", video.videoPath)
        val filter = StringBuilder()
        var last = "0:v"
        video.draws.forEachIndexed { i, d ->
            args += listOf("-i", d.picPath)
            filter.append("[${i + 1}:v]scale=${d.width}:${d.height}[p$i];[$last][p$i]overlay=${d.x}:${d.y}[o$i];")
            last = "o$i"
        }
        if (video.draws.isNotEmpty()) args += listOf("-filter_complex", filter.toString().trimEnd(';'), "-map", "[$last]", "-map", "0:a?")
        run(args + rate(option) + option.outPath, duration(video.videoPath), listener)
    }

    private fun rate(option: OutputOption) = (if (option.bitRate > 0) listOf("-b:v", "${option.bitRate}M") else emptyList()) +
            (if (option.frameRate > 0) listOf("-r", "${option.frameRate}") else emptyList())

    private fun probe(path: String, vararg args: String): String = runCatching {
        val p = ProcessBuilder(listOf("ffprobe", "-v", "error") + args + path).redirectErrorStream(true).start()
        p.inputStream.bufferedReader().readText().trim().also { p.waitFor() }
    }.getOrDefault("")

    private fun duration(path: String) =
        probe(path, "-show_entries", "format=duration", "-of", "csv=p=0").toDoubleOrNull() ?: 0.0

    private fun hasAudio(path: String) =
        probe(path, "-select_streams", "a", "-show_entries", "stream=index", "-of", "csv=p=0").isNotEmpty()

    /** Runs ffmpeg on its own thread; progress is the share of [seconds] written so far. */
    private fun run(args: List<String>, seconds: Double, listener: OnEditorListener) = Thread {
        val ok = runCatching {
            File(args.last()).delete()
            val cmd = listOf("ffmpeg", "-y", "-nostdin", "-v", "error", "-progress", "pipe:1") + args.dropLast(1) +
                    listOf("-pix_fmt", "yuv420p", args.last())
            val p = ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start()
            p.inputStream.bufferedReader().forEachLine { line ->
                val us = line.substringAfter("out_time_us=", "").toLongOrNull()
                if (us != null && seconds > 0) listener.onProgress((us / 1e6 / seconds).toFloat().coerceIn(0f, 1f))
            }
            p.waitFor() == 0 && File(args.last()).length() > 0
        }.getOrDefault(false)
        if (ok) listener.onSuccess() else listener.onFailure()
    }.start()
}
