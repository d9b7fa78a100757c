/*
 * Provides the client-side calls to the composition correction backend: a lazily built Retrofit
 * service declares the HTTP endpoints, and the functions of the enclosing object mostly forward to
 * them. Most wrappers unwrap the ApiResult by reading `.result`; a few return the raw ApiResult or
 * Unit, so callers must check which kind they get. Polish calls pick a student or teacher endpoint
 * by calling AppContainer.isStudent() at call time. Streaming tutor chat does not go through
 * Retrofit: streamChat builds its own OkHttp request and turns server-sent events into a Flow of
 * ChatStreamEvent values through callbackFlow.
 */
package com.bramenia.android.metis.thoth.api

import com.bramenia.android.metis.network.annotations.IgnoreResponseBodyCodeValid
import com.bramenia.android.metis.network.annotations.NotNullAndValid
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.concurrent.TimeUnit
import okhttp3.RequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiResult
import unnamed.AppContainer
import unnamed.AssociateStudentList
import unnamed.AssociateStudentRequest
import unnamed.ChatRequest
import unnamed.ChatStreamEvent
import unnamed.CompositionHomeworkDetail
import unnamed.CorrectChatRequest
import unnamed.CorrectHistoryRequest
import unnamed.CorrectHistoryResponse
import unnamed.CorrectResult
import unnamed.CorrectionResult
import unnamed.StudentHomeworkStatus
import unnamed.ErrorState
import unnamed.GoldenSentencesRequest
import unnamed.HostConfig
import unnamed.JsonUtils
import unnamed.SwitchableLog
import unnamed.MediaTypes
import unnamed.OnClosedMarker
import unnamed.OnOpenedMarker
import unnamed.ReportResult
import unnamed.RetrofitFactory
import unnamed.SettingsSnapshot
import unnamed.CorrectRequest
import unnamed.StillPolishOtherHomeworkRequest
import unnamed.StudentCompositionDetail
import unnamed.SubmitCompositionRequest
import unnamed.SwitchWritingTypeRequest
import unnamed.UpdateCorrectScoreRequest

/**
 * Singleton, so every caller shares one lazily created service instance and its OkHttp client,
 * while streamChat builds a separate client on each call.
 */
object CorrectCompositionApi {

    /**
     * Runs once, on the first read of `service`. The base URL from HostConfig.thothBaseUrl and the
     * 60-second read timeout are captured at that moment, so if the base URL changes afterwards,
     * this service keeps the old value.
     */
    private val serviceLazy = lazy {
        RetrofitFactory.createService(
            CorrectCompositionChatService::class.java,
            baseUrl = HostConfig.thothBaseUrl,
            okHttpClient = RetrofitFactory.createOkHttpBuilder().readTimeout(60, TimeUnit.SECONDS).build(),
        )
    }
    /**
     * Delegating to the Lazy defers building Retrofit and OkHttp until a call is actually made,
     * and makes that build happen once.
     */
    val service: CorrectCompositionChatService by serviceLazy

    /**
     * Every path here begins with "/", which Retrofit resolves against the host of the base URL
     * and drops any path segment the base URL carries. streamChat instead appends its path to
     * HostConfig.thothBaseUrl by string concatenation, so the two reach the same server path only
     * when the base URL has no path of its own.
     */
    interface CorrectCompositionChatService {

        /**
         * This endpoint skips checking the code in the response body, so a non-success business
         * code still comes back as a ResponseWrapper instead of failing the call.
         */
        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/{correctId}/tutors/chat")
        suspend fun chat(@Path("correctId") correctId: Long, @Body request: ChatRequest): ApiResult<Any?>

