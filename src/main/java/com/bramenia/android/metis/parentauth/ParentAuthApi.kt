/*
 * Exposes the parent authentication endpoint as a Retrofit service, created lazily on first access
 * against the configured base URL, and unwraps its integer result.
 */
package com.bramenia.android.metis.parentauth

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.GET
import unnamed.ApiResult
import unnamed.ApiConfig
import unnamed.RetrofitFactory

object ParentAuthApi {

    interface ParentAuthService {
        @GET("/metis-studium-iks/android/authenticate")
        @NotNullAndValid
        suspend fun getParentAuthResult(): ApiResult<Int?>
    }

    private val serviceLazy = lazy {
        RetrofitFactory.createService(ParentAuthService::class.java, ApiConfig.getBaseUrl())
    }

    val service: ParentAuthService
        get() = serviceLazy.value

    suspend fun fetchParentAuthResult(): Int? {
        // Returns only the result field of the response.
        return service.getParentAuthResult().result
    }
}
