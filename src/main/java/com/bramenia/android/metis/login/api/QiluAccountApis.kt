/*
 * Exposes the student profile endpoints through one Retrofit service, created on first use against
 * the base URL that ApiConfig returns at that moment. fetchUserInfo forwards to the GET call,
 * while the PUT update can only be reached through service itself.
 */
package com.bramenia.android.metis.login.api

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import unnamed.ApiConfig
import unnamed.ApiResult
import unnamed.RetrofitFactory
import unnamed.StudentInfo

/**
 * APIs for Qilu account
 */
object QiluAccountApis {

    /**
     * Kotlin lazy runs this block once, so later changes to the configured base URL do not affect
     * the cached service.
     */
    val service by lazy {
        RetrofitFactory.createService(QiluAccountService::class.java, baseUrl = ApiConfig.getBaseUrl())
    }

    suspend fun fetchUserInfo(): ApiResult<StudentInfo> {
        return service.getUserInfo()
    }

    /**
     * Both calls hit the same path and differ only by HTTP verb; the update sends the whole
     * StudentInfo as the request body.
     */
    interface QiluAccountService {
        /**
         * 获取学生信息
         */
        @NotNullAndValid
        @GET("/metis-atlas-profile/android/students/shandong/current/profile")
        suspend fun getUserInfo(): ApiResult<StudentInfo>

        /**
         * 更新学生信息
         */
        @NotNullAndValid
        @PUT("/metis-atlas-profile/android/students/shandong/current/profile")
        suspend fun updateUserInfo(
                @Body updateVO: StudentInfo
        ): ApiResult<StudentInfo>
    }

}