        /**
         * The id travels as a String path segment. The wrapper getCorrectComposition converts its
         * Long with toString, so 42L requests /corrects/42.
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/{id}")
        suspend fun getCorrectComposition(@Path("id") id: String): ApiResult<CorrectComposition>

        /**
         * Same correctId segment that the chat and streaming chat endpoints use, here read with
         * GET to fetch a CorrectionResult.
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/{correctId}/tutors")
        suspend fun getCorrectCompositionChatInfo(@Path("correctId") correctId: Long): ApiResult<CorrectionResult>

        /**
         * History query parameters travel in a JSON body of a POST, not in the query string.
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/history")
        suspend fun getCorrectCompositionHistory(@Body request: CorrectHistoryRequest): ApiResult<CorrectHistoryResponse>

        /**
         * Shares its response type with getWritingGuidanceComment. The two differ only in the
         * final path segment, improvement versus writing-guidance.
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/teacher/{correctId}/improvement")
        suspend fun getImprovementComment(@Path("correctId") correctId: Long): ApiResult<ImprovementOrGuidanceComment>

        /**
         * The argument named chatId fills the {correctId} path segment. keypointName is sent as a
         * query parameter, which Retrofit URL-encodes, so names with spaces or non-ASCII text are
         * safe to pass.
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/{correctId}/keypoints")
        suspend fun getKeyPoint(
            @Path("correctId") chatId: Long,
            @Query("keypointName") keypointName: String,
        ): ApiResult<Keypoint>

        /**
         * The getPolishList wrapper in this object calls the role-specific polish endpoints
         * instead of this one, and those return PolishResultWrapper rather than a raw list.
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/{correctId}/polishes")
        suspend fun getPolishList(@Path("correctId") correctId: Long): ApiResult<List<Any>>

        /**
         * The Kotlin parameter is named studentId, but its value fills the {studentHomeworkId}
         * segment. Callers must pass a student-homework id.
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/homeworks/teacher/student-homework/{studentHomeworkId}")
        suspend fun getStudentCompositionDetail(@Path("studentHomeworkId") studentId: String): ApiResult<StudentCompositionDetail>

        /**
         * grade and volume go out as integer query parameters. The all-units variant fixes volume
         * to -1 in the path itself and takes no arguments.
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/units/query")
        suspend fun getUnitComposition(@Query("grade") grade: Int, @Query("volume") volume: Int): ApiResult<List<UnitComposition>>

        /**
         * 获取全部单元体裁
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/units/query?volume=-1")
        suspend fun getUnitCompositionAll(): ApiResult<List<UnitComposition>>

        /**
         * Two path segments, resultId first and homeworkId second. The ignoreHomework wrapper
         * passes its arguments in that same order.
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/result/{resultId}/ignore/{homeworkId}")
        suspend fun ignoreHomeworkByHomeworkId(@Path("resultId") resultId: String, @Path("homeworkId") homeworkId: String): ApiResult<Any?>

        /**
         * Fetches the writing-guidance comment for one correction, parsed into the same
         * ImprovementOrGuidanceComment type as the improvement endpoint.
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/teacher/{correctId}/writing-guidance")
        suspend fun getWritingGuidanceComment(@Path("correctId") correctId: Long): ApiResult<ImprovementOrGuidanceComment>

        /**
         * The CorrectRequest is serialized as the JSON body. The startCorrect wrapper returns only
         * the unwrapped CorrectResult.
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/by-type")
        suspend fun startCorrect(@Body request: CorrectRequest): ApiResult<CorrectResult>

        /**
         * 获取学生端作文批改
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/homeworks/student/homework/{homeworkId}/correct-detail")
        suspend fun getCorrectCompositionByHomeWorkId(@Path("homeworkId") homeworkId: String): ApiResult<StuCorrectDetail>

        /**
         * 批改后继续润色
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/{correctId}/polishes")
        suspend fun startPolish(@Path("correctId") correctId: Long): ApiResult<List<Any>>

        /**
         * 允许学生润色作文
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/teacher/{correctId}/polish/allow")
        suspend fun allowPolish(@Path("correctId") correctId: Long)

        /**
         * 获取学生端作文润色
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/student/correct/{correctId}/polish")
        suspend fun getPolishListForStudent(@Path("correctId") correctId: Long): ApiResult<PolishResultWrapper>

        /**
         * 学生端继续润色
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/student/correct/{correctId}/polish")
        suspend fun startPolishForStudent(@Path("correctId") correctId: Long): ApiResult<PolishResultWrapper>

        /**
         * 学生端还想润色
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/student/correct/{correctId}/polish/still")
        suspend fun polishStillForStudent(@Path("correctId") correctId: Long): ApiResult<PolishResultWrapper>

        /**
         * 获取教师端作文润色
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/teacher/correct/{correctId}/polish")
        suspend fun getPolishListForTeacher(@Path("correctId") correctId: Long): ApiResult<PolishResultWrapper>

        /**
         * 教师端继续润色
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/teacher/correct/{correctId}/polish")
        suspend fun startPolishForTeacher(@Path("correctId") correctId: Long): ApiResult<PolishResultWrapper>

        /**
         * 教师端还想润色
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/teacher/correct/{correctId}/polish/still")
        suspend fun polishStillForTeacher(@Path("correctId") correctId: Long): ApiResult<PolishResultWrapper>

        /**
         * 教师端还想润色其它作业
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/v2/teacher/student-homework/{studentHomeworkId}/polish/still")
        suspend fun polishStillForTeacherByHomework(@Path("studentHomeworkId") studentHomeworkId: String, @Body requestVO: StillPolishOtherHomeworkRequest): ApiResult<Any?>

        /**
         * 查询体裁列表
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/genres/query")
        suspend fun queryGenres(@Query("phaseId") phaseId: String?): ApiResult<List<Genres>>

        /**
         * 班主任退回作业给学生
         * POST /metis-thoth/android/compositions/homeworks/teacher/{homeworkId}/repulse/{studentId}
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/teacher/{homeworkId}/repulse/{studentId}")
        suspend fun repulse(@Path("homeworkId") homeworkId: String, @Path("studentId") studentId: String)

        /**
         * 班主任确认作文
         * POST /metis-thoth/android/compositions/homeworks/teacher/{homeworkId}/confirm/{studentId}
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/teacher/{homeworkId}/confirm/{studentId}")
        suspend fun confirm(@Path("homeworkId") homeworkId: String, @Path("studentId") studentId: String)

        /**
         * 班主任端提交学生作文，包括关联作文和未关联作文
         * POST /metis-thoth/android/compositions/homeworks/teacher/homework/{homeworkId}/submit/{studentId}
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/teacher/homework/{homeworkId}/submit/{studentId}")
        suspend fun submitCompositionForTeacher(
            @Path("homeworkId") homeworkId: String,
            @Path("studentId") studentId: String,
            @Body requestVO: SubmitCompositionRequest,
        ): ApiResult<Any?>

        /**
         * 教师端修改更新orc结果
         * POST /metis-thoth/android/compositions/homeworks/teacher/homework/{homeworkId}/update-correct/{studentId}/score
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/teacher/homework/{homeworkId}/update-correct/{studentId}/score")
        suspend fun updateCorrectScore(
            @Path("homeworkId") homeworkId: String,
            @Path("studentId") studentId: String,
            @Body request: UpdateCorrectScoreRequest,
        )

        /**
         * 获取班级下所有学生
         * GET /metis-atlas-membership/api/mclass/teacher/{mclassId}/with/member/v2
         */
        @NotNullAndValid
        @GET("/metis-atlas-membership/api/mclass/teacher/{mclassId}/with/member/v2")
        suspend fun getAssociateStudentList(@Path("mclassId") studentHomeworkId: String): ApiResult<AssociateStudentList>

