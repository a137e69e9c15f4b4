/*
 * Retrofit interface whose two suspend calls each post one multipart file, with an APIKEY header,
 * to the same matting path.
 */
package com.lansadex.module_kaman.model.remote.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PTuService {

    /**
     * Query is fixed at mattingType=6, and the raw body comes back unparsed.
     */
    @Multipart
    @POST("matting?mattingType=6")
    suspend fun tongYongKouTu(
        @Header("APIKEY") apiKey: String,
        @Part file: MultipartBody.Part
    ): ResponseBody

    /**
     * Same request, but with mattingType=11.
     */
    @Multipart
    @POST("matting?mattingType=11")
    suspend fun dongManHua(
        @Header("APIKEY") apiKey: String,
        @Part file: MultipartBody.Part
    ): ResponseBody

}
