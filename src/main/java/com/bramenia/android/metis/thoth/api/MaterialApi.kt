/*
 * Wraps three POST endpoints for material and keypoint lookups in suspend functions that return
 * the unwrapped payload. Each wrapper builds a request body, gets the Retrofit service from the
 * shared lazy, and returns only `.result` from the `ApiResult` response. The service is built by
 * MaterialServiceLazy on first use and reused by every later call.
 */
package com.bramenia.android.metis.thoth.api

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.ApiResult
import unnamed.MaterialsAndKeypointsInfo
import unnamed.MaterialsAndKeypointsRequest
import unnamed.MaterialsAndKeypointsResult
import unnamed.SuggestMaterialsAndKeypointsInfo
import unnamed.SuggestMaterialsRequest

object MaterialApi {

    /**
     * Kotlin's default `lazy` is synchronized, so the service is created only once even if several
     * threads reach it at the same time.
     */
    val serviceLazy = lazy(MaterialServiceLazy)

    /**
     * Both lists go into the POST body unchanged. Empty lists are sent as they are, with no local
     * check.
     */
    suspend fun fetchMaterialsAndKeypoints(
        keypointNames: List<String>,
        materialIds: List<String>,
    ): MaterialsAndKeypointsResult {
        return getService().getMaterialsAndKeypoints(
            MaterialsAndKeypointsRequest(
                keypointNames = keypointNames,
                materialIds = materialIds,
            ),
        ).result
    }

    /**
     * The chat id fills the `{id}` path segment. Only the serial number goes in the body.
     */
    suspend fun suggestChatMaterialsAndKeypoints(chatId: String, serialNumber: String): SuggestMaterialsAndKeypointsInfo {
        return getService().suggestMaterialsAndKeypoints(
            id = chatId,
            requestVO = SuggestMaterialsRequest(
                serialNumber = serialNumber,
            ),
        ).result
    }

    /**
     * Sends the same body as the chat variant, but under the tutors path of a correct. The payload
     * type is `MaterialsAndKeypointsInfo`, not the suggest-specific info type.
     */
    suspend fun suggestCorrectMaterialsAndKeypoints(correctId: String, serialNumber: String): MaterialsAndKeypointsInfo {
        return getService().suggestMaterialsAndKeypointsForCorrect(
            correctId = correctId,
            requestVO = SuggestMaterialsRequest(
                serialNumber = serialNumber,
            ),
        ).result
    }

    /**
     * Reading `value` runs MaterialServiceLazy only on the first call. Later calls return the same
     * instance.
     */
    fun getService(): MaterialService {
        return serviceLazy.value
    }

    /**
     * Every path starts with `/`, so Retrofit resolves it against the host root of the base URL
     * and drops any path segments the base URL has.
     */
    interface MaterialService {
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/materials/materials-and-keypoints")
        suspend fun getMaterialsAndKeypoints(
            @Body requestVO: MaterialsAndKeypointsRequest,
        ): ApiResult<MaterialsAndKeypointsResult>

        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/chats/{id}/suggest-materials-and-keypoints")
        suspend fun suggestMaterialsAndKeypoints(
            @Path("id") id: String,
            @Body requestVO: SuggestMaterialsRequest,
        ): ApiResult<SuggestMaterialsAndKeypointsInfo>

        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/{correctId}/tutors/suggest-materials-and-keypoints")
        suspend fun suggestMaterialsAndKeypointsForCorrect(
            @Path("correctId") correctId: String,
            @Body requestVO: SuggestMaterialsRequest,
        ): ApiResult<MaterialsAndKeypointsInfo>
    }

}