        /**
         * 删除作业
         * POST /metis-thoth/android/compositions/homeworks/teacher/{studentHomeworkId}/delete
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/teacher/{studentHomeworkId}/delete")
        suspend fun deleteHomeworkByHomeworkId(@Path("studentHomeworkId") studentHomeworkId: String): ApiResult<Any?>

        /**
         * 关联作文到学生
         * POST /metis-thoth/android/compositions/homeworks/teacher/{studentHomeworkId}/associate/student
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/teacher/{studentHomeworkId}/associate/student")
        suspend fun associateStudentAndStudentHomework(
            @Path("studentHomeworkId") studentHomeworkId: String,
            @Body associateStudentRequestVO: AssociateStudentRequest,
        ): ApiResult<Any?>

        /**
         * 获取自定义维度评语列表
         * GET /metis-thoth/android/compositions/corrects/teacher/{correctId}/custom-dimension-comments
         * @param correctId 批改ID
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/corrects/teacher/{correctId}/custom-dimension-comments")
        suspend fun getCustomDimensionComments(@Path("correctId") correctId: Long): ApiResult<List<CustomDimensionComment>>

        /**
         * 切换作文类型
         * POST /metis-thoth/android/compositions/corrects/{id}/switch-writing-type
         * @param id 批改ID
         * @param requestVO 切换作文类型请求参数
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/{id}/switch-writing-type")
        suspend fun switchWritingType(
            @Path("id") id: String,
            @Body requestVO: SwitchWritingTypeRequest,
        ): ApiResult<Any?>

        /**
         * 教师修改作文类型
         * POST /metis-thoth/android/compositions/homeworks/teacher/homework/{homeworkId}/update-correct/{studentId}/switch-writing-type
         * @param hid 作业ID
         * @param sid 学生ID
         * @param requestVO 切换作文类型请求参数
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/teacher/homework/{homeworkId}/update-correct/{studentId}/switch-writing-type")
        suspend fun switchWritingType(
            @Path("homeworkId") hid: String,
            @Path("studentId") sid: String,
            @Body requestVO: SwitchWritingTypeRequest,
        ): ApiResult<Any?>

        /**
         * 标记金句
         * POST /metis-thoth/android/compositions/homeworks/teacher/{studentHomeworkId}/golden-sentences/mark
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/teacher/{studentHomeworkId}/golden-sentences/mark")
        suspend fun markGoldenSentence(
            @Path("studentHomeworkId") studentHomeworkId: String,
            @Body requestVO: GoldenSentencesRequest,
        ): ApiResult<Any?>

        /**
         * 取消金句
         * POST /metis-thoth/android/compositions/homeworks/teacher/{studentHomeworkId}/golden-sentences/cancel
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/teacher/{studentHomeworkId}/golden-sentences/cancel")
        suspend fun cancelGoldenSentence(
            @Path("studentHomeworkId") studentHomeworkId: String,
            @Body requestVO: GoldenSentencesRequest,
        ): ApiResult<Any?>

        /**
         * 查询学生端作文批改报告code
         * POST /metis-thoth/android/compositions/homeworks/student-report/{homeworkId}/generate
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/homeworks/student-report/{homeworkId}/generate")
        suspend fun getStudentCorrectionReportCode(@Path("homeworkId") homeworkId: Int, @Body requestVO: SettingsSnapshot): ApiResult<ReportResult>

        /**
         * 查询学生端作文批改报告code
         * POST /metis-thoth/android/compositions/corrects/{correctId}/generate-report
         */
        @NotNullAndValid
        @POST("/metis-thoth/android/compositions/corrects/{correctId}/generate-report")
        suspend fun getStudentCorrectionReportCodeByCorrectId(@Path("correctId") correctId: Long, @Body requestVO: SettingsSnapshot): ApiResult<ReportResult>

