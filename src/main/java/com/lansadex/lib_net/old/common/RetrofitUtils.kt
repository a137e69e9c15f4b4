/*
 * Gives Retrofit builders for a base URL that share one HTTP client, converting responses either
 * with Gson or as plain scalars such as strings.
 */
package com.lansadex.lib_net.old.common

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitUtils {
    /**
     * Built on first use and reused by both builders; reads time out after 60 seconds.
     */
    private val client by lazy { OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build() }

    /** 响应按 JSON(Gson) 转换 */
    fun getRetrofitBuilder(baseUrl: String): Retrofit.Builder =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create())

    /** 响应可直接取为字符串 */
    fun getRetrofitStringBuilder(baseUrl: String): Retrofit.Builder =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(ScalarsConverterFactory.create())
}
