/*
 * Singleton facade over LiveService: each suspend function forwards to the one lazily built
 * Retrofit service and either unwraps the ResponseWrapper or hands the raw response back.
 * createLiveClass and getLiveClassDetail force the wrapped result with !!, so a null result throws
 * a NullPointerException. The history and recent lists return the nullable result instead.
 */
package com.bramenia.android.metis.ca.home.live

import retrofit2.http.Body

import unnamed.CancelLiveClassRequest
import unnamed.HistoryLiveClassData
import unnamed.RecentlyLiveClassData
import unnamed.RetrofitFactory
import unnamed.ApiConfig

object LiveApis {

    /**
     * The Retrofit service is built on first use, with the base URL read from ApiConfig.getBaseUrl()
     * at that moment; a later change to the current server config does not reach it.
     */
    private val serviceLazy by lazy {
        RetrofitFactory.createService(LiveService::class.java, ApiConfig.getBaseUrl())
    }

    val service: LiveService get() = serviceLazy

    suspend fun createLiveClass(request: CreateLiveClassRequest): Long {
        return service.createLiveClass(request).result!!.liveClassId
    }

    suspend fun updateLiveClass(liveClassId: Long, @Body request: CreateLiveClassRequest) {
        service.updateLiveClass(liveClassId, request)
    }

    /**
     * The cursor is sent as the startCursor query value, and the URL fixes each page at 10 items.
     */
    suspend fun getHistoryClasses(cursor: String): HistoryLiveClassData? = service.getHistoryLieClasses(cursor).result

    suspend fun getRecentlyClasses(): RecentlyLiveClassData? {
        return service.getRecentlyLiveClasses().result
    }

    suspend fun getLiveClassDetail(liveClassId: Long): LiveClassDetail {
        return service.liveClassDetail(liveClassId).result!!
    }

    /**
     * Returns the whole ResponseWrapper unchanged, so the caller reads result and any error
     * itself.
     */
    suspend fun joinLiveClass(shareCode: String, request: AddStudentByShareCodeRequest) = service.joinLiveClass(shareCode, request)

    /**
     * Always sends a default-constructed CancelLiveClassRequest body, so callers cannot set its
     * fields.
     */
    suspend fun cancelLiveClass(liveClassId: Long) = service.cancelLiveClass(liveClassId, CancelLiveClassRequest())

    suspend fun getHomePageBanner() = service.getHomePageBanner()

    suspend fun getNextMonthLiveClasses() = service.getNextMonthLiveClasses()
}
