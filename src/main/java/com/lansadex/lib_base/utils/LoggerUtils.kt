/*
 * Debug and error logging under one tag; JSON text is pretty-printed when it parses and logged
 * as-is when it does not.
 */
package com.lansadex.lib_base.utils

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

object LoggerUtils {
    private const val TAG = "LoggerUtils"

    fun d(msg: String) = Log.d(TAG, msg)

    fun e(msg: String) = Log.e(TAG, msg)

    /** 格式化后输出 JSON；不是 JSON 时原样输出 */
    fun json(json: String) =
        d(runCatching { GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json)) }.getOrDefault(json))
}
