/*
 * Gives the app one client for the composition-chat backend, covering chat creation, chat state
 * and history, sentences, summaries, materials, step submissions, scoring, text to speech, speech
 * to text, image upload and OCR. The nested Retrofit interface declares the endpoints. The object
 * builds a single service from it the first time `service` is read, using a client with a 60
 * second read timeout against `HostConfig.thothBaseUrl`. The object's functions then call that
 * service: most return only the response's `result` payload, a few hand back the whole
 * `ResponseWrapper`, and the image functions first turn a content `Uri` into a JPEG multipart
 * part.
 */
package com.bramenia.android.metis.thoth.api

import android.content.Context
import android.net.Uri
import com.bramenia.android.metis.network.annotations.IgnoreResponseBodyCodeValid
import com.bramenia.android.metis.network.annotations.NotNullAndValid
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.HostConfig
import unnamed.ApiResult
import unnamed.ChatRequest
import unnamed.ChatResponse
import unnamed.Composer
import unnamed.CompositionChat
import unnamed.CompositionChatHistory
import unnamed.CompositionMaterial
import unnamed.CompositionSummaryBundle
import unnamed.CompositionTitleImageRequest
import unnamed.LoggerHolder
import unnamed.HomeworkCompositionChatDetail
import unnamed.ImageUtils
import unnamed.InputState
import unnamed.MediaTypes
import unnamed.OcrResult
import unnamed.ResponseWrapper
import unnamed.RetrofitFactory
import unnamed.ScoreRequest
import unnamed.Sentence
import unnamed.StartChatResult
import unnamed.StartHomeworkChatRequest
import unnamed.StartUnitCompositionRequest
import unnamed.StreamBuffer
import unnamed.SubmitCompositionRequest
import unnamed.SubmitHomeworkCompositionResult
import unnamed.TTSRequest
import unnamed.TtsResult
import unnamed.UploadImageResult

/**
 * Being a Kotlin `object`, it is a process-wide singleton, so every caller shares the same lazily
 * created service and OkHttp client.
 */
object CompositionChatApi {

    /**
     * Every path below starts with "/", so Retrofit resolves it against the host of the base URL
     * and drops any path the base URL carries. All methods are suspend functions and must be
     * called from a coroutine.
     */
    interface CompositionChatService {
        /**
         * Takes no request body; the server creates the chat and answers with its id as a `Long`.
         */
        @POST("/metis-thoth/android/compositions/chats")
        @NotNullAndValid
        suspend fun createCompositionChat(): ApiResult<Long>

        @POST("/metis-thoth/android/compositions/chats/unit-composition")
        @NotNullAndValid
        suspend fun startUnitCompositionChat(@Body request: StartUnitCompositionRequest): ApiResult<StartChatResult>

        @POST("/metis-thoth/android/compositions/chats/elementary-narrative")
        @NotNullAndValid
        suspend fun createElementaryNarrativeChat(): ApiResult<Long>

        @POST("/metis-thoth/android/compositions/chats/argumentative")
        @NotNullAndValid
        suspend fun createArgumentativeCompositionChat(): ApiResult<Long>

        @POST("/metis-thoth/android/compositions/chats/senior-narrative")
        @NotNullAndValid
        suspend fun createSeniorNarrativeCompositionChat(): ApiResult<Long>

        @POST("/metis-thoth/android/compositions/chats/senior-argumentative")
        @NotNullAndValid
        suspend fun createSeniorArgumentativeCompositionChat(): ApiResult<Long>

        /**
         * `homeworkId` fills the `{homeworkId}` path segment, and the optional genre travels in
         * the JSON body.
         */
        @POST("/metis-thoth/android/compositions/homeworks/student/homework/{homeworkId}/tutor/start")
        @NotNullAndValid
        suspend fun startHomeworkChat(
            @Path("homeworkId") homeworkId: String,
            @Body request: StartHomeworkChatRequest
        ): ApiResult<StartChatResult>

        @GET("/metis-thoth/android/compositions/chats/{chatId}")
        @NotNullAndValid
        suspend fun getCompositionChat(@Path("chatId") chatId: Long): ApiResult<CompositionChat>