        /**
         * 查询学生端作文批改报告
         * GET /metis-thoth/android/pdf/records?code={code}
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/pdf/records")
        suspend fun getStudentCorrectionReportUrl(@Query("code") code: String): ApiResult<ReportResult>

        /**
         * 获取学生端批改未识别的作文详情
         * GET /metis-thoth/android/compositions/homeworks/teacher/homework/{homeworkId}/unrecognized-corrects/{highScanResultId}
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/homeworks/teacher/homework/{homeworkId}/unrecognized-corrects/{highScanResultId}")
        suspend fun getUnrecognizedStudentCompositionDetail(@Path("homeworkId") homeworkId: String, @Path("highScanResultId") correctId: String): ApiResult<CorrectComposition?>

        /**
         * 获取作业的详情
         * GET /metis-thoth/android/compositions/homeworks/{homeworkId}
         */
        @NotNullAndValid
        @GET("/metis-thoth/android/compositions/homeworks/{homeworkId}")
        suspend fun getCompositionHomeworkDetail(@Path("homeworkId") homeworkId: String): ApiResult<CompositionHomeworkDetail>
    }

    /**
     * 开始批改
     */
    suspend fun startCorrect(request: CorrectRequest) =
        service.startCorrect(request).result

    /**
     * 获取润色结果
     * @param correctId 批改ID
     * @return 润色结果
     * @see [PolishResultWrapper]
     */
    suspend fun startPolish(correctId: Long) =
        if (AppContainer.isStudent()) {
            // AppContainer.isStudent() is evaluated on every call, so a role change takes effect
            // on the next request without rebuilding the service.
            service.startPolishForStudent(correctId).result
        } else {
            // Every caller that is not a student, including any role other than teacher, goes to
            // the teacher endpoint.
            service.startPolishForTeacher(correctId).result
        }

