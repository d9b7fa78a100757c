/*
 * Fetches HTTP resources by absolute URL through a Retrofit service that is built on first use
 * from RetrofitFactory, with ShareConfigurator.urlHost as its base URL; only the blocking download
 * is reachable from outside the object.
 */
package com.bramenia.android.metis.share

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Url
import unnamed.RetrofitFactory
import unnamed.ShareConfigurator

/**
 * 下载http资源
 */
internal object DownloadApi {

    private interface DownloadService {

        @NotNullAndValid
        @GET
        suspend fun download(@Url url: String): ResponseBody

        @NotNullAndValid
        @GET
        fun syncDownload(@Url url: String): Call<ResponseBody>

        @NotNullAndValid
        @HEAD
        suspend fun downloadHead(@Url url: String): Response<Void>?
    }

    private fun getService() = service.value

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the service
     * only once.
     */
    private val service: Lazy<DownloadService> = lazy(ServiceProvider)

    private object ServiceProvider : () -> DownloadService {
        override fun invoke(): DownloadService {
            return RetrofitFactory.createService(
                DownloadService::class.java,
                ShareConfigurator.urlHost
            )
        }
    }

    fun downloadSync(url: String): ResponseBody? {
        // Blocks the calling thread; the result is null for a non-successful response, because
        // Retrofit's body() is null then.
        return getService().syncDownload(url).execute().body()
    }
}