        @GET("/metis-thoth/android/compositions/chats/history")
        @NotNullAndValid
        suspend fun getCompositionChatHistoryList(
            @Query("limit") limit: Int,
            @Query("maxUpdatedTime") maxUpdatedTime: Long,
            @Query("phaseId") phaseId: Int?,
        ): ResponseWrapper<List<CompositionChatHistory>>

        @GET("/metis-thoth/android/compositions/homeworks/student/homework/{homeworkId}")
        @NotNullAndValid
        suspend fun getHomeworkChat(
            @Path("homeworkId") homeworkId: String,
        ): ApiResult<HomeworkCompositionChatDetail>

        /**
         * With `phaseId` null the request carries no query string at all, because Retrofit skips
         * null query values.
         */
        @GET("/metis-thoth/android/compositions/chats/current")
        @NotNullAndValid
        suspend fun getCurrentCompositionChat(@Query("phaseId") phaseId: Int?): ResponseWrapper<CompositionChat>

        /**
         * Retrofit URL-encodes `keypointName` as a query value, so names with spaces or non-ASCII
         * text need no escaping by the caller.
         */
        @GET("/metis-thoth/android/compositions/chats/{id}/keypoints")
        @NotNullAndValid
        suspend fun getKeyPoint(
            @Path("id") chatId: Long,
            @Query("keypointName") keypointName: String,
        ): ApiResult<Keypoint>


        @GET("/metis-thoth/android/compositions/chats/{id}/question-for-correct")
        @NotNullAndValid
        suspend fun getCompositionChatQuestionForCorrect(@Path("id") chatId: Long): ApiResult<String>

        @POST("/metis-thoth/android/compositions/chats/question/sentence")
        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        suspend fun uploadCompositionTitleImage(@Body request: CompositionTitleImageRequest): ResponseWrapper<Sentence>

        /**
         * Reads a window of sentences around `serialNumber`. The `after` flag and `limit` are sent
         * as query parameters, and which sentences match is decided by the server.
         */
        @GET("/metis-thoth/android/compositions/chats/{id}/sentences")
        @NotNullAndValid
        suspend fun getCompositionChatSentences(
            @Path("id") chatId: Long,
            @Query("serialNumber") serialNumber: Int,
            @Query("after") after: Boolean,
            @Query("limit") limit: Int,
        ): ApiResult<List<Sentence>>
        @GET("/metis-thoth/android/compositions/chats/{id}/summary")
        @NotNullAndValid
        suspend fun getCompositionChatSummary(@Path("id") chatId: Long): ApiResult<CompositionSummaryBundle>

        @GET("/metis-thoth/android/compositions/materials/{id}")
        @NotNullAndValid
        suspend fun getCompositionMaterial(@Path("id") materialId: String): ResponseWrapper<LibraryMaterial>

        @GET("/metis-thoth/android/compositions/homeworks/homework/{homeworkId}/arrange-materials")
        @NotNullAndValid
        suspend fun getHomeworkArrangeMaterials(
            @Path("homeworkId") homeworkId: String
        ) : ApiResult<CompositionMaterial>

        /**
         * The order of the annotations has no effect; Retrofit reads them all.
         */
        @IgnoreResponseBodyCodeValid
        @POST("/metis-thoth/android/compositions/homeworks/student/homework/{homeworkId}/submit")
        @NotNullAndValid
        suspend fun submitHomeworkComposition(
            @Path("homeworkId") homeworkId: String,
            @Body request: SubmitCompositionRequest
        ): ResponseWrapper<SubmitHomeworkCompositionResult>

        /**
         * Sends a POST with no body; both the chat id and the sentence number go into the path.
         */
        @POST("/metis-thoth/android/compositions/chats/{id}/sentences/{serialNumber}/tts")
        @NotNullAndValid
        suspend fun getCompositionChatSentenceTts(
            @Path("id") chatId: Long,
            @Path("serialNumber") serialNumber: Int,
        ): ResponseWrapper<TtsResult>

        @POST("/metis-thoth/android/compositions/chats/{id}/define/topic/sentence")
        @NotNullAndValid
        suspend fun submitDefineTopic(
            @Path("id") chatId: Long,
            @Body request: Composer
        ): ResponseWrapper<Sentence>

        @POST("/metis-thoth/android/compositions/chats/{id}/logic/matrix/sentence")
        @NotNullAndValid
        suspend fun submitLogicMatrix(
            @Path("id") chatId: Long,
            @Body request: StreamBuffer
        ): ResponseWrapper<Sentence>

