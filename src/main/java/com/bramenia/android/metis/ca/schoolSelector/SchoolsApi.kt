/*
 * Holds one shared Retrofit client for the school-search endpoint, built on first use from the
 * configured base URL. SchoolPagingSource reaches the endpoint through service.
 */
package com.bramenia.android.metis.ca.schoolSelector

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ApiResult
import unnamed.ApiConfig
import unnamed.MetisSchoolRemoteData
import unnamed.RetrofitFactory

object SchoolsApi {

    /**
     * The service is created lazily, once, by the first read of service; every later read returns
     * the same instance.
     */
    private val serviceLazy by lazy {
        RetrofitFactory.createService(
            SchoolService::class.java,
            ApiConfig.getBaseUrl()
        )
    }
    /**
     * This getter only exposes the lazy instance, so callers cannot replace it.
     */
    val service: SchoolService
        get() = serviceLazy

    /**
     * 接口请求class
     */
    interface SchoolService {
        /**
         * 搜索学校
         *
         * @param page 页码
         * @param keyword 关键词
         */
        @NotNullAndValid
        @GET("/metis-crm/android/tenant/open")
        suspend fun searchSchools(
            @Query("keyword") keyword: String,
            @Query("page") page: Int
        ): ApiResult<MetisSchoolRemoteData>
    }
}