    /**
     * 教师端还想润色其它作业，请求失败时返回 false
     */
    suspend fun polishStillByHomework(studentHomeworkId: String, stillPolishOtherHomework: Boolean): Boolean {
        // Returns false on any thrown error and otherwise returns the call's own success flag.
        // Callers therefore cannot tell a network failure from a rejected request.
        return try {
            // The Boolean is wrapped in a StillPolishOtherHomeworkRequest body. For example, true
            // asks the server to keep polishing the other homework for this student homework.
            service.polishStillForTeacherByHomework(studentHomeworkId, StillPolishOtherHomeworkRequest(stillPolishOtherHomework)).isSuccess()
        } catch (e: Throwable) {
            // Catching Throwable also turns conversion and unexpected runtime errors into false,
            // not only I/O failures.
            false
        }
    }

    /**
     * Declared nullable, although both branches read `.result` from the same PolishResultWrapper
     * response type. It routes by role exactly as startPolish does.
     */
    suspend fun polishStill(correctId: Long): PolishResultWrapper? {
        return if (AppContainer.isStudent()) {
            service.polishStillForStudent(correctId).result
        } else {
            service.polishStillForTeacher(correctId).result
        }
    }

    /**
     * Returns a cold Flow: the client and request are built once per streamChat call, but each
     * collection opens its own SSE connection. Collecting the same Flow twice therefore sends the
     * chat request twice. A caller sees OnOpenedMarker first, then parsed messages, and finally
     * OnClosedMarker or an ErrorState.
     */
    fun streamChat(correctId: Long, request: CorrectChatRequest): Flow<ChatStreamEvent> {
        // Logs the request object's toString through the switchable logger before any network work
        // starts.
        SwitchableLog.log("CorrectCompositionApi", "request: $request")
        // A new OkHttpClient is built for each stream. It uses 10-minute connect and read timeouts
        // instead of the service's 60-second read timeout, because a chat stream can pause for
        // long stretches between events.
        val client: okhttp3.OkHttpClient =
            RetrofitFactory
                .createOkHttpBuilder().connectTimeout(10, TimeUnit.MINUTES).readTimeout(10, TimeUnit.MINUTES)// 10min超时时间
                .build()
        // The request is a POST with a JSON body. If toJson returns null, orEmpty sends an empty
        // body instead of failing. The Accept header asks the server for text/event-stream.
        val okHttpRequest = okhttp3.Request.Builder()
            .url(HostConfig.thothBaseUrl + "/metis-thoth/android/compositions/corrects/$correctId/tutors/chat/stream")
            .post(RequestBody.create(MediaTypes.json, JsonUtils.instance.toJson(request, CorrectChatRequest::class.java).orEmpty()))
            .addHeader("Accept", "text/event-stream")
            .build()
        // Callbacks run on OkHttp's threads, not in this coroutine, so they push into the channel
        // with trySendBlocking. That call blocks the reading thread while the channel buffer is
        // full, which applies backpressure from a slow collector to the socket read.
        return callbackFlow<ChatStreamEvent> {
            // The event source is only configured here. No request goes out until connect is
            // called after this listener is installed.
            val eventSource = okhttp3.internal.sse.RealEventSource(
                okHttpRequest,
                object : EventSourceListener() {
                    // Sent when the server ends the stream normally. The marker is queued before
                    // close(), so the collector still receives it and then the Flow completes.
                    override fun onClosed(eventSource: EventSource) {
                        SwitchableLog.log("CorrectCompositionApi", "onClosed")
                        trySendBlocking(OnClosedMarker)
                        close()
                    }

                    // Each SSE event carries an optional type and a data string. Only the event
                    // type selects how the data JSON is parsed.
                    override fun onEvent(
                        eventSource: EventSource,
                        id: String?,
                        type: String?, data: String,
                    ) {
                        // Logs each raw event, including the full data payload, so long streams
                        // produce one log line per chunk.
                        SwitchableLog.log("CorrectCompositionApi", "onEvent: $type $data")
                        // Four event types map to their ChatStreamMessage classes. For example,
                        // "event: chunk" with a JSON data line becomes one Chunk. A null or
                        // unknown type falls through to the empty else branch and is dropped
                        // silently.
                        when (type) {
                            "chunk" -> {
                                // The `!!` asserts that the parser returned an object. If fromJson
                                // yields null, a NullPointerException is thrown inside the
                                // listener callback.
                                val result = JsonUtils.instance.fromJson(data, ChatStreamMessage.Chunk::class.java)!!
                                trySendBlocking(result)
                            }

                            "preview" -> {
                                val result = JsonUtils.instance.fromJson(data, ChatStreamMessage.Preview::class.java)!!
                                trySendBlocking(result)
                            }

                            "response" -> {
                                val result = JsonUtils.instance.fromJson(data, ChatStreamMessage.Response::class.java)!!
                                trySendBlocking(result)
                            }

                            "error" -> {
                                val result = JsonUtils.instance.fromJson(data, ChatStreamMessage.Error::class.java)!!
                                trySendBlocking(result)
                            }

                            else -> {}
                        }
                    }

                    // OkHttp reports both transport errors and unsuccessful HTTP responses here.
                    // For an unsuccessful status, t is null, so the ErrorState carries null and
                    // the status in `response` is not forwarded.
                    override fun onFailure(
                        eventSource: EventSource,
                        t: Throwable?,
                        response: okhttp3.Response?,
                    ) {
                        SwitchableLog.log("CorrectCompositionApi", "onFailure: $t")
                        // The ErrorState is queued before close(), so collectors receive it as the
                        // last item instead of seeing an exception thrown from the Flow.
                        trySendBlocking(ErrorState(t))
                        close()
                    }

                    // Called once the response headers arrive with a success status. The marker
                    // lets the UI react before the first content event.
                    override fun onOpen(eventSource: EventSource, response: okhttp3.Response) {
                        SwitchableLog.log("CorrectCompositionApi", "onOpen")
                        trySendBlocking(OnOpenedMarker)
                    }
                },
            )
            // connect enqueues the call asynchronously on the client's dispatcher, so this returns
            // at once and awaitClose below keeps the producer alive.
            eventSource.connect(client)// 连接
            // 添加协程结束时的清理逻辑
            awaitClose {
                // Runs both when the collector stops early and after close() from onClosed or
                // onFailure. This cancels the underlying HTTP call so the stream does not keep
                // reading after nobody listens.
                eventSource.cancel() // 协程结束时关闭连接
            }
        }
    }

