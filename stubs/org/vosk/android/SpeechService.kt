// Stand-in for vosk-android's org.vosk.android (not served; the JVM jar com.alphacephei:vosk provides org.vosk): microphone to recognizer.
package org.vosk.android

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import org.vosk.Recognizer
import java.io.IOException

/**
 * Reads 16-bit mono PCM at [sampleRate] from the microphone on a background thread, feeds it to [recognizer]
 * and posts the JSON results to the listener on the main thread.
 */
class SpeechService(private val recognizer: Recognizer, sampleRate: Float) {
    private val rate = sampleRate.toInt()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var running = false
    private var worker: Thread? = null
    private var isShutdown = false

    /** Starts listening; false when already listening, shut down, or the microphone cannot be opened. */
    fun startListening(listener: RecognitionListener): Boolean {
        if (worker != null || isShutdown) return false
        // 0.2 s of samples, 2 bytes each, at least what AudioRecord asks for.
        val bufferBytes = maxOf(
            rate / 5 * 2,
            AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        )
        val record = try {
            AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION, rate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferBytes
            )
        } catch (e: Exception) {
            post { listener.onError(e) }
            return false
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            post { listener.onError(IOException("Cannot open the microphone")) }
            return false
        }
        running = true
        worker = Thread({ listen(record, bufferBytes, listener) }, "SpeechService").apply { start() }
        return true
    }

    private fun listen(record: AudioRecord, bufferBytes: Int, listener: RecognitionListener) {
        val buffer = ByteArray(bufferBytes)
        try {
            record.startRecording()
            while (running) {
                val n = record.read(buffer, 0, buffer.size)
                if (n < 0) throw IOException("Microphone read failed: $n")
                if (n == 0) continue
                if (recognizer.acceptWaveForm(buffer, n)) {
                    val result = recognizer.result
                    post { listener.onResult(result) }
                } else {
                    val partial = recognizer.partialResult
                    post { listener.onPartialResult(partial) }
                }
            }
            val last = recognizer.finalResult
            post { listener.onFinalResult(last) }
        } catch (e: Exception) {
            post { listener.onError(e) }
        } finally {
            runCatching { record.stop() }
            record.release()
        }
    }

    /** Stops listening, after which the final result is posted; false when it was not listening. */
    fun stop(): Boolean {
        val thread = worker ?: return false
        running = false
        worker = null
        thread.join(2000)
        return true
    }

    /** Stops listening for good. */
    fun shutdown() {
        stop()
        isShutdown = true
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
