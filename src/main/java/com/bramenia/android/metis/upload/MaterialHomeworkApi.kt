/*
 * Declares the Retrofit endpoints used by the material upload flow. They fetch an upload token for
 * an app id, post content metadata, send an image as multipart parts, and read a resource's detail
 * by id.
 */
package com.bramenia.android.metis.upload

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import unnamed.ApiConfig
import unnamed.ApiResult
import unnamed.ContentMetaInfo
import unnamed.RetrofitFactory
import unnamed.UploadToken

internal object MaterialHomeworkApi {
    /**
     * Built on first access to service, so ApiConfig.getBaseUrl() is read then and not again; a
     * later base URL change does not reach this instance.
     */
    val service: MaterialHomeworkService by lazy {
        RetrofitFactory.createService(
            MaterialHomeworkService::class.java,
            ApiConfig.getBaseUrl()
        )
    }

    /**
     * Each method is a suspend function, so callers must run it from a coroutine. Its path starts
     * with a slash, so Retrofit resolves it against the host root of the base URL and drops any
     * path in that URL.
     */
    interface MaterialHomeworkService {

        @NotNullAndValid
        @GET("/metis-tea-material/android/material/upload/token")
        suspend fun getOssUploadToken(
            @Query("appId") appId: String
        ): ApiResult<UploadToken>

        @NotNullAndValid
        @POST("/metis-tea-material/android/material/video")
        suspend fun postUploadResult(@Body uploadResult: ContentMetaInfo): ApiResult<String>

        @NotNullAndValid
        @Multipart
        @POST("/metis-tea-material/android/material/image")
        suspend fun uploadImage(@PartMap bodyMap: Map<String, @JvmSuppressWildcards RequestBody?>): ApiResult<String>

        @NotNullAndValid
        @GET("/metis-tea-material/android/material/detail")
        suspend fun getObjectInfo(
            @Query("resourceId") resourceId: String
        ): ApiResult<Any?>
    }

}
