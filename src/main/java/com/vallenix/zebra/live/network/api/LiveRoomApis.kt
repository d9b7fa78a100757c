/*
 * Wraps one Retrofit service of live-room endpoints behind a single shared object and adapts its
 * calls for callers. The service is built lazily from the configured base URL the first time any
 * wrapper method runs. Wrappers turn boolean flags into the query values the endpoints take,
 * unwrap results that may be null, or pass the whole ResponseWrapper back for the caller to
 * inspect. The room-key wrappers also write the returned user id onto the user from
 * AppContextHolder whenever a key comes back. uploadPhotograph first runs uploadBitmap and then
 * sends the URL string it returns, parsed as a Long.
 */
package com.vallenix.zebra.live.network.api

import android.graphics.Bitmap
import com.bramenia.android.metis.network.annotations.IgnoreResponseBodyCodeValid
import com.bramenia.android.metis.network.annotations.NotNullAndValid
import com.bramenia.android.metis.network.annotations.NullOrValid
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiResult
import unnamed.ApplyQuestionRequest
import unnamed.AppContextHolder
import unnamed.ApiConfig
import unnamed.CheckableItem
import unnamed.ComplaintRecord
import unnamed.ImageUtils
import unnamed.AppLog
import unnamed.MediaTypes
import unnamed.MessageToTeacherRequest
import unnamed.NextNoticeCard
import unnamed.OnlineUserVo
import unnamed.OperateUserRequest
import unnamed.UserReportRequest
import unnamed.ResponseWrapper
import unnamed.RetrofitFactory
import unnamed.RoomResourceInfo
import unnamed.StudentOnlineUserVO
import unnamed.UploadPhotoRequest
import com.vallenix.tutor.enterroomkeypath.RoomKey

/**
 * The private constructor means callers reach these methods only through the companion's instance.
 */
class LiveRoomApis private constructor() {

    companion object {
        val instance = LiveRoomApis()
    }

    /**
     * The endpoints marked NullOrValid are declared with nullable return types, while the others
     * return non-null types.
     */
    internal interface LiveRoomService {
        /**
         * These key endpoints are marked to ignore the response body's code check, so callers
         * receive the ResponseWrapper and must inspect it themselves.
         */
        @IgnoreResponseBodyCodeValid
        @GET("metis-live/android/room-key/v2/student/{liveRoomId}")
        @NotNullAndValid
        suspend fun getRoomKey(@Path("liveRoomId") liveRoomId: Long): ResponseWrapper<RoomKey>

        /**
         * This group-rooms path is used instead of getRoomKey's path when getRoomKey is called
         * with isFixedRoom set to true.
         */
        @IgnoreResponseBodyCodeValid
        @GET("metis-live/android/group-rooms/{liveRoomId}/student/room-key")
        @NotNullAndValid
        suspend fun getFixedRoomKey(@Path("liveRoomId") liveRoomId: Long): ResponseWrapper<RoomKey>

        @IgnoreResponseBodyCodeValid
        @GET("metis-live/android/room-key/v2/teacher/{liveRoomId}")
        @NotNullAndValid
        suspend fun getTeacherRoomKey(@Path("liveRoomId") liveRoomId: Long): ResponseWrapper<RoomKey>

        /**
         * Unlike the other key endpoints, this one returns the RoomKey directly with no wrapper
         * and lacks the IgnoreResponseBodyCodeValid marker.
         */
        @GET("metis-live/android/room-key/admin/{liveRoomId}")
        @NotNullAndValid
        suspend fun getRoomKeyForAdmin(@Path("liveRoomId") liveRoomId: Long): RoomKey

        @GET("metis-live/android/live-room/{roomId}/audience/online-users")
        @NotNullAndValid
        suspend fun getLiveRoomOnlineUsers(
            @Path("roomId") roomId: Long
        ): ApiResult<StudentOnlineUserVO>

        @GET("metis-live/android/resource/live-rooms/{liveRoomId}")
        @NotNullAndValid
        suspend fun getRoomResourceInfo(
                @Path("liveRoomId") liveRoomId: Long,
                @Query("roomSourceType") roomSourceType: Int
        ): RoomResourceInfo

