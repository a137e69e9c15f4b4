// Stand-in for vosk-android's org.vosk.android (not served; the JVM jar com.alphacephei:vosk provides org.vosk): listener of SpeechService.
package org.vosk.android

/** Receives the recognizer's JSON results, on the main thread. */
interface RecognitionListener {
    fun onPartialResult(hypothesis: String)
    fun onResult(hypothesis: String)
    fun onFinalResult(hypothesis: String)
    fun onError(exception: Exception)
    fun onTimeout()
}
