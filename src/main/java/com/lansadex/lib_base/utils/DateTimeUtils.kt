/*
 * Formats and parses timestamps with the default locale, and labels durations as minutes:seconds.
 */
package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeUtils {
    /** 时间戳按 pattern 格式化 */
    fun toDateTime(timestamp: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(timestamp)

    /** 按 pattern 解析日期文字为时间戳 */
    fun toTimestamp(text: String, pattern: String): Long = SimpleDateFormat(pattern, Locale.getDefault()).parse(text)!!.time

    /** 毫秒时长显示为 分:秒 */
    fun toTime(millis: Long): String {
        // Minutes are not wrapped into hours: 125000 ms gives 02:05 and 3600000 ms gives 60:00.
        val seconds = millis / 1000
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }
}