        /**
         * The type query receives "online" or "offline", chosen by getTeacherOnlineUsers.
         */
        @GET("metis-live/android/live-room/{roomId}/presenter/online-users")
        @NotNullAndValid
        suspend fun getTeacherLiveRoomOnlineUsers(
            @Path("roomId") roomId: Long, @Query("type") type: String
        ): ApiResult<OnlineUserVo?>

        /**
         * In Retrofit, a path that starts with "/" resolves from the host root, so any path
         * segment in the base URL is dropped for these endpoints but kept for those without the
         * slash.
         */
        @POST("/metis-live/android/live-room/push-message/to-teacher")
        @NotNullAndValid
        suspend fun pushMessageToTeacher(
            @Body messageToTeacher: MessageToTeacherRequest
        )

        @GET("/metis-live/android/live-room/{roomId}/next-notice-card")
        @NotNullAndValid
        suspend fun nextLessonInfo(
            @Path("roomId") roomId: Long
        ): ResponseWrapper<NextNoticeCard>

        /**
         * uploadBitmap passes the generated file name as the title and keeps the default source.
         */
        @POST("/metis-tea-material/android/material/image")
        @Multipart
        @NotNullAndValid
        suspend fun uploadMaterialImage(
            @Part multipartBody: MultipartBody.Part,
            @Query("title") title: String,
            @Query("source") source: Int = 21
        ): ApiResult<String>

        @POST("/metis-live/android/live-room/{liveRoomId}/photograph/photo")
        @NullOrValid
        suspend fun uploadPhotograph(
            @Path("liveRoomId") roomId: Long,
            @Body uploadPhotoRequest: UploadPhotoRequest
        ): ResponseWrapper<Any>?

        @POST("/metis-live/android/live-room/{roomId}/room-active-stop-cmd")
        @NotNullAndValid
        suspend fun oneKeyPause(
            @Path("roomId") roomId: Int
        ): ResponseWrapper<Any?>

        /**
         * Like the key endpoints, the body code is not checked, so checkReplayPermission returns
         * the wrapper for the caller to inspect.
         */
        @GET("/metis-live/android/reply/live-rooms/{liveRoomId}/live-replay-permission")
        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        suspend fun checkReplayPermission(
            @Path("liveRoomId") liveRoomId: Long
        ): ResponseWrapper<CheckableItem>

        @POST("/metis-live-cast/android/complaint/create")
        @NullOrValid
        suspend fun report(
            @Body request: UserReportRequest
        ): ResponseWrapper<Any?>?

        @POST("/metis-live/android/live-class/{roomId}/clicker/answer-upload")
        @NotNullAndValid
        suspend fun applyQuestionUpload(@Path("roomId") roomId: Long, @Body applyQuestionAnswer: ApplyQuestionRequest)

        /**
         * The status value comes from getReportList: 0 when unhandled is true, otherwise 1.
         */
        @GET("/metis-live-cast/android/complaint/list")
        @NotNullAndValid
        suspend fun reportList(@Query("roomId") roomId: Int, @Query("status") status: Int): ApiResult<List<ComplaintRecord>>

        @POST("/metis-live-cast/android/complaint/operate")
        @NullOrValid
        suspend fun operateUser(@Body request: OperateUserRequest): ResponseWrapper<Any?>?

        @NullOrValid
        @POST("metis-live/android/live-room/{roomId}/room-resource-clean")
        suspend fun cleanLiveRoomResource(@Path("roomId") liveRoomId: Long): ApiResult<Any?>?
    }

