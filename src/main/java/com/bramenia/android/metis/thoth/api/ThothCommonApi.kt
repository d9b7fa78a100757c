/*
 * Fetches the student or teacher user context over HTTP through a Retrofit service that is built
 * once, on first use; each fetch helper returns only the result part of its ApiResult.
 */
package com.bramenia.android.metis.thoth.api

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.GET
import unnamed.HostConfig
import unnamed.ApiResult
import unnamed.RetrofitFactory
import unnamed.UserContextVO
import java.util.concurrent.TimeUnit

object ThothCommonApi {

    /**
     * Built on the first getService call and reused after that; its client waits up to 60 seconds
     * for a read.
     */
    private val serviceLazy = lazy {
        RetrofitFactory.createService(
            ThothCommonService::class.java,
            baseUrl = HostConfig.thothBaseUrl,
            okHttpClient = RetrofitFactory.createOkHttpBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        )
    }

    interface ThothCommonService {

        @GET("/metis-thoth/android/commons/student/context")
        @NotNullAndValid
        suspend fun getStudentContext(): ApiResult<UserContextVO>

        @GET("/metis-thoth/android/commons/user/context")
        @NotNullAndValid
        suspend fun getTeacherContext(): ApiResult<UserContextVO>
    }

    fun getService(): ThothCommonService = serviceLazy.value

    /**
     * Suspends until the request finishes and unwraps the ApiResult to its result.
     */
    suspend fun fetchStudentContext() = getService().getStudentContext().result

    suspend fun fetchTeacherContext() = getService().getTeacherContext().result
}
