/*
 * Opens the system content picker through the Activity Result API and turns each chosen Uri into a
 * MediaFile backed by a copy under cacheDir/picked. Build collects the options and callbacks, and
 * build() creates the selector and starts it at once. start registers a one-shot launcher that
 * unregisters itself when the result arrives. For videos, toMediaFile also reads size and duration
 * from the source Uri.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * 选择图片或视频：打开系统的选择器(ACTION_GET_CONTENT，经 Activity Result API)，
 * 把选中的内容复制到 cacheDir/picked 下，以 [MediaUtils.MediaFile] 交回(视频的时长、宽高由 MediaMetadataRetriever 读取)。
 * 单选交给 setResultListener，多选交给 setResultsListener；取消或少于 minNum 个时调用 setCancelListener。
 */
class PicSelector private constructor(private val b: Build) {

    /**
     * The context must be a ComponentActivity, because start casts it to reach its
     * activityResultRegistry.
     */
    class Build(internal val context: Context) {
        internal var single = false
        /**
         * min and max apply only in multiple mode; single mode returns one item or cancels.
         */
        internal var min = 1
        internal var max = Int.MAX_VALUE
        internal var type = PictureSelectorUtils.SelectType.Image
        internal var result: ((MediaUtils.MediaFile) -> Unit)? = null
        internal var results: ((List<MediaUtils.MediaFile>) -> Unit)? = null
        internal var cancel: (() -> Unit)? = null

        fun isSingleMode(single: Boolean) = apply { this.single = single }
        fun minNum(n: Int) = apply { min = n }
        fun maxNum(n: Int) = apply { max = n }
        fun selectType(type: PictureSelectorUtils.SelectType) = apply { this.type = type }

        /** 已选的文件；系统选择器不支持预先勾选，此项不影响选择 */
        fun setSelectedData(@Suppress("UNUSED_PARAMETER") paths: List<String>) = this
        fun setResultListener(l: (MediaUtils.MediaFile) -> Unit) = apply { result = l }
        fun setResultsListener(l: (List<MediaUtils.MediaFile>) -> Unit) = apply { results = l }
        fun setCancelListener(l: () -> Unit) = apply { cancel = l }
        fun build() = PicSelector(this).start()
    }

    private fun start() {
        val activity = b.context as ComponentActivity
        // Each start takes a new key from the shared counter, so several pickers can be registered
        // at once without clashing.
        val key = "PicSelector${next.incrementAndGet()}"
        var launcher: ActivityResultLauncher<String>? = null
        if (b.single) {
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.GetContent()) { uri ->
                launcher?.unregister()
                if (uri == null) b.cancel?.invoke() else b.result?.invoke(toMediaFile(uri))
            }
        } else {
            val contract: ActivityResultContract<String, List<Uri>> = ActivityResultContracts.GetMultipleContents()
            launcher = activity.activityResultRegistry.register(key, contract) { uris ->
                launcher?.unregister()
                // Beyond max, only the first max items are copied: with max 3 and five picked,
                // three are returned.
                when {
                    uris.isEmpty() -> b.cancel?.invoke()
                    // With min 2 and one item picked, a toast is shown and cancel runs instead of
                    // results.
                    uris.size < b.min -> {
                        Toast.makeText(activity, "最少选择${b.min}个", Toast.LENGTH_SHORT).show()
                        b.cancel?.invoke()
                    }
                    else -> b.results?.invoke(uris.take(b.max).map(::toMediaFile))
                }
            }
        }
        launcher.launch(b.type.mime)
    }

    private fun toMediaFile(uri: Uri): MediaUtils.MediaFile {
        val resolver = b.context.contentResolver
        // The name comes from the provider's display name, falling back to the Uri's last segment
        // and then to picked.
        val name = runCatching {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        }.getOrNull() ?: uri.lastPathSegment ?: "picked"
        // The counter prefix keeps two picks with the same name from overwriting each other's
        // copy.
        val file = File(b.context.cacheDir, "picked/${next.incrementAndGet()}_$name").apply { parentFile!!.mkdirs() }
        resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        // If the provider reports no type, the select type's wildcard is used instead.
        val mime = resolver.getType(uri) ?: b.type.mime
        // For images, width, height and duration stay 0.
        if (b.type != PictureSelectorUtils.SelectType.Video) return MediaUtils.MediaFile(file.path, uri.toString(), mime)
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(b.context, uri)
            // Missing or non-numeric metadata reads as 0.
            fun meta(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0
            val w = meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
            val h = meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
            // A rotation of 90 or 270 swaps the sides: a 1920 by 1080 video rotated by 90 is
            // reported as 1080 wide and 1920 high.
            val turned = meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) % 180 == 90L
            MediaUtils.MediaFile(file.path, uri.toString(), mime, if (turned) h else w, if (turned) w else h,
                meta(MediaMetadataRetriever.METADATA_KEY_DURATION))
        } finally {
            retriever.release()
        }
    }

    private companion object {
        val next = AtomicInteger()
    }
}