    /**
     * 获取作文作业详情
     */
    suspend fun getHomeworkDetail(homeworkId: String): CompositionHomeworkDetail {
        // Declared non-null, so it relies on `result` being present for this endpoint.
        return service.getCompositionHomeworkDetail(homeworkId).result
    }

    /**
     * 获取所有单元体裁
     */
    suspend fun getAllUnitCompositions() = service.getUnitCompositionAll().result

    /**
     * 获取作文批改详情
     * 可能什么都没有
     */
    suspend fun getCorrectComposition(correctId: Long) = service.getCorrectComposition(correctId.toString()).result

    /**
     * 获取学生端批改详情
     */
    suspend fun getStudentCorrectDetail(homeworkId: String): StuCorrectDetail? {
        // Returns the unwrapped student-side correction detail for a homework id, typed as
        // nullable.
        return service.getCorrectCompositionByHomeWorkId(homeworkId).result
    }

    /**
     * 获取chat接口返回的信息
     */
    suspend fun getChatInfo(correctId: Long) = service.getCorrectCompositionChatInfo(correctId).result

    /**
     * 获取作文批改历史
     */
    suspend fun getCorrectHistory(request: CorrectHistoryRequest) = service.getCorrectCompositionHistory(request).result

    /**
     * 获取改进评语
     */
    suspend fun getImprovementComment(correctId: Long) = service.getImprovementComment(correctId).result

