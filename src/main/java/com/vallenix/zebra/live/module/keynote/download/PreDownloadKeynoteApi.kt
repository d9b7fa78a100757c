package com.vallenix.zebra.live.module.keynote.download

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.GET
import unnamed.ApiConfig
import unnamed.KeynoteResource
import unnamed.ResponseWrapper
import unnamed.RetrofitFactory

object PreDownloadKeynoteApi {

    /**
     * The service is created on first use, so the base URL is read only when the first request is
     * made.
     */
    private val serviceHolder = lazy {
        val baseUrl = ApiConfig.getBaseUrl();
        RetrofitFactory.createService(PreDownloadKeynoteService::class.java, baseUrl)
    }

    suspend fun fetchPreDownloadList(): List<KeynoteResource> {
        // The payload is unwrapped from the response; failures from the request propagate to the
        // suspending caller.
        return getService().getPreDownloadList().result!!
    }

    private fun getService(): PreDownloadKeynoteService {
        return serviceHolder.value
    }

    internal interface PreDownloadKeynoteService {
        @NotNullAndValid
        @GET("/metis-live/android/resource/keynote/resources")
        suspend fun getPreDownloadList(): ResponseWrapper<List<KeynoteResource>>
    }
}