        @POST("/metis-thoth/android/compositions/chats/{id}/outline/sentence")
        @NotNullAndValid
        suspend fun submitOutline(
            @Path("id") chatId: Long,
            @Body request: InputState
        ): ResponseWrapper<Sentence>

        @POST("/metis-thoth/android/compositions/chats/{chatId}/chat")
        @NotNullAndValid
        @IgnoreResponseBodyCodeValid
        suspend fun submitUserChat(
            @Path("chatId") chatId: Long,
            @Body request: ChatRequest
        ): ResponseWrapper<ChatResponse>

        @POST("/metis-thoth/android/compositions/chats/{chatId}/article")
        @NotNullAndValid
        @IgnoreResponseBodyCodeValid
        suspend fun submitComposition(
            @Path("chatId") chatId: Long,
            @Body request: SubmitCompositionRequest
        ): ResponseWrapper<Any?>

        /**
         * No return type is declared, so the call yields `Unit` and the caller receives nothing
         * from the response.
         */
        @POST("/metis-thoth/android/compositions/chats/{id}/score")
        @NotNullAndValid
        suspend fun score(
            @Path("id") chatId: Long,
            @Body request: ScoreRequest
        )

        @POST("/metis-thoth/android/tts")
        @NotNullAndValid
        suspend fun tts(
            @Body text: TTSRequest
        ): ApiResult<TtsResult>

        @POST("/metis-thoth/android/images")
        @NotNullAndValid
        @Multipart
        suspend fun uploadImage(
            @Part image: MultipartBody.Part
        ): ApiResult<UploadImageResult>

        /**
         * The part passed in supplies its own form name, as with `uploadImage`, and the payload is
         * typed `Any?`.
         */
        @POST("/metis-thoth/android/asr/v1")
        @NotNullAndValid
        @Multipart
        suspend fun audio2Text(
            @Part multipartBody: MultipartBody.Part
        ): ApiResult<Any?>

        @POST("/metis-thoth/android/images/ocr")
        @NotNullAndValid
        @Multipart
        suspend fun ocrImage(
            @Part image: MultipartBody.Part
        ): ApiResult<OcrResult>
    }

    // Service client with a 60 second read timeout
    val service: CompositionChatService by lazy {
        // Read timeout is raised to 60 seconds on top of whatever `createOkHttpBuilder` sets up.
        // The default `lazy` mode is synchronized, so concurrent first reads still build only one
        // service.
        RetrofitFactory.createService(
            CompositionChatService::class.java,
            baseUrl = HostConfig.thothBaseUrl,
            okHttpClient = RetrofitFactory.createOkHttpBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        )
    }

    /**
     * Each one-line wrapper from here on returns only `result` from the response, so callers get
     * the payload type directly. What happens on an error response is up to `ApiResult`.
     */
    suspend fun createChat() = service.createCompositionChat().result
    suspend fun startUnitCompositionChat(unitCompositionId: String) = service.startUnitCompositionChat(StartUnitCompositionRequest(unitCompositionId)).result
    suspend fun createElementaryNarrativeChat() = service.createElementaryNarrativeChat().result
    suspend fun createArgumentativeChat() = service.createArgumentativeCompositionChat().result
    suspend fun createSeniorNarrativeChat() = service.createSeniorNarrativeCompositionChat().result
    suspend fun createSeniorArgumentativeChat() = service.createSeniorArgumentativeCompositionChat().result
    suspend fun startHomeworkChat(homeworkId: String, genreId: String?) = service.startHomeworkChat(homeworkId, StartHomeworkChatRequest(genreId)).result
    suspend fun getCompositionChat(chatId: Long) = service.getCompositionChat(chatId).result
    /**
     * `orEmpty()` turns a null history into an empty list, so callers iterate without null checks.
     * For example, a user with no chats gets a size-0 list.
     */
    suspend fun getCompositionChatHistoryList(limit: Int, maxUpdatedTime: Long, phaseId: Int?)
            = service.getCompositionChatHistoryList(limit, maxUpdatedTime, phaseId).result.orEmpty()
    suspend fun getHomeworkChat(homeworkId: String) = service.getHomeworkChat(homeworkId).result
    suspend fun getCurrentCompositionChat(phaseId: Int?) = service.getCurrentCompositionChat(phaseId).result
    suspend fun getKeyPoint(chatId: Long, keypointName: String) = service.getKeyPoint(chatId, keypointName).result
    suspend fun getCompositionChatQuestionForCorrect(chatId: Long) = service.getCompositionChatQuestionForCorrect(chatId).result

