/*
 * Runs a streamed chat about one composition correction. A user message is appended together with
 * a loading item and sent through CorrectCompositionApi.streamChat, and the reply is built up
 * inside a single AI item as Preview, Chunk and Response events arrive. chatSession holds the job
 * that collects the current stream: each new request joins it first, and retryAfterReset cancels
 * it, so a new stream starts only after the previous one has ended. Failures go to
 * markChatItemFailed, which gives the AI item a retry callback, or to onRequestFailed and
 * handleChatError when no AI item exists yet. initChat must run first, because it sets the correct
 * id that every API call and log uses and registers the transformers that place refer and
 * recommendation items.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.ChatStreamMessage
import com.bramenia.android.metis.thoth.api.ChatRole
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.toErrorCode
import com.bramenia.android.metis.thoth.api.MaterialApi
import kotlin.Unit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CorrectCompositionChatViewModel : ChatViewModel() {

    /**
     * Job that collects the current stream, set at the end of sendChatRequest. A later request
     * joins it before streaming, and retryAfterReset cancels it.
     */
    private var chatSession: Job? = null
    /**
     * itemMapper returns this value, and nothing in this class assigns it.
     */
    private var chatItemConverter: ((Sentence) -> ChatItemBase)? = null

    /**
     * Correct id used in API calls and log params. It stays 0 until initChat sets it.
     */
    private val correctIdState = MutableStateFlow(0L)

    /** Sentence elements (key-point links) pressed in the messages. */
    private val sentenceClicks = MutableSharedFlow<SentenceElement>(extraBufferCapacity = 16)

    /**
     * Lets the UI observe key-point clicks without being able to emit them.
     */
    fun getSentenceClicks(): Flow<SentenceElement> = sentenceClicks

    /**
     * tryEmit never suspends. With no collector the click is discarded, and when 16 clicks are
     * already buffered for a slow collector, further clicks are dropped.
     */
    fun onSentenceClick(element: SentenceElement) {
        sentenceClicks.tryEmit(element)
    }

    private companion object {
        private const val TAG = "CorrectCompositionChatViewModel"
    }

    override fun onSentenceAdded(sentence: Sentence) {
        // Only sentences whose material info is explicitly available trigger a lookup. A null info
        // or a false flag both skip it.
        if (sentence.materialAndKeypointInfo?.available != true) return;
        // Each qualifying sentence gets its own coroutine. The materials are fetched only when the
        // suggestion is non-empty, and a recommendation is added only when the fetch is non-empty,
        // so an empty step adds nothing.
        flow {
            val suggest =
                MaterialApi.suggestCorrectMaterialsAndKeypoints(correctIdState.value.toString(), sentence.serialNumber.toString())
            if (suggest.isNotEmpty()) {
                val result = MaterialApi.fetchMaterialsAndKeypoints(
                    suggest.keypointNames,
                    suggest.materialIds
                )
                if (result.isNotEmpty()) {
                    emit(result)
                }
            }
        }.onEach { result ->
            addMaterialRecommendation(MaterialRecommendItem.create(sentence.serialNumber, result))
        }.catchError(false).launchIn(viewModelScope)
    }

    /**
     * Entry point for a new user message. It is also called again by the user item's retry
     * callback, which passes the failed item's createdId as requestId so the retry reuses the same
     * id.
     */
    override fun sendUserTextRaw(
        content: String,
        referContent: String,
        requestId: String,
        inputType: InputType?,
        buttonAction: EssayActionType?,
    ) {
        // The event is logged before the loading check, so ignored sends are logged too.
        LoggerHolder.createLogger().addCorrectId()
            .log("event/postCompositionChat/用户发起聊天")
        // While a request is in flight, a new send is dropped rather than queued.
        if (isLoading()) return
        viewModelScope.launch {
            // Cancels any running stream through the override below before new items are appended.
            retryAfterReset()
            val userItem = UserTextChatItem(
                content = content,
                createdId = requestId,
                onRetryClick = { failedData: ChatMessageItem ->
                    if (canRetry(failedData)) {
                        viewModelScope.launch {
                            removeRequestItems(failedData.createdId)
                            sendUserTextRaw(content, referContent, failedData.createdId, inputType, buttonAction)
                        }
                    }
                },
                onExpandClick = ::onExpandClick
            )
            // An empty reference means the request is sent without a TextReferItem.
            if (referContent.isNotEmpty()) {
                userItem.referItem = TextReferItem(userItem, referContent)
            }
            // The loading item is added here, so the non-retry onStart in sendChatRequest has it
            // in place already.
            append(listOf(userItem, LoadingChatItem()))
            // The first argument is the id of the message before this one. The final argument
            // comes from lastAttempt(). The retry in markChatItemFailed refreshes both by name, as
            // interruptRequestId and maxSerialNumber.
            sendChatRequest(
                CorrectChatRequest(
                    findLastUserItemIdExcept(userItem.createdId),
                    referContent,
                    content,
                    requestId,
                    lastAttempt()
                )
            )
        }
    }

    /**
     * Scans every ChatMessageItem, not only user items, and returns the createdId of the last one
     * whose id differs from except. When no such item exists it returns "". Example: with items of
     * ids a, b, c and except = c, the result is b.
     */
    private fun findLastUserItemIdExcept(except: String): String {
        val chatItems = chatItems.value.filterIsInstance<ChatMessageItem>()
            .filter { it.createdId != except }
        return chatItems.lastOrNull()?.createdId ?: ""
    }

    /**
     * Must be called before any send. The id and the transformers set here are used by every
     * request and by how the list is rendered.
     */
    fun initChat(correctId: Long) {
        super.init()
        this.correctIdState.value = correctId
        addTransformer(::insertReferItems)
        // The current materialRecommendations value is read each time the transformer runs, so
        // newly added recommendations show up on the next transform.
        addTransformer { source ->
            return@addTransformer insertRecommendItems(source, materialRecommendations.value)
        }
        // Each non-null job clears currentRequestJob when it completes. Whenever currentRequestJob becomes null,
        // the state goes back to Init.
        currentRequestJob.onEach { job ->
            currentRequestJob.value?.invokeOnCompletion { currentRequestJob.value = null }
            if (job == null) {
                state.emit(TaskStage.Init)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * itemBase is non-null only for a retry started from a failed AI item. A retry skips the extra
     * loading item and removes the old item when the first chunk arrives.
     */
    private fun sendChatRequest(
        chatRequest: CorrectChatRequest,
        itemBase: ChatItemBase? = null,
    ) {
        AppLog.log(TAG, "chatRequest: $chatRequest")
        // Placeholder AI sentence with no elements and serial number -1. Preview sets the real
        // serial number, and each Chunk appends elements to it.
        var aiFlowSentence = Sentence(
            "",
            emptyMap(),
            emptyList(),
            null,
            ChatRole.AI,
            -1,
            false,
            chatRequest.requestId,
            null
        )
        // Set by Preview. Chunks that arrive before any Preview are ignored, and a Response with
        // this still null is treated as a non-streamed answer.
        var aiSentence: ChatStreamMessage.Preview? = null
        // Becomes false only when the first usable Chunk creates the streaming item. Error
        // handling uses it to decide whether that item exists to be marked failed.
        var isFirstEvent = true
        var flowChatItemId: String = ""
        val isRetry = itemBase != null
        viewModelScope.launch {
            // Waits for the previous stream's collection to finish or cancel, so two streams never
            // write into the list at the same time.
            chatSession?.join()
            CorrectCompositionApi.streamChat(currentCorrectId(), chatRequest)
                .onStart {
                    sending.value = true
                    if (!isRetry) addAiLoadingIfNeeded()
                }
                .onCompletion {
                    sending.value = false
                    removeAiLoading()
                }
                .onEach { result ->
                    when (result) {
                        OnOpenedMarker -> {
                            AppLog.log(TAG, "ChatOpened")
                        }
                        OnClosedMarker -> {
                            AppLog.log(TAG, "ChatClosed")
                        }
                        is ErrorState -> {
                            LoggerHolder.createLogger().addCorrectId()
                                .addParam("throwable", result.throwable.toString())
                                .log("event/postCompositionChat/用户发起聊天异常")
                            AppLog.log(TAG, "ChatFailed")
                            result.throwable?.let {
                                NetworkExceptionHandler.handleError(it)
                            }
                            // Once the streaming item exists it is the one marked failed. Before
                            // that, a retry marks the item it came from, and a fresh request goes
                            // to the generic failure path.
                            if (!isFirstEvent) {
                                markChatItemFailed(flowChatItemId, chatRequest)
                            } else {
                                if (itemBase != null)
                                    markChatItemFailed(itemBase.itemId, chatRequest)
                                else
                                    onRequestFailed()
                            }
                            return@onEach Unit
                        }
                        is ChatStreamMessage.Preview -> {
                            aiSentence = result
                            aiFlowSentence =
                                aiFlowSentence.copy(serialNumber = result.aiSentenceSerialNumber)
                            AppLog.log(TAG, "ChatMessage.Preview: $result")
                        }
                        is ChatStreamMessage.Chunk -> {
                            AppLog.log(TAG, "ChatMessage.Chunk：${result.elements}")
                            // A Chunk is dropped until a Preview has arrived, because the toast
                            // hint and the serial number come from the Preview.
                            val aiPreviewSentence = aiSentence ?: return@onEach
                            // A chunk carrying an audio URL gives the streamed answer its audio.
                            aiFlowSentence = aiFlowSentence.copy(
                                flowChatStatus = OutputState.Outputting,
                                elements = aiFlowSentence.elements + result.elements,
                                audioUrl = result.audioUrl.ifEmpty { aiFlowSentence.audioUrl }
                            )
                            // Steps that run once per stream: drop the old item on retry, swap the
                            // loading item for the AI item, switch the stage to Response, then
                            // show the Preview hint.
                            if (isFirstEvent) {
                                isFirstEvent = false
                                if (isRetry) {
                                    findItemByRequestId(chatRequest.requestId)
                                        ?.let { chatItem ->
                                            removeItem(chatItem)
                                        }
                                }
                                removeAiLoading()
                                state.emit(TaskStage.Response)
                                // The item is created with this chunk's text already in it.
                                flowChatItemId =
                                    handleSentence(aiFlowSentence)?.itemId
                                        ?: return@onEach
                                setToast(aiPreviewSentence.hint, aiPreviewSentence.forbidInput)
                            }
                            updateFlowSentence(aiFlowSentence, flowChatItemId)
                        }
                        is ChatStreamMessage.Response -> {
                            LoggerHolder.createLogger().addCorrectId()
                                .log("event/postCompositionChat/用户发起聊天成功")
                            AppLog.log(TAG, "ChatMessage.Response")
                            // No Preview means nothing was streamed, so the whole answer arrives
                            // here. Either the missing sentences are handled, or the sentence is
                            // added in one step.
                            if (aiSentence == null) {
                                removeAiLoading()
                                val sentence = result.aiSentence
                                if (sentence == null) {
                                    LoggerHolder.createLogger().addCorrectId()
                                        .log("event/postCompositionChat/用户收到missingSentence")
                                    handleMissingSentences(chatRequest.requestId, result.missingSentences)
                                } else {
                                    state.emit(TaskStage.Response)
                                    handleSentenceAdded(sentence)
                                }
                                setToast(result.hint, result.forbidInput)
                            } else {
                                // In the streamed case the server's final sentence replaces the
                                // accumulated chunks and is marked OutputEnd. onSentenceAdded then
                                // starts the material lookup for it.
                                val sentence = result.aiSentence ?: return@onEach
                                aiFlowSentence =
                                    sentence.copy(flowChatStatus = OutputState.OutputEnd)
                                onSentenceAdded(sentence)
                                updateFlowSentence(aiFlowSentence, flowChatItemId)
                            }
                        }
                        is ChatStreamMessage.Error -> {
                            LoggerHolder.createLogger().addCorrectId()
                                .addParam("code", result.code)
                                .addParam("message", result.message)
                                .log("event/postCompositionChat/用户发起聊天收到error")
                            AppLog.log(TAG, "ChatMessage.Error")
                            if (!isFirstEvent) {
                                markChatItemFailed(flowChatItemId, chatRequest)
                            } else {
                                if (itemBase != null) {
                                    markChatItemFailed(itemBase.itemId, chatRequest)
                                } else {
                                    // For a fresh request, a non-blank server message is shown as
                                    // a toast before the error is mapped. A blank or null message
                                    // shows no toast.
                                    val message = result.message?.takeIf { it.isNotBlank() }
                                    if (message != null) {
                                        ToastUtils3.showToast(
                                            application.applicationContext,
                                            message,
                                            result.toErrorCode().iconFor()
                                        )
                                    }
                                    handleChatError(result.toErrorCode())
                                }
                            }
                        }
                        else -> {}
                    }
                }
                .catchError(onError = {
                    onRequestFailed()
                })
                .launchIn(viewModelScope)
                .also { chatSession = it }
        }
    }

    /**
     * Does nothing to the list when no AITextChatItem has this id, though the stage still cycles
     * through Error to Init.
     */
    private suspend fun markChatItemFailed(flowChatItemId: String, chatRequest: CorrectChatRequest) {
        //先切到Error，再回到Init状态
        state.emit(TaskStage.Error)
        state.emit(TaskStage.Init)
        //把对应的AI消息标记为失败，并设置重试
        chatItems.value.filterIsInstance<AITextChatItem>()
            .findLast { it.itemId == flowChatItemId }?.let { tempMessage ->
                val aiAbnormalMessage = tempMessage.copyFailed()
                    .copy(onRetryClick = { _ ->
                        if (canRetry(tempMessage)) {
                            viewModelScope.launch {
                                val removed = removeRequestItems(chatRequest.requestId)
                                append(removed.map { it.copyNotFailed() })
                                retryAfterReset()
                                sendChatRequest(
                                    chatRequest = chatRequest.copy(
                                        interruptRequestId = findLastUserItemIdExcept(chatRequest.requestId),
                                        maxSerialNumber = lastAttempt()
                                    ), tempMessage
                                )
                            }
                        }
                    })
                    .copy(
                        originSentence = tempMessage.originSentence.copy(flowChatStatus = OutputState.OutputError)
                    )
                // The index is taken from the live list at replacement time, so the failed copy
                // lands where the original item sits now.
                val index = chatItems.value.indexOf(tempMessage)
                replaceItemAt(aiAbnormalMessage, index)
            }
    }

    /**
     * Replays a stored correction result. Sentences that toChatItem maps to null are skipped in
     * the list but still passed to appendSentences.
     */
    suspend fun applyChatInfo(chatInfo: CorrectionResult) {
        setToast(chatInfo.hint, chatInfo.forbidInput)
        append(chatInfo.sentences.mapNotNull {
            toChatItem(it, true)
        })
        appendSentences(chatInfo.sentences)
    }

    /**
     * Copies the existing item rather than building a new one, so its id and callbacks are kept.
     * It returns with no change when the sentence doesn't map to an AITextChatItem with content.
     */
    private suspend fun updateFlowSentence(aiFlowSentence: Sentence, flowChatItemId: String) {
        chatItems.value.filterIsInstance<AITextChatItem>()
            .findLast { it.itemId == flowChatItemId }?.let { preMessage ->
                val preMessageIndex = chatItems.value.indexOf(preMessage)
                val text = toChatItem(aiFlowSentence, false) as? AITextChatItem
                    ?: return
                val content = text.content ?: return
                AppLog.log(TAG, "updateFlowSentence, length:${content.length}")
                val message = preMessage.copy(content = content, originSentence = aiFlowSentence)
                replaceItemAt(message, preMessageIndex)
            }
    }

    /**
     * The extra Error then Init emissions give observers a failure signal and leave the stage
     * ready for the next send.
     */
    override suspend fun markLastMessageFailed() {
        super.markLastMessageFailed()
        state.emit(TaskStage.Error)
        state.emit(TaskStage.Init)
    }

    override suspend fun markLastMessageIllegal() {
        super.markLastMessageIllegal()
        state.emit(TaskStage.Error)
        state.emit(TaskStage.Init)
    }

    override suspend fun retryAfterReset() {
        // Cancelling first triggers the stream's onCompletion, which clears sending and the
        // loading item before the base reset runs.
        chatSession?.cancel()
        super.retryAfterReset()
    }

    /**
     * This chat starts empty, and its content is supplied through applyChatInfo.
     */
    override suspend fun loadHistory(): List<Sentence> {
        return emptyList()
    }

    /**
     * Left empty because retries here go through the onRetryClick callbacks set on the user item
     * and on failed AI items.
     */
    override fun onItemRetry(item: ChatItem) {
    }

    override suspend fun shouldLoadHistory() = false

    override fun itemMapper(): ((Sentence) -> ChatItemBase)? {
        return chatItemConverter
    }

    /**
     * A rejected input marks the user's message illegal; any other error marks it failed.
     */
    private suspend fun handleChatError(error: ChatError) {
        if (error == ChatError.InputInvalid || error == ChatError.UnusableInput) {
            markLastMessageIllegal()
        } else {
            markLastMessageFailed()
        }
    }

    /**
     * Adds the current correct id to every event this class logs.
     */
    private fun EventLogger.addCorrectId(): EventLogger {
        return addParam("correctId", currentCorrectId())
    }

    fun currentCorrectId() = correctIdState.value

}
