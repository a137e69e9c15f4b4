/*
 * SERVER is a getter, so every URL reflects ModuleConstants.baseUrl at the time of access;
 * STICKER_URL appends the sticker/ path.
 */
package com.lansadex.module_kaman

import com.lansadex.lib_base.constants.ModuleConstants

/** 服务地址都来自唯一的设置 R.string.server_url */
object Constants {
    private val SERVER get() = ModuleConstants.baseUrl

    /** 抠图接口(PTuService) */
    val PTU_URL get() = SERVER

    /** 抠图接口的 APIKEY 请求头 */
    const val API_KEY = "stand-in"

    val BASE_URL get() = SERVER

    /** 贴纸图片的地址前缀，后接 StickerEntity.img */
    val STICKER_URL get() = SERVER + "sticker/"
}
