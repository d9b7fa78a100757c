/*
 * Retrofit endpoint that downloads from a caller-given URL as an unbuffered streamed body, which
 * the caller reads and closes.
 */
package com.bramenia.tutor.infra.api.retrofit.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadService {

    @Streaming @GET fun downloadFile(
        @Url url: String,
        @Header("Ignore-Common-Params") ignoreCommonParas: Boolean): Call<ResponseBody>
}