    /**
     * 获取关键点
     */
    suspend fun getKeyPoint(chatId: Long, keypointName: String) = service.getKeyPoint(chatId, keypointName).result

    /**
     * 获取润色列表
     */
    suspend fun getPolishList(correctId: Long) =
        if (AppContainer.isStudent()) {
            // Same role routing as startPolish, but uses the GET endpoint, which reads existing
            // polishes without starting new ones.
            service.getPolishListForStudent(correctId).result
        } else {
            // Any role that is not a student reads the teacher-side polish list.
            service.getPolishListForTeacher(correctId).result
        }

    /**
     * 获取学生作文详情
     */
    suspend fun getStudentCompositionDetail(studentHomeworkId: String) = service.getStudentCompositionDetail(studentHomeworkId).result

    /**
     * 班主任退回作业给学生
     */
    suspend fun repulse(homeworkId: String, studentId: String) {
        // The endpoint declares no return type, so no result is read. A failure reaches the caller
        // only as an exception thrown from the call.
        return service.repulse(homeworkId, studentId)
    }

    /**
     * 班主任确认作文
     */
    suspend fun confirm(homeworkId: String, studentId: String) {
        // Same contract as repulse: returning normally is the only sign of success.
        return service.confirm(homeworkId, studentId)
    }

    /**
     * 班主任提交学生作文，包括关联作文和未关联作文
     */
    suspend fun submitCompositionForTeacher(homeworkId: String, studentId: String, requestVO: SubmitCompositionRequest) =
        service.submitCompositionForTeacher(homeworkId, studentId, requestVO)

    /**
     * 教师修改作文识别结果
     */
    suspend fun updateCorrectScore(homeworkId: String, studentId: String, request: UpdateCorrectScoreRequest) {
        // Like repulse, success here only means the call returned without throwing.
        service.updateCorrectScore(homeworkId, studentId, request)
    }

    /**
     * 获取关联作文给班级下所有学生信息
     */
    suspend fun getAssociateStudentList(mclassId: String) = service.getAssociateStudentList(mclassId)

    /**
     * 删除作业
     */
    suspend fun deleteHomework(studentHomeworkId: String) = service.deleteHomeworkByHomeworkId(studentHomeworkId)

    /**
     * 关联作文到学生
     */
    suspend fun associateStudent(studentHomeworkId: String, associateStudentRequestVO: AssociateStudentRequest) =
        service.associateStudentAndStudentHomework(studentHomeworkId, associateStudentRequestVO)

