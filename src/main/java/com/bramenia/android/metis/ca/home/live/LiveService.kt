/*
 * Retrofit interface for the live-class endpoints under /metis-live/android, built in LiveApis
 * through RetrofitFactory. Most calls return a ResponseWrapper around their result, but the banner
 * and the next-30-days list return bodies directly. The all-by-page and history-by-page lists
 * return Any. Finished classes are cursor-paged with limit=10 fixed in the URL, while the by-page
 * lists take currentPage and pageSize. Every endpoint except cancel carries NotNullAndValid, or
 * NullOrValid for the banner.
 */
package com.bramenia.android.metis.ca.home.live

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import com.bramenia.android.metis.network.annotations.NullOrValid

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.CancelLiveClassRequest
import unnamed.CreateLiveClassResult
import unnamed.HistoryLiveClassData
import unnamed.HomePageBanner
import unnamed.JoinLiveClassResult
import unnamed.LiveClassVO
import unnamed.RecentlyLiveClassData
import unnamed.ResponseWrapper
import unnamed.VideoWatchRecord

interface LiveService {

    //创建
    @POST("/metis-live/android/live-classes/v2")
    @NotNullAndValid
    suspend fun createLiveClass(@Body request: CreateLiveClassRequest): ResponseWrapper<CreateLiveClassResult>

    /**
     * Uses the same v2 path as create with the id appended, and the same body type. The result is
     * typed Any, and LiveApis discards it.
     */
    @PUT("/metis-live/android/live-classes/v2/{liveClassId}")
    @NotNullAndValid
    suspend fun updateLiveClass(@Path("liveClassId") liveClassId: Long, @Body request: CreateLiveClassRequest): ResponseWrapper<Any>

    //进行中以及未开始的直播课
    @GET("/metis-live/android/home-page/list/notFinished")
    @NotNullAndValid
    suspend fun getRecentlyLiveClasses(): ResponseWrapper<RecentlyLiveClassData>

    //过往课程
    @GET("/metis-live/android/home-page/list/finished?limit=10")
    @NotNullAndValid
    suspend fun getHistoryLieClasses(@Query("startCursor") startCursor: String): ResponseWrapper<HistoryLiveClassData>

    /**
     * Not wrapped in ResponseWrapper and declared nullable. It is the only endpoint marked
     * NullOrValid.
     */
    @NullOrValid
    @GET("/metis-live/android/home-page/banner")
    suspend fun getHomePageBanner(): HomePageBanner?

    @GET("/metis-live/android/live-classes/next-30-days")
    @NotNullAndValid
    suspend fun getNextMonthLiveClasses(): List<LiveClassVO>


    /**
     * Takes a page number and page size as query values, and its result is untyped.
     */
    @GET("/metis-live/android/live-classes/all-by-page")
    @NotNullAndValid
    suspend fun getAllLiveClasses(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): Any

    @GET("/metis-live/android/live-classes/history-by-page")
    @NotNullAndValid
    suspend fun getHistoryLiveClasses(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int): Any

    /**
     * The path placeholder is named suiteId, but LiveApis fills it with a liveClassId.
     */
    @GET("/metis-live/android/fly-lives/{suiteId}/fly-live-detail")
    @NotNullAndValid
    suspend fun liveClassDetail(@Path("suiteId") suiteId: Long): ResponseWrapper<LiveClassDetail>

    /**
     * The share code goes into the path, and the body carries only the join role.
     */
    @POST("/metis-live/android/live-classes/share-codes/{shareCode}/live-class-student")
    @NotNullAndValid
    suspend fun joinLiveClass(@Path("shareCode") shareCode: String, @Body request: AddStudentByShareCodeRequest): ResponseWrapper<JoinLiveClassResult>

    /**
     * Declares no return type, so any response body is ignored. This is the one endpoint without a
     * validation annotation.
     */
    @PUT("/metis-live/android/live-classes/cancel/{liveClassId}")
    suspend fun cancelLiveClass(@Path("liveClassId") liveClassId: Long, @Body cancelLiveClassRequest: CancelLiveClassRequest)


    /**
     * 获取系列公开课详情
     * */
    @GET("/metis-live/android/public-class/get-packaged/{id}")
    @NotNullAndValid
    suspend fun getSerialPublicClassDetail(@Path("id") id: String): ResponseWrapper<Any>

    /**
     * 获取播放链接
     * */
    @GET("/metis-live/android/public-class/get-video-packaged/{sectionId}")
    @NotNullAndValid
    suspend fun getSerialPublicClassVideoUrl(@Path("sectionId") sectionId: String): ResponseWrapper<String>

    /**
     * 记录观看历史
     * */
    @POST("/metis-live/android/public-class/watch-record")
    @NotNullAndValid
    suspend fun postSerialPublicClassVideoWatchRecord(@Body body: VideoWatchRecord): ResponseWrapper<Boolean>
}
