/*
 * Runs an AI composition-tutoring chat: it creates or loads a server chat, sends user text and
 * stage-start requests, and turns the server's sentences into chat items and stage state. User
 * input goes through handleInput, sendUserTextRaw, onOptionClick or resendSentence into
 * sendChatRequest. That call waits for any pending request, makes sure a chat id exists, submits,
 * and passes the reply to handleChatResponse, which appends sentences and calls applyState. Shared
 * state is chatId (0 until a chat exists), stage, percent, hasSummary, score and writingType. init
 * must run to register the list transformers and the subscriptions that load the session's input,
 * show the end tip and refresh the score item.
 */
package unnamed

import android.view.Gravity
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.MaterialApi
import com.bramenia.android.metis.thoth.api.UnitComposition
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.api.isGuidedStage
import kotlin.Unit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CompositionChatViewModel : ChatViewModel() {

    /**
     * Zero means no server chat yet. ensureChatCreated, loadChat or the session input replace it,
     * and isReady and every API call read it.
     */
    var chatId: MutableStateFlow<Long> = MutableStateFlow(0L)
        private set
    val percent: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Null until the server reports a stage. updateStage compares this old value with the new one
     * before applyState overwrites it, and DONE blocks sendText and canSend and triggers the end
     * tip.
     */
    val stage: MutableStateFlow<EssayTaskType?> = MutableStateFlow(null)
    /**
     * Null until a chat is loaded. applyState sets it from chat responses, and updateSummary sets
     * it from material suggestions.
     */
    val hasSummary: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    var inputState: InputState = InputState()

    var composer: Composer = Composer()
        private set
    /**
     * The logic matrix starts with two empty arguments.
     */
    var streamBuffer: StreamBuffer = StreamBuffer().apply { addEmptyArguments(2) }
        private set
    /**
     * Has no replay and no extra buffer, so emit suspends until collectors take the event;
     * eventCallback therefore emits from a launched coroutine.
     */
    val events: MutableSharedFlow<CompositionEvent> = MutableSharedFlow()

    /**
     * Detailed when taken from a loaded chat's genre, Brief when taken from a custom question. It
     * picks the create endpoint in ensureChatCreated and the intro item added before the first
     * message.
     */
    val writingType: MutableStateFlow<WritingBrief?> = MutableStateFlow(null)
    val unitComposition: MutableStateFlow<UnitComposition?> = MutableStateFlow(null)

    /** Action buttons pressed in the AI's messages, as (element id, action). */
    private val buttonClicks = MutableSharedFlow<Pair<String, EssayActionType>>(extraBufferCapacity = 16)
    /** Sentence elements (summary and key-point links) pressed in the messages. */
    private val sentenceClicks = MutableSharedFlow<SentenceElement>(extraBufferCapacity = 16)

    fun getButtonClicks(): Flow<Pair<String, EssayActionType>> = buttonClicks
    fun getSentenceClicks(): Flow<SentenceElement> = sentenceClicks

    /**
     * tryEmit never suspends. With no subscribers the click is dropped, and when 16 clicks are
     * already buffered for a slow collector it returns false and the click is lost.
     */
    fun onButtonClick(id: String, action: EssayActionType) {
        buttonClicks.tryEmit(id to action)
    }

    fun onSentenceClick(element: SentenceElement) {
        sentenceClicks.tryEmit(element)
    }

    /** The chat exists on the server (created or loaded), so its stages are the user's own. */
    fun isReady(): Boolean = chatId.value != 0L
    /**
     * Changes only after the score API call returns, and the subscription in init mirrors it into
     * the ChatScoreItem.
     */
    private val score: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Both are resolved from viewModelProvider on first use, so the provider must be usable by the
     * time any request, mapping or loading indicator needs them.
     */
    private val service by lazy { viewModelProvider.get(CompositionChatSessionViewModel::class.java) }
    private val loading by lazy { viewModelProvider.get(CompositionResultRepository::class.java) }

    // 作文提交 / 已提交消息使用专用条目，其余返回 null
    private val submitItemMapper: (Sentence) -> ChatItemBase? = { sentence ->
        if (sentence.isCompositionSubmitContent()) {
            val homeworkId = service.homeworkId
            val isResubmitMode = service.hasMaterials
            // This assumes the submit sentence has at least one element. Otherwise it throws.
            val notSubmitted = !sentence.elements[0].submitted()
            val input = service.chatState.value
            // True only for a homework input whose compositionType is a fragment; any other input,
            // or a null along the chain, gives false.
            val allowsResubmit =
                (input as? CompositionInput.HomeworkComposition)?.homeworkChat?.compositionType?.isFragment == true
            CompositionHomeworkSubmitItem(
                homeworkId,
                isResubmitMode,
                notSubmitted,
                allowsResubmit,
                sentence,
                service.unitComposition,
                eventCallback()
            )
        } else if (sentence.isCompositionSubmittedContent()) {
            CompositionHomeworkSubmittedItem(service.homeworkId, service.composeMode, sentence, eventCallback())
        } else {
            null
        }
    }

    fun onOptionClick(item: ChatOption) {
        // The empty start-stage request runs first, and the option text is sent only if that job
        // completes without a cancellation or uncaught exception.
        sendStartStage().invokeOnCompletion { e ->
            if (e == null) {
                viewModelScope.launch {
                    sendUserTextRaw(item.content)
                }
            }
        }
    }

    private fun sendChatRequest(request: ChatRequest): Job {
        // The steps run in order: waiting for the pending request keeps requests one at a time,
        // and the chat must exist before submitUserChat can use chatId. Any throw, including the
        // one in ensureChatCreated for unit compositions, reaches catchError and onRequestFailed.
        return flow<Unit> {
            awaitPendingRequest()
            ensureChatCreated()
            val response = CompositionChatApi.submitUserChat(chatId.value, request)
            if (response.isSuccess) {
                LoggerHolder.createLogger().addChatParams()
                    .log("event/compositionChat/\u7528\u6237\u53d1\u8d77\u804a\u5929\u6210\u529f")
                // A successful response is expected to carry a result, and a missing request id is
                // passed on as an empty string.
                handleChatResponse(request.requestId.orEmpty(), response.result!!)
            } else {
                handleResponseError(response)
            }
        }.catchError { e ->
            LoggerHolder.createLogger().addChatParams().put("throwable", e)
                .log("event/compositionChat/\u7528\u6237\u53d1\u8d77\u804a\u5929\u5f02\u5e38")
            onRequestFailed()
        }.launchIn(viewModelScope)
    }

    private suspend fun showEndedTip() {
        // Homework sessions never get the end tip.
        if (service.isHomeworkIntent()) return
        val tip = FooterTextItem(
            "\u672c\u6b21\u8f85\u5bfc\u5df2\u7ed3\u675f\uff0c\u70b9\u51fb\u53f3\u4e0a\u89d2\u201d\u66f4\u591a\u201c\u53ef\u5f00\u542f\u65b0\u5bf9\u8bdd\n\u540e\u7eed\u4f5c\u6587\u7684AI\u8be6\u7ec6\u6279\u6539\u4e0eAI\u5199\u540e\u8f85\u5bfc\u529f\u80fd\uff0c\u656c\u8bf7\u671f\u5f85\uff5e",
            12
        )
        // ARGB value: alpha 0x4D, about 30% opaque, over black.
        tip.textColor = 0x4D000000
        tip.gravity = Gravity.CENTER_HORIZONTAL
        append(listOf(tip))
    }

    private suspend fun loadChat(compositionChat: CompositionChat, appendStageItem: Boolean = true) {
        // Sorting by serialNumber makes the display follow the server's numbering, whatever order
        // the list arrives in; sentences that map to no item are dropped.
        val items = compositionChat.sentences.sortedBy { it.serialNumber }
            .mapNotNull { toChatItem(it, true) }
        append(items)

        chatId.value = compositionChat.id
        compositionChat.genre?.let {
            writingType.value = WritingBrief.Detailed(it)
        }
        unitComposition.value = compositionChat.unitComposition
        // isAIResponse is false here, so an unchanged stage emits TaskStage.Init rather than
        // Response.
        applyState(
            compositionChat.percent,
            compositionChat.hasSummary,
            compositionChat.hint,
            compositionChat.stage,
            false,
            compositionChat.forbidInput
        )
        appendSentences(compositionChat.sentences)
        score.value = compositionChat.score

        // A user message at the end means the reply is still owed, so a start-stage request asks
        // for it. When that message is the only item, and appendStageItem allows it, an item built
        // from the genre type is appended first.
        val lastItem = chatItems.value.lastOrNull() as? ChatItemBase
        if (lastItem?.originSentence?.isUser == true) {
            if (chatItems.value.size == 1 && appendStageItem) {
                val genreType = compositionChat.genre?.type
                append(listOf(ChatItemFactory.create(genreType)))
            }
            sendStartStage()
        }
    }

    /**
     * The retry closure reuses the same requestId, so each repeat of this sentence goes out under
     * one id.
     */
    fun resendSentence(sentence: Sentence, requestId: String = IdGenerator.generateId()) {
        val updatedSentence = sentence.copyRequestId(requestId)
        viewModelScope.launch {
            retryAfterReset()
            // If the sentence maps to no item, nothing is appended and no request is sent.
            val chatItem = toChatItem(updatedSentence, true)?.markInCurrentChatProcess() ?: return@launch
            // The serial number stays hidden only while the request job runs and returns on
            // completion, whether it succeeded or failed.
            chatItem.hideSerialNumber = true
            chatItem.onRetryClick = { resendSentence(updatedSentence, requestId) }
            append(listOf(chatItem, LoadingChatItem()))
            sendChatRequest(
                ChatRequest(
                    inputType = null,
                    requestId = requestId,
                    maxSerialNumber = lastAttempt(),
                    sentence = updatedSentence
                )
            ).invokeOnCompletion {
                chatItem.hideSerialNumber = false
            }
        }
    }

    /**
     * Only sentences flagged as having materials available start the two-step lookup: suggestions
     * by chat id and serial number, then the materials themselves by keypoint names and material
     * ids.
     */
    override fun onSentenceAdded(sentence: Sentence) {
        if (sentence.materialAndKeypointInfo?.available != true) {
            return
        }
        flow {
            val keypointInfo = MaterialApi.suggestChatMaterialsAndKeypoints(
                chatId.value.toString(),
                sentence.serialNumber.toString()
            )
            // An empty suggestion ends the flow before hasSummary is touched.
            if (!keypointInfo.isNotEmpty()) return@flow
            val materials = MaterialApi.fetchMaterialsAndKeypoints(
                keypointInfo.materialAndKeypointInfo.keypointNames,
                keypointInfo.materialAndKeypointInfo.materialIds
            )
            // hasSummary is updated even when the fetched material list turns out empty.
            updateSummary(keypointInfo.hasSummary)
            if (materials.isNotEmpty()) {
                emit(materials)
            }
        }.onEach { materials ->
            addMaterialRecommendation(MaterialRecommendItem.create(sentence.serialNumber, materials))
        }.catchError(false).launchIn(viewModelScope)
    }

    /**
     * A refused reply shows its error toast; a rejected input marks the user's message illegal,
     * any other error marks it failed.
     */
    suspend fun handleResponseError(response: ResponseWrapper<*>) {
        // Every error shows the toast first. Both branches then end in Error followed by Init,
        // through the overrides below.
        response.showErrorToast(application.applicationContext)
        if (response.resultToErrorCode() == ChatError.InputInvalid) {
            markLastMessageIllegal()
        } else {
            markLastMessageFailed()
        }
    }

    private suspend fun handleChatResponse(requestId: String, chatResponse: ChatResponse) {
        awaitPendingRender()
        // A reply carries either a new sentence or a list of missing ones; missing sentences are
        // resolved against this request's id.
        if (chatResponse.sentence != null) {
            handleSentenceAdded(chatResponse.sentence)
        } else {
            LoggerHolder.createLogger().addChatParams()
                .log("event/compositionChat/\u7528\u6237\u6536\u5230missingSentence")
            handleMissingSentences(requestId, chatResponse.missingSentences)
        }
        clearSerialNumbers()
        val lastReply = chatResponse.percent
        val popupVisible = chatResponse.hasSummary
        val hintVisible = chatResponse.hint
        val innerLabel = chatResponse.stage
        // The locals map in order to applyState's percent, hasSummary, hint, stage, isAIResponse
        // and isForbidInput, so only a reply with a sentence counts as an AI response.
        val userHint = chatResponse.sentence != null
        val sendInput = chatResponse.forbidInput
        applyState(lastReply, popupVisible, hintVisible, innerLabel, userHint, sendInput)
    }

    internal fun submitScore(newScore: Int) {
        // Submitting the current score does nothing. The new value is stored only after the API
        // call returns, so a failure leaves both the state and the item unchanged.
        if (newScore == score.value) return
        flow<Unit> {
            CompositionChatApi.score(chatId.value, newScore)
            score.value = newScore
        }.onStart {
            loading.showLoading("\u6b63\u5728\u63d0\u4ea4...")
        }.onCompletion {
            loading.hideLoading()
        }.catchError { }
            .launchIn(viewModelScope)
    }

    private suspend fun updateScoreItem(score: Int) {
        // Only the first ChatScoreItem is replaced, with a copy carrying the new score; with none
        // present nothing changes.
        val index = chatItems.value.indexOfFirst { it is ChatScoreItem }
        if (index != -1) {
            val scoreItem = chatItems.value[index] as ChatScoreItem
            replaceItemAt(scoreItem.copy(score = score), index)
        }
    }

    fun handleInput(chatInput: WritingQuestion) {
        // Question types other than these two are ignored.
        when (chatInput) {
            is WritingQuestion.CustomQuestion -> {
                handleTextInput(chatInput)
            }
            is WritingQuestion.UnitComposition -> {
                handleOtherInput(chatInput)
            }
            else -> {}
        }
    }

    private fun handleTextInput(a1: WritingQuestion.CustomQuestion) {
        // writingType is set before sending so that ensureChatCreated picks the matching create
        // endpoint.
        writingType.value = WritingBrief.Brief(a1.genreType, service.resolveUserPhase())
        sendUserTextRaw(a1.question)
    }

    private fun handleOtherInput(b1: WritingQuestion.UnitComposition) {
        // The server starts this chat from the composition id, so chatId comes from loadChat here
        // rather than from ensureChatCreated.
        flow {
            emit(CompositionChatApi.startUnitCompositionChat(b1.compositionId.toString()))
        }.onStart {
            loading.showLoading()
        }.onCompletion {
            loading.hideLoading()
        }.catchError()
            .onEach { response ->
                loadChat(response.chat)
            }.launchIn(viewModelScope)
    }

    // 根据阶段变化发出对应的开始动作
    private suspend fun updateStage(oldStage: EssayTaskType?, newStage: EssayTaskType, isAIResponse: Boolean) {
        // Cases: an unchanged stage, a guided stage with no previous stage, or a non-guided stage
        // while stage tips are off all emit the default action. For example, BRAINSTORM to
        // OUTLINE, passing those checks, emits OutlineStart.
        val defaultAction = { if (isAIResponse) TaskStage.Response else TaskStage.Init }
        if (newStage == oldStage) {
            state.emit(defaultAction())
            return
        }
        if (isGuidedStage(newStage) && oldStage == null) {
            state.emit(defaultAction())
            return
        }
        // Non-guided stages announce their start only while the session's stage-tips setting is
        // on.
        if (!isGuidedStage(newStage) && !service.stageTipsEnabled().value) {
            state.emit(defaultAction())
            return
        }
        // Stages not listed, DONE among them, fall back to the default action.
        val stageAction = when (newStage) {
            EssayTaskType.BRAINSTORM, EssayTaskType.ELEMENTARY_BRAINSTORM, EssayTaskType.SENIOR_NARRATIVE_BRAINSTORM -> TaskStage.BrainstormStart
            EssayTaskType.OUTLINE, EssayTaskType.SENIOR_NARRATIVE_OUTLINE -> TaskStage.OutlineStart
            EssayTaskType.ARTICLE, EssayTaskType.ELEMENTARY_ARTICLE, EssayTaskType.UNIT_COMPOSITION_ARTICLE, EssayTaskType.SENIOR_NARRATIVE_ARTICLE -> TaskStage.ArticleStart
            EssayTaskType.ARGUMENTATIVE_DEFINE_TOPIC, EssayTaskType.SENIOR_ARGUMENTATIVE_DEFINE_TOPIC -> TaskStage.ArgumentativeDefineTopicStart
            EssayTaskType.ARGUMENTATIVE_LOGIC_MATRIX, EssayTaskType.SENIOR_ARGUMENTATIVE_LOGIC_MATRIX -> TaskStage.ArgumentativeLogicMatrixStart
            EssayTaskType.ARGUMENTATIVE_ARTICLE, EssayTaskType.SENIOR_ARGUMENTATIVE_ARTICLE -> TaskStage.ArgumentativeArticleStart
            EssayTaskType.UNIT_COMPOSITION_ESSAY_SELECTION -> TaskStage.UnitEssaySelectionStart
            else -> defaultAction()
        }
        state.emit(stageAction)
    }

    override fun sendUserTextRaw(
        content: String,
        referContent: String,
        requestId: String,
        inputType: InputType?,
        buttonAction: EssayActionType?
    ) {
        // The log is written before the loading check, so dropped attempts are logged too.
        LoggerHolder.createLogger().addChatParams().log("event/compositionChat/\u7528\u6237\u53d1\u8d77\u804a\u5929")
        // Input sent while a request is loading is dropped without any message.
        if (isLoading()) {
            return
        }
        viewModelScope.launch {
            retryAfterReset()
            val chatItem = UserTextChatItem(
                content,
                requestId,
                onRetryClick = {
                    if (!isLoading()) sendUserTextRaw(content, referContent, inputType = inputType, buttonAction = buttonAction)
                }
            )
            if (referContent.isNotEmpty()) {
                chatItem.referItem = TextReferItem(chatItem, referContent)
            }
            val newItems = mutableListOf<CheckableItem>(chatItem, LoadingChatItem())
            // For the first message of a new chat, the intro item goes at index 1, turning [user,
            // loading] into [user, intro, loading].
            if (chatItems.value.isEmpty() && writingType.value != null) {
                val writingChat = writingType.value
                newItems.add(1, ChatItemFactory.create(writingChat?.writingType))
            }
            append(newItems)

            sendChatRequest(
                ChatRequest(
                    inputType = inputType,
                    requestId = requestId,
                    action = buttonAction,
                    text = content,
                    maxSerialNumber = lastAttempt()
                )
            )
        }
    }

    /**
     * Defaults keep the current values, so callers pass only what changed. A null stage skips the
     * stage event but still sets stage to null.
     */
    suspend fun applyState(
        percent: Int = this.percent.value,
        hasSummary: Boolean? = this.hasSummary.value,
        hint: String? = hintFlow().value,
        stage: EssayTaskType? = this.stage.value,
        isAIResponse: Boolean,
        isForbidInput: Boolean = !isChatInputEnable.value
    ) {
        if (stage != null) {
            updateStage(this.stage.value, stage, isAIResponse)
        }
        this.percent.value = percent
        this.hasSummary.value = hasSummary
        this.stage.value = stage
        setToast(hint, isForbidInput)
    }

    override fun toChatItem(sentence: Sentence, hasDisplay: Boolean, showAudio: Boolean): ChatItemBase? {
        // Audio is always enabled, whatever the caller passes for showAudio.
        return super.toChatItem(sentence, hasDisplay, true)
    }

    override fun init() {
        super.init()
        // The transformers are registered in this order: the score item is inserted, equal items
        // are removed with distinct, then material recommendations are inserted.
        addTransformer(::insertScoreItem)
        addTransformer { source -> source.distinct() }
        addTransformer { source -> insertRecommendItems(source, materialRecommendations.value) }

        // The state flow keeps an equal input from reloading the chat. A homework without a
        // chat loads nothing.
        service.chatState.asFlow().filterNotNull().onEach { input ->
            if (input is CompositionInput.HistoryComposition) {
                // chatId is set before loading, and loadChat sets it again from the chat's own id.
                chatId.value = input.chatId
                loadChat(input.historyChat)
            } else if (input is CompositionInput.HomeworkComposition) {
                val chat = input.homeworkChat.chat
                if (chat != null) {
                    // openChat decides whether a lone user message gets the genre intro item.
                    loadChat(chat, input.homeworkChat.openChat)
                }
            }
        }.launchIn(viewModelScope)

        // 辅导结束且没有进行中的请求时展示结束提示
        listOf<Flow<Any?>>(stage, currentRequestJob).merge().onEach {
            // The merged flow fires on every stage or job change, and the tip shows only when the
            // stage is DONE and no request job is running.
            if (stage.value == EssayTaskType.DONE && currentRequestJob.value == null) {
                showEndedTip()
            }
        }.launchIn(viewModelScope)

        currentRequestJob.onEach { job ->
            currentRequestJob.value?.invokeOnCompletion { clearSerialNumbers() }
            if (job == null) {
                // A null job means no request is running, so the task stage resets to Init.
                state.emit(TaskStage.Init)
            }
        }.launchIn(viewModelScope)

        // StateFlow delivers its current value first, so an existing score item is refreshed at
        // once.
        score.onEach {
            updateScoreItem(it)
        }.launchIn(viewModelScope)
    }

    // 在第一条需要展示分数的消息处插入评分条目
    internal fun insertScoreItem(dataList: List<CheckableItem>): List<CheckableItem> {
        // Example: [A, B(showScore), C] with no score item becomes [A, score, B, C]. If a score
        // item already exists, or no item wants a score, the list is returned unchanged.
        val index = dataList.indexOfFirst { it is ChatItemBase && it.originSentence.showScore }
        val scoreIndex = index.takeIf { it >= 0 } ?: return dataList
        if (dataList.firstOrNull { it is ChatScoreItem } == null) {
            LoggerHolder.createLogger().addChatParams().log("event/compositionChat/\u51fa\u73b0\u6253\u5206")
            val scoreItem = ChatScoreItem(score.value, ::submitScore)
            val list = dataList.toMutableList()
            list.add(scoreIndex, scoreItem)
            return list
        }
        return dataList
    }

    private fun EventLogger.addChatParams(): EventLogger {
        // chatId is logged only outside homework, and homeworkId only in homework.
        return put("chatId", if (service.isHomeworkIntent()) null else chatId.value)
            .put("homeworkId", if (service.isHomeworkIntent()) service.homeworkId else null)
    }

    // 尚未创建会话时按写作类型创建
    private suspend fun ensureChatCreated() {
        // Creates a chat only once, while chatId is still zero. A null writing type uses the
        // generic createChat.
        if (chatId.value == 0L) {
            when (writingType.value?.writingType) {
                WritingTypeNew.ARGUMENTATIVE -> chatId.value = CompositionChatApi.createArgumentativeChat()
                WritingTypeNew.SENIOR_NARRATIVE -> chatId.value = CompositionChatApi.createSeniorNarrativeChat()
                WritingTypeNew.SENIOR_ARGUMENTATIVE -> chatId.value = CompositionChatApi.createSeniorArgumentativeChat()
                WritingTypeNew.ELEMENTARY_NARRATIVE -> chatId.value = CompositionChatApi.createElementaryNarrativeChat()
                WritingTypeNew.ELEMENTARY_UNIT_COMPOSITION -> throw IllegalStateException("\u81ea\u4e3b\u8f85\u5bfc-\u5355\u5143\u4f5c\u6587\u5f00\u59cb\u8f85\u5bfc\uff0c\u9700\u8981\u5148\u53d1\u9001\u4f5c\u6587\u9898\u76ee\uff0c\u4e0d\u5e94\u8be5\u8d70\u5230\u8fd9\u91cc(\u7c7b\u4f3c \u5f00\u59cb\u4f5c\u4e1a\u8f85\u5bfc\u7684\u903b\u8f91)")
                else -> chatId.value = CompositionChatApi.createChat()
            }
        }
    }

    override suspend fun markLastMessageFailed() {
        // Error is followed at once by Init, so observers see the failure and then the reset.
        super.markLastMessageFailed()
        state.emit(TaskStage.Error)
        state.emit(TaskStage.Init)
    }

    override suspend fun markLastMessageIllegal() {
        super.markLastMessageIllegal()
        state.emit(TaskStage.Error)
        state.emit(TaskStage.Init)
    }

    override fun sendText(text: String, elementAction: EssayActionType?): Job? {
        // After DONE the only text accepted is a homework resubmission; anything else returns null
        // without sending.
        if (stage.value == EssayTaskType.DONE && elementAction != EssayActionType.RESUBMIT_HOMEWORK) {
            return null
        }
        return super.sendText(text, elementAction)
    }

    private fun eventCallback(): (CompositionEvent) -> Unit = { event ->
        viewModelScope.launch {
            events.emit(event)
        }
    }

    override fun canSend(): Boolean {
        return super.canSend() && stage.value != EssayTaskType.DONE
    }

    override suspend fun loadHistory(): List<Sentence> {
        // Fetches a page of up to 100 sentences from the current cursor.
        return CompositionChatApi.getCompositionChatSentences(chatId.value, loadCursor(), false, 100)
    }

    private fun sendStartStage(): Job {
        // An empty text with no input type asks the server for the next stage message.
        val attempt = lastAttempt()
        return sendChatRequest(ChatRequest(inputType = null, text = "", maxSerialNumber = attempt))
    }

    private fun updateSummary(hasSummary: Boolean) {
        this.hasSummary.value = hasSummary
    }

    override suspend fun shouldLoadHistory(): Boolean {
        // History input already brings its sentences through loadChat, so only other inputs load
        // history.
        return service.chatState.value !is CompositionInput.HistoryComposition
    }

    override fun itemMapper(): (Sentence) -> ChatItemBase? {
        return submitItemMapper
    }

    /**
     * Sent through events by the submit items created in submitItemMapper.
     */
    sealed class CompositionEvent {
        object Submit : CompositionEvent()

        object Resubmit : CompositionEvent()

        class ViewCorrection(val correctId: String) : CompositionEvent()
    }
}
