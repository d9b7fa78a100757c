/*
 * Exposes student-side composition homework calls as suspend functions over a Retrofit service
 * that is created on first use. Each fetch method passes the cursor and limit from a StuInfoQuery
 * to the matching endpoint through getService. It then returns the ApiResult's result, which may
 * be null. The mark-read call returns nothing to its caller.
 */
package com.bramenia.android.metis.ca.home.composition.stu.api

import com.bramenia.android.metis.network.annotations.NotNullAndValid

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import unnamed.ApiResult
import unnamed.StuSelfLearningListResponse
import unnamed.StuHomeworkListResponse
import unnamed.StuInfoQuery

object HomeStuAICompositionApi {

    /**
     * Retrofit builds each request from the method's HTTP annotation and query names, and both
     * paged lists share the same cursor and limit pair.
     */
    interface HomeStuAICompositionService {
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/homeworks/student/homework/loadmore")
        suspend fun getHomeworkList(
            @Query("cursor") cursor: String,
            @Query("limit") limit: Int
        ): ApiResult<StuHomeworkListResponse>

        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/homeworks/student/independent/study-record/loadmore")
        suspend fun getSelfLearningList(
            @Query("cursor") cursor: String,
            @Query("limit") limit: Int
        ): ApiResult<StuSelfLearningListResponse>

        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/homeworks/student/homework/count")
        suspend fun getUnStartHomeworkCount(): ApiResult<Int>

        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/student/homework/count/mark-read")
        suspend fun markAllUnStartHomeworkRead()
    }


    /**
     * lazy synchronizes its initialization by default, so createService runs once, on the first
     * getService call from any thread.
     */
    @JvmField
    val serviceLazy: Lazy<HomeStuAICompositionService> = lazy { createService() }

    fun getService(): HomeStuAICompositionService = serviceLazy.value

    suspend fun fetchHomeworkList(query: StuInfoQuery): StuHomeworkListResponse? {
        return getService().getHomeworkList(
            cursor = query.cursor,
            limit = query.limit
        ).result
    }

    suspend fun fetchSelfLearningList(query: StuInfoQuery): StuSelfLearningListResponse? {
        return getService().getSelfLearningList(
            cursor = query.cursor,
            limit = query.limit
        ).result
    }


    suspend fun fetchUnStartHomeworkCount(): Int?{
        return getService().getUnStartHomeworkCount().result
    }

    suspend fun markAllHomeworkRead(){
        getService().markAllUnStartHomeworkRead()
    }
}
