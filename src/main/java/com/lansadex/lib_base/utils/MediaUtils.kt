/*
 * Writes images and videos into the shared gallery through MediaStore and reads a video's first
 * frame. Both save paths go through save, which inserts a row, streams the content through a write
 * function and reports the outcome with the new Uri, or with Uri.EMPTY on failure. MediaFile is
 * the record PicSelector hands back for each picked item.
 */
package com.lansadex.lib_base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.OutputStream

object MediaUtils {
    /** 选中的图片或视频：realPath 是可直接打开的本地文件，uriPath 是选择器给出的 Uri；duration 毫秒 */
    data class MediaFile(
        val realPath: String,
        val uriPath: String,
        val mimeType: String,
        val width: Int = 0,
        val height: Int = 0,
        val duration: Long = 0,
    )

    /** 把图片存为 PNG 写入相册，结果与相册 Uri 交给 callback(失败时 Uri.EMPTY) */
    fun saveBitmap(context: Context, bitmap: Bitmap, callback: (Boolean, Uri) -> Unit) =
        save(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMG_${System.currentTimeMillis()}.png", "image/png",
            Environment.DIRECTORY_PICTURES, callback) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

    /** The video's first frame, null when it cannot be read. */
    fun getThumbnail(context: Context, file: MediaFile): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.fromFile(File(file.realPath)))
            // Time 0 asks for a frame at the start of the video; a RuntimeException from an
            // unreadable source yields null instead.
            retriever.getFrameAtTime(0)
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }

    /** Copies the video file at [path] into the gallery as MP4; result and gallery Uri to callback (Uri.EMPTY on failure). */
    fun saveVideoFromPath(context: Context, path: String, callback: (Boolean, Uri) -> Unit) {
        // A missing path fails at once, before any MediaStore row is created.
        if (!File(path).isFile) return callback(false, Uri.EMPTY)
        save(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "VID_${System.currentTimeMillis()}.mp4", "video/mp4",
            Environment.DIRECTORY_MOVIES, callback) { out -> File(path).inputStream().use { it.copyTo(out) }; true }
    }

    /** 写入相册的 collection：成功与否及 Uri 交给 callback(失败时删掉条目，Uri.EMPTY) */
    private fun save(
        context: Context, collection: Uri, name: String, mimeType: String, dir: String,
        callback: (Boolean, Uri) -> Unit, write: (OutputStream) -> Boolean
    ) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // RELATIVE_PATH is only set on Android 10 and up, where that column exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
        }
        val resolver = context.contentResolver
        val uri = runCatching { resolver.insert(collection, values) }.getOrNull()
        // saved is true only when a row was inserted, its stream opened and write returned true.
        // For a bitmap, a false result from compress counts as failure.
        val saved = uri != null && runCatching { resolver.openOutputStream(uri)!!.use(write) }.getOrDefault(false)
        // A failed write deletes the row it created, so no empty entry is left in the gallery.
        if (!saved && uri != null) runCatching { resolver.delete(uri, null, null) }
        callback(saved, if (saved) uri!! else Uri.EMPTY)
    }
}
