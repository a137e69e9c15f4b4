// Stand-in for vosk-android's org.vosk.android (not served; the JVM jar com.alphacephei:vosk provides org.vosk): unpacks a model from the assets.
package org.vosk.android

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import org.vosk.Model
import java.io.File
import java.io.IOException

/** Copies a speech model from the app's assets to its files folder and opens it. */
object StorageService {

    /** Told the outcome, on the main thread. */
    fun interface Callback<R> {
        fun onComplete(result: R)
    }

    /**
     * Copies the asset folder [sourcePath] into filesDir/[targetPath] on a background thread, then calls
     * [completeCallback] with the opened model, or [errorCallback] when the folder is missing or empty or
     * the copy or the model fails.
     */
    @JvmStatic
    fun unpack(
        context: Context,
        sourcePath: String,
        targetPath: String,
        completeCallback: Callback<Model>,
        errorCallback: Callback<IOException>
    ) {
        val assets = context.assets
        val target = File(context.filesDir, targetPath)
        val main = Handler(Looper.getMainLooper())
        Thread({
            try {
                if (assets.list(sourcePath).isNullOrEmpty()) {
                    throw IOException("Asset folder '$sourcePath' is missing or empty")
                }
                target.deleteRecursively()
                copy(assets, sourcePath, target)
                val model = Model(target.absolutePath)
                main.post { completeCallback.onComplete(model) }
            } catch (e: Throwable) {
                val error = e as? IOException ?: IOException("Cannot open the model '$sourcePath'", e)
                main.post { errorCallback.onComplete(error) }
            }
        }, "StorageService").start()
    }

    /** Copies the asset file or folder [path] to [dest]. */
    private fun copy(assets: AssetManager, path: String, dest: File) {
        val children = assets.list(path).orEmpty()
        if (children.isEmpty()) {
            dest.parentFile?.mkdirs()
            assets.open(path).use { input -> dest.outputStream().use { input.copyTo(it) } }
        } else {
            dest.mkdirs()
            children.forEach { copy(assets, "$path/$it", File(dest, it)) }
        }
    }
}
