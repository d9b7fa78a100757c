/*
 * Exposes teacher-side composition homework and school-calendar calls as suspend functions over a
 * Retrofit service that is created on the first getService call. Each fetch method calls one
 * endpoint and returns the wrapper's result, which may be null. The pending-homework endpoint
 * returns a ResponseWrapper, not an ApiResult.
 */
package com.bramenia.android.metis.ca.home.composition.tea.api

import com.bramenia.android.metis.network.annotations.NotNullAndValid

import retrofit2.http.GET
import retrofit2.http.Query

import unnamed.ApiResult
import unnamed.HomeworkRecord
import unnamed.ResponseWrapper
import unnamed.SchoolCalendarItem
import unnamed.TeaHomeworkListQuery
import unnamed.TeaHomeworkListResponse

object HomeTeaAICompositionApi {

    interface HomeTeaAICompositionService {
        @NotNullAndValid
        @GET("metis-thoth/android/compositions/homeworks/teacher/arrange-list/loadmore")
        suspend fun getHomeworkList(
            @Query("semester") semester: Int,
            @Query("year") year: Int,
            @Query("cursor") cursor: String,
            @Query("limit") limit: Int
        ): ApiResult<TeaHomeworkListResponse>

        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/homeworks/teacher/pending/arrange")
        suspend fun getPendingHomework(
            @Query("semester") semester: Int,
            @Query("year") year: Int
        ): ResponseWrapper<HomeworkRecord?>

        @NotNullAndValid
        @GET("/metis-atlas-institution-config/android/institution-school-calendar/")
        suspend fun getSchoolCalendar(): ApiResult<List<SchoolCalendarItem>>
    }

    /**
     * lazy synchronizes its initialization by default, so createService runs once, however many
     * threads call getService first.
     */
    @JvmField
    val serviceLazy: Lazy<HomeTeaAICompositionService> = lazy { createService() }

    fun getService(): HomeTeaAICompositionService = serviceLazy.value

    suspend fun fetchHomeworkList(query: TeaHomeworkListQuery): TeaHomeworkListResponse? {
        // Only year, cursor and limit come from the query, and semester is always sent as 0.
        return getService().getHomeworkList(
            semester = 0, year = query.year, cursor = query.cursor, limit = query.limit
        ).result
    }

    suspend fun fetchSchoolCalendar(): List<SchoolCalendarItem>? {
        return getService().getSchoolCalendar().result
    }

    suspend fun fetchPendingHomework(): HomeworkRecord? {
        // Both semester and year are sent as 0 here, so the caller has no say in either parameter.
        return getService().getPendingHomework(
            semester = 0, year = 0
        ).result
    }
}