    /**
     * 切换作文类型
     * @param homeworkId 批改id
     * @param requestVO 请求参数
     */
    suspend fun switchWritingType(
        homeworkId: String,
        requestVO: SwitchWritingTypeRequest,
    ) = service.switchWritingType(
        homeworkId,
        requestVO,
    )

    /**
     * 教师端切换作文类型
     * @param homeworkId 作业id
     * @param studentId 学生id
     * @param requestVO 请求参数
     */
    suspend fun switchWritingTypeForStudent(
        homeworkId: String,
        studentId: String,
        requestVO: SwitchWritingTypeRequest,
    ) = service.switchWritingType(
        homeworkId,
        studentId,
        requestVO,
    )

    /**
     * 查询识别失败的作业详情
     */
    suspend fun getUnrecognizedStudentCompositionDetail(
        homeworkId: String,
        unrecognizedId: String,
        openChat: Boolean,
        openCorrect: Boolean,
        arrangeMappings: List<RevisedArrangeMapping>?,
    ): StudentCompositionDetail {
        // The endpoint's result is typed nullable, so `correct` may be null when nothing was
        // recognized.
        val correct = service.getUnrecognizedStudentCompositionDetail(homeworkId, unrecognizedId).result
        // The detail is built locally instead of fetched. Status is always TO_BE_ASSOCIATE, source
        // is 1, contributionLimit is 0 and firstSentenceGoldAuth is empty. openChat becomes
        // showLabel and openCorrect becomes showTopicKeywords, and arrangeMappings comes from the
        // fetched correction, null when correct is null.
        return StudentCompositionDetail(
            firstSentenceGoldAuth = emptyList(),
            contributionLimit = 0,
            showLabel = openChat,
            showTopicKeywords = openCorrect,
            status = StudentHomeworkStatus.TO_BE_ASSOCIATE,
            correct = correct,
            source = 1,
            arrangeMappings = correct?.result?.arrangeMappings,
        )
    }

    /**
     * 获取写作指导评语
     */
    suspend fun getWritingGuidanceComment(correctId: Long) = service.getWritingGuidanceComment(correctId).result

    /**
     * 标记或取消金句
     */
    suspend fun setGoldenSentence(isMark: Boolean, studentHomeworkId: String, goldenSentencesRequestVO: GoldenSentencesRequest) = if (isMark) {
        service.cancelGoldenSentence(studentHomeworkId, goldenSentencesRequestVO)
    } else {
        service.markGoldenSentence(studentHomeworkId, goldenSentencesRequestVO)
    }

    /**
     * Sends the SettingsSnapshot as the body for a homework identified by an Int. It returns the
     * unwrapped ReportResult, the same type that getReportUrl yields.
     */
    suspend fun generateStudentReport(homeworkId: Int, studentCorrectionReportVO: SettingsSnapshot) = service.getStudentCorrectionReportCode(
        homeworkId,
        studentCorrectionReportVO,
    ).result

    /**
     * Same report generation keyed by a correction id instead of a homework id, with the same
     * SettingsSnapshot body and ReportResult output.
     */
    suspend fun generateReportByCorrectId(
        correctId: Long,
        requestVO: SettingsSnapshot,
    ) = service.getStudentCorrectionReportCodeByCorrectId(
        correctId,
        requestVO,
    ).result

    /**
     * Looks up a report by its code string, which is sent as the `code` query parameter to the pdf
     * records endpoint.
     */
    suspend fun getReportUrl(code: String) = service.getStudentCorrectionReportUrl(code).result

    /**
     * Returns the raw ApiResult, not `.result`. When phaseId is null, Retrofit omits the phaseId
     * query parameter entirely.
     */
    suspend fun queryGenres(phaseId: String?) = service.queryGenres(phaseId)

    /**
     * 忽略作文识别结果
     */
    suspend fun ignoreHomework(resultId: String, homeworkId: String) = service.ignoreHomeworkByHomeworkId(resultId, homeworkId)
}
