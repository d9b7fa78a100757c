/*
 * Declares a Retrofit service for fetching files by URL and two suspend helpers that call it. The
 * service is built once, on the first getService call, from RetrofitFactory and the configured
 * base URL. Each method takes the target address through @Url instead of a fixed path.
 */
package com.bramenia.android.metis.flavormanager.database

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Url
import unnamed.ApiConfig
import unnamed.RetrofitFactory

object DownloadApi {
    interface DownloadService {
        @NotNullAndValid
        @GET
        suspend fun download(@Url url: String): ResponseBody

        /**
         * Returns the whole Response, so callers can read the status code and headers, unlike
         * download, which yields only the body.
         */
        @NotNullAndValid
        @GET
        suspend fun downloadNew(@Url url: String): Response<ResponseBody>

        /**
         * Not suspending: the caller executes or enqueues the returned Call itself.
         */
        @NotNullAndValid
        @GET
        fun syncDownload(@Url url: String): Call<ResponseBody>

        @NotNullAndValid
        @HEAD
        suspend fun downloadHead(@Url url: String): Response<Void>
    }

    fun getService(): DownloadService = serviceLazy.value


    suspend fun downloadFile(url: String): ResponseBody? {
        return getService().download(url)
    }

    suspend fun downloadFileResponse(url: String): Response<ResponseBody>? {
        return getService().downloadNew(url)
    }

    /**
     * lazy is synchronized by default, so concurrent first calls still build only one service.
     */
    private val serviceLazy: Lazy<DownloadService> =
        lazy {
            RetrofitFactory.createService(DownloadService::class.java, ApiConfig.getBaseUrl())
        }

}