    /**
     * Has an explicit `List<Sentence>` return type and, like the wrappers above, returns the
     * payload alone.
     */
    suspend fun getCompositionChatSentences(
        chatId: Long,
        serialNumber: Int,
        after: Boolean,
        limit: Int
    ): List<Sentence> {
        return service.getCompositionChatSentences(chatId, serialNumber, after, limit).result
    }

    suspend fun getCompositionChatSummary(chatId: Long) = service.getCompositionChatSummary(chatId).result

    suspend fun getHomeworkArrangeMaterials(homeworkId: String) = service.getHomeworkArrangeMaterials(homeworkId).result

    suspend fun submitHomeworkComposition(
        homeworkId: String,
        request: SubmitCompositionRequest
    ): ResponseWrapper<SubmitHomeworkCompositionResult> {
        return service.submitHomeworkComposition(
            homeworkId = homeworkId,
            request = request
        )
    }

    /**
     * These three step submissions also return the whole wrapper. Each posts a different body type
     * to its own `{id}` path under the same chat.
     */
    suspend fun submitDefineTopic(chatId: Long, request: Composer): ResponseWrapper<Sentence> {
        return service.submitDefineTopic(chatId, request)
    }

    suspend fun submitLogicMatrix(chatId: Long, request: StreamBuffer): ResponseWrapper<Sentence> {
        return service.submitLogicMatrix(chatId, request)
    }

    suspend fun submitOutline(chatId: Long, request: InputState): ResponseWrapper<Sentence> {
        return service.submitOutline(chatId, request)
    }

    /**
     * Named arguments bind to the service's `chatId` path and JSON body. The whole wrapper is
     * returned for the caller to inspect.
     */
    suspend fun submitUserChat(chatId: Long, request: ChatRequest): ResponseWrapper<ChatResponse> {
        return service.submitUserChat(chatId = chatId, request = request)
    }

    /**
     * Wraps the plain `Int` in `ScoreRequest` and returns nothing.
     */
    suspend fun score(chatId: Long, score: Int) {
        service.score(chatId, ScoreRequest(score))
    }

    /**
     * Reduces the TTS response to its `audioUrl` string, so callers get just the address of the
     * audio.
     */
    suspend fun tts(text: String): String {
        return service.tts(TTSRequest(text)).result.audioUrl
    }

    /**
     * Decodes the `Uri` to a bitmap and JPEG-encodes it. It then posts the bytes as form field
     * "file" with filename "image". If decoding returns null, an `IllegalArgumentException` is
     * thrown before any network call.
     */
    suspend fun uploadImage(context: Context, imageUri: Uri): UploadImageResult {
        val bitmap = ImageUtils.getBitmapFromUri(context, imageUri) ?: throw IllegalArgumentException("imageUri is invalid")
        val bytes = ImageUtils.toJpegBytes(bitmap)
        val requestBody = bytes.toRequestBody(MediaTypes.jpeg)
        val multipartBody = MultipartBody.Part.createFormData("file", "image", requestBody)
        // The upload event is logged only when the returned `url` is non-empty. A response with an
        // empty url returns the result unlogged.
        return service.uploadImage(multipartBody).result.also { result ->
            if (result.url.isNotEmpty()) {
                LoggerHolder.createLogger().log("/event/basicCommon/UploadCompositionImage")
            }
        }
    }

    /**
     * Uses the same decode and multipart steps as `uploadImage`, also throwing
     * `IllegalArgumentException` on a null bitmap. It posts to the OCR endpoint, logs no event,
     * and returns the OCR payload.
     */
    suspend fun ocrImage(context: Context, imageUri: Uri): OcrResult {
        val bitmap = ImageUtils.getBitmapFromUri(context, imageUri) ?: throw IllegalArgumentException("imageUri is invalid")
        val bytes = ImageUtils.toJpegBytes(bitmap)
        val requestBody = bytes.toRequestBody(MediaTypes.jpeg)
        val multipartBody = MultipartBody.Part.createFormData("file", "image", requestBody)
        return service.ocrImage(multipartBody).result
    }
}
