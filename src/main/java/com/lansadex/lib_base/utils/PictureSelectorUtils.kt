/*
 * Media kinds offered to the picker, each with its MIME wildcard.
 */
package com.lansadex.lib_base.utils

object PictureSelectorUtils {
    /** 选择图片还是视频 */
    enum class SelectType(val mime: String) { Image("image/*"), Video("video/*") }
}