    /**
     * The service is created on first use, so ApiConfig.getBaseUrl() is read once
     * at that moment. A host that changes afterwards is not picked up.
     */
    private val serviceLazy: Lazy<LiveRoomService> = lazy {
        // The URL is read inside the lazy block, so it is the value present at first use.
        val host = ApiConfig.getBaseUrl()
        RetrofitFactory.createService(LiveRoomService::class.java, host)
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one service instance.
     */
    private val service: LiveRoomService get() = serviceLazy.value

    /**
     * Returns null when the response carries no result.
     */
    suspend fun getOnlineUsers(roomId: Long): StudentOnlineUserVO? = service.getLiveRoomOnlineUsers(roomId).result

    suspend fun getNextLessonInfo(roomId: Long): NextNoticeCard? {
        return service.nextLessonInfo(roomId).result
    }

    /**
     * The key is requested from the fixed-room endpoint only when isFixedRoom is true, and from
     * the per-student endpoint otherwise.
     */
    suspend fun getRoomKey(roomId: Long, isFixedRoom: Boolean): ResponseWrapper<RoomKey> {
        val response = if (!isFixedRoom) {
            service.getRoomKey(roomId)
        } else {
            service.getFixedRoomKey(roomId)
        }
        // The user id is overwritten only when a key is present, so an empty result leaves the
        // current id unchanged. The id is narrowed with toInt() before it is stored.
        response.result?.let { key -> AppContextHolder.getUser().id = key.userId.toInt() }
        return response
    }

    suspend fun getRoomKeyForAdmin(roomId: Long): RoomKey {
        val response = service.getRoomKeyForAdmin(roomId)
        // Here userId is assigned directly, without the toInt() conversion the other key wrappers
        // use.
        AppContextHolder.getUser().id = response.userId
        return response
    }

    suspend fun getRoomResourceInfo(roomId: Long, isLive: Boolean): List<ResourceInfoVO> {
        // roomSourceType: 0 for a live room, 1 otherwise
        return service.getRoomResourceInfo(roomId, if (isLive) 0 else 1).resourceInfoVOList
    }

    /**
     * For example, isOnline = false sends type=offline.
     */
    suspend fun getTeacherOnlineUsers(roomId: Long, isOnline: Boolean): OnlineUserVo? {
        return service.getTeacherLiveRoomOnlineUsers(roomId, if (isOnline) "online" else "offline").result
    }

    suspend fun getTeacherRoomKey(roomId: Long): ResponseWrapper<RoomKey> {
        // This has the same side effect as getRoomKey: a non-null key replaces the current user's
        // id, and the wrapper is returned unchanged.
        return service.getTeacherRoomKey(roomId).apply { result?.let { key -> AppContextHolder.getUser().id = key.userId.toInt() } }
    }

    suspend fun getReportList(roomId: Int, unhandled: Boolean): List<ComplaintRecord>? {
        return service.reportList(roomId, if (unhandled) 0 else 1).result
    }

    /**
     * JPEG encoding failures are logged and turn into a null return, so no request is sent in that
     * case.
     */
    suspend fun uploadBitmap(bitmap: Bitmap): String? {
        val byteArray = runCatching { ImageUtils.toJpegBytes(bitmap) }.getOrElse { e ->
            AppLog.log(this, e)
            null
        } ?: return null

        val requestBody: RequestBody = RequestBody.create(MediaTypes.jpeg, byteArray)
        // The name comes from the bitmap's hash code, so a hash of 12345 gives "12345.jpeg". The
        // bytes go in the multipart field "file".
        val fileName = "${bitmap.hashCode()}.jpeg"

        return service.uploadMaterialImage(MultipartBody.Part.createFormData("file", fileName, requestBody), fileName).result
    }

    /**
     * If uploadBitmap returns null, nothing is sent. Otherwise the returned string is parsed with
     * toLong(), which throws NumberFormatException for a non-numeric string.
     */
    suspend fun uploadPhotograph(bitmap: Bitmap, roomId: Long) {
        uploadBitmap(bitmap)?.let { url ->
            service.uploadPhotograph(roomId, UploadPhotoRequest(pictureKey = url.toLong()))
        }
    }

    /**
     * The caller must check the wrapper's code itself, because the code check is skipped for this
     * endpoint.
     */
    suspend fun checkReplayPermission(liveRoomId: Long): ResponseWrapper<CheckableItem> {
        return service.checkReplayPermission(liveRoomId)
    }

    suspend fun applyQuestionUpload(@Path("roomId") roomId: Long, @Body applyQuestionAnswer: ApplyQuestionRequest) {
        service.applyQuestionUpload(roomId, applyQuestionAnswer)
    }

    /**
     * The nullable response is discarded. This wrapper and the ones below it return Unit and
     * surface only errors thrown by the service call.
     */
    suspend fun cleanLiveRoomResource(roomId: Long) {
        service.cleanLiveRoomResource(roomId)
    }

    suspend fun oneKeyPause(roomId: Int) {
        service.oneKeyPause(roomId)
    }

    suspend fun report(request: UserReportRequest) {
        service.report(request)
    }

    suspend fun operateUser(request: OperateUserRequest) {
        service.operateUser(request)
    }
}
