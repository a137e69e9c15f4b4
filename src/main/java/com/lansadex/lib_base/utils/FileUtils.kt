/*
 * Copies a file and reports success, or any thrown error, through an OnProgressListener,
 * synchronously on the caller's thread.
 */
package com.lansadex.lib_base.utils

import com.lansadex.lib_base.listener.OnProgressListener
import java.io.File

object FileUtils {
    /** 复制文件（目标目录不存在时创建），结果通过 listener 回调 */
    fun copyFile(sourcePath: String, targetPath: String, listener: OnProgressListener) {
        // An existing target file is overwritten.
        runCatching { File(sourcePath).copyTo(File(targetPath), overwrite = true) }
            .onSuccess { listener.onSuccess() }
            .onFailure { listener.onFail(it) }
    }
}
