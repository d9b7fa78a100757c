package com.vallenix.zebra.live.module.keynote.download

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.GET
import unnamed.AppContextHolder
import unnamed.ApiResponse
import unnamed.KeynoteResource
import unnamed.RetrofitFactory

object PreDownloadKeynoteApi {

    /**
     * The service is created on first use, so serviceHost is read only when the first request is
     * made.
     */
    private val serviceHolder = lazy {
        val baseUrl = AppContextHolder.getSupports().serviceHost;
        RetrofitFactory.createService(PreDownloadKeynoteService::class.java, baseUrl)
    }

    suspend fun fetchPreDownloadList(): List<KeynoteResource> {
        // getResult unwraps the ApiResponse payload; failures from the request propagate to the
        // suspending caller.
        return getService().getPreDownloadList().getResult()
    }

    private fun getService(): PreDownloadKeynoteService {
        return serviceHolder.value
    }

    internal interface PreDownloadKeynoteService {
        @NotNullAndValid
        @GET("/metis-live/android/resource/keynote/resources")
        suspend fun getPreDownloadList(): ApiResponse<List<KeynoteResource>>
    }
}
