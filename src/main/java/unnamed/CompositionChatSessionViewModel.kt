/*
 * Holds the state of one composition chat session, chosen by the ChatIntent carried in the
 * activity Intent. setIntent must come first. After that, loadChat picks a path by intent type: a
 * new chat is empty at once, while recent, history and homework chats are fetched from
 * CompositionChatApi. Each fetch moves loadState to Loading and then to Success or Error, and
 * publishes the loaded input in chatState, which the homework getters read. createHomeworkChat
 * starts a homework chat and merges its chat into the loaded homework composition, using the
 * repository's loading overlay instead of loadState.
 */
package unnamed

import android.content.Intent
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity.ChatIntent
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity.ChatIntent.Homework
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity.ChatIntent.StandHistory
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity.ChatIntent.StandNew
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity.ChatIntent.StandRecent
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity.ChatIntentData
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity.HomeworkPageAction
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.UnitComposition
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.flow

class CompositionChatSessionViewModel : AttachableViewModel() {
    /**
     * Null until the first load publishes one of the CompositionInput subtypes.
     */
    val chatState = ObservableState<CompositionInput?>(null)
    /**
     * Null before any load. The load functions then set Loading, followed by Success or Error.
     */
    val loadState = ObservableState<ChatLoadState?>(null)
    /**
     * Set to true when createHomeworkChat merges a new chat. Nothing in this class sets it back to
     * false.
     */
    val pendingState = ObservableState(false)
    // Whether entering a stage that is not guided still plays its stage start tip; on unless turned off.
    private val stageTips = ObservableState(true)
    /**
     * Returns the switch itself, so callers can both read it and change it.
     */
    fun stageTipsEnabled(): ObservableState<Boolean> = stageTips
    // Must be set through setIntent before chatIntent, version, userPhase or loadChat are used;
    // otherwise lateinit throws UninitializedPropertyAccessException.
    private lateinit var intent: Intent
    private val chatIntentLazy = lazy {
        // The "chat_intent" extra is required. If it is missing, the first access to chatIntent
        // throws, and the lazy keeps no value, so each later access throws again.
        intent.getParcelableExtra<ChatIntentData>("chat_intent")!!.let {
            ChatIntent.fromData(it)
        }
    }
    private val versionLazy = lazy {
        // A missing "version" key yields null rather than getInt's default of 0, so callers can
        // tell "absent" apart from a real 0.
        intent.extras?.let { bundle ->
            if (bundle.containsKey("version")) {
                bundle.getInt("version")
            } else {
                null
            }
        }
    }
    /**
     * Resolved on first access, which happens in createHomeworkChat and in fetchChatStatus.
     */
    private val chatRepositoryLazy = lazy {
        viewModelProvider.get(CompositionResultRepository::class.java)
    }
    /**
     * Every read goes through the lazy, so the extra is parsed once and each later read returns
     * the same ChatIntent.
     */
    private val chatIntent: ChatIntent
        get() = chatIntentLazy.value
    private val chatRepository: CompositionResultRepository
        get() = chatRepositoryLazy.value

    override fun init() {

    }

    fun setIntent(value: Intent) {
        intent = value
        // Collects for the lifetime of viewModelScope. Each non-null chatState value logs one
        // entry event, so calling setIntent twice adds a second collector and duplicate logs.
        chatState.asFlow().filterNotNull().onEach { state ->
            when (state) {
                is CompositionInput.EmptyComposition -> {
                    // Empty and history compositions log the same chatType. Only the history event
                    // adds chatId, and only the homework event adds homeworkId.
                    LoggerHolder.newEvent().extra("chatType", "自主辅导")
                        .log("event/compositionChat/进入聊天")
                }
                is CompositionInput.HomeworkComposition -> {
                    LoggerHolder.newEvent().extra("chatType", "作业").extra("homeworkId", state.homeworkId)
                        .log("event/compositionChat/进入聊天")
                }
                is CompositionInput.HistoryComposition -> {
                    LoggerHolder.newEvent().extra("chatType", "自主辅导").extra("chatId", state.chatId)
                        .log("event/compositionChat/进入聊天")
                }
            }
        }.launchIn(viewModelScope)
    }

    fun resolveUserPhase(): CompositionUserPhase {
        // An explicit phase from a Stand* intent wins. Otherwise class mode maps the grade to
        // PRIMARY or MIDDLE, and all other cases fall back to the repository's current phase.
        return userPhase ?: run {
            if (AppContainer.isTeacher()) {
                if (ClassDataRepository.isPrimaryStudent()) {
                    CompositionUserPhase.PRIMARY
                } else {
                    CompositionUserPhase.MIDDLE
                }
            } else {
                ClassDataRepository.currentPhase()
            }
        }
    }

    /**
     * Only the three Stand intents carry a phase. A Homework intent gives null, so
     * resolveUserPhase falls back for it.
     */
    val userPhase: CompositionUserPhase?
        get() {
            return when (val intent = chatIntent) {
                is StandNew -> {
                    intent.ctxUserPhase
                }
                is StandRecent -> {
                    intent.ctxUserPhase
                }
                is StandHistory -> {
                    intent.ctxUserPhase
                }
                else -> {
                    null
                }
            }
        }

    /**
     * Read once from the intent extras. A missing extras bundle also gives null.
     */
    val version: Int?
        get() {
            return versionLazy.value
        }
    fun isHomeworkIntent(): Boolean {
        return when (chatIntent) {
            is ChatIntent.Homework -> true
            else -> false
        }
    }
    // Only valid for Homework intents; any other intent makes this cast throw. createHomeworkChat
    // depends on this.
    val homeworkId: String
        get() = (chatIntent as ChatIntent.Homework).homeworkId

    /**
     * The safe cast gives null for non-homework intents instead of throwing as homeworkId does.
     */
    val homeworkPageAction: HomeworkPageAction?
        get() {
            return (chatIntent as? ChatIntent.Homework)?.pageAction
        }
    // True only when materialCount is known and positive; a null count counts as no materials.
    val hasMaterials: Boolean
        get() = (chatState.value as? CompositionInput.HomeworkComposition)?.homeworkChat?.materialCount?.let { it > 0 } == true
    val chatStatus: StudentHomeworkStatus?
        get() = (chatState.value as? CompositionInput.HomeworkComposition)?.homeworkChat?.status
    val unitComposition: UnitComposition?
        get() = (chatState.value as? CompositionInput.HomeworkComposition)?.homeworkChat?.unitComposition
    /**
     * Before chatState holds a homework composition, isOpenChat defaults to true and isOpenCorrect
     * to false, so a homework intent gives ChatOnly at that point.
     */
    val composeMode: HomeworkMode?
        get() = if (isHomeworkIntent()) {
            when {
                // Order matters: Both must be checked first, or the single-flag branches would
                // catch the case where both are true.
                isOpenCorrect && isOpenChat -> HomeworkMode.Both
                isOpenChat -> HomeworkMode.ChatOnly
                isOpenCorrect -> HomeworkMode.CorrectOnly
                else -> null
            }
        } else {
            null
        }
    /**
     * Defaults to true when no homework chat is loaded or the flag is null. handleUploadedImages
     * in the submit view model reads this value.
     */
    val isOpenChat: Boolean
        @Deprecated("兼容场景使用")
        get() = (chatState.value as? CompositionInput.HomeworkComposition)?.homeworkChat?.openChat ?: true

    /**
     * Defaults to false, the opposite default of isOpenChat.
     */
    @Deprecated("兼容场景使用")
    private val isOpenCorrect: Boolean
        get() = (chatState.value as? CompositionInput.HomeworkComposition)?.homeworkChat?.openCorrect ?: false

    /**
     * Fetches one chat by id on viewModelScope. The catchError block only sets Error, and
     * chatState keeps its previous value.
     */
    fun loadHistoryChat(chatId: Long) {
        flow<CompositionChat> {
            emit(CompositionChatApi.getCompositionChat(chatId))
        }.onStart {
            loadState.value = ChatLoadState.Loading
        }.catchError {
            loadState.value = ChatLoadState.Error
        }.onEach { chat ->
            chatState.value = CompositionInput.HistoryComposition(chatId, chat)
            loadState.value = ChatLoadState.Success
        }.launchIn(viewModelScope)
    }

    fun loadRecentChat() {
        flow<CompositionChat?> {
            // userPhase is null for non-Stand intents, and then a null phase is passed to the API.
            emit(CompositionChatApi.getCurrentCompositionChat(userPhase?.value))
        }.onStart {
            loadState.value = ChatLoadState.Loading
        }.catchError {
            loadState.value = ChatLoadState.Error
        }.onEach { chat ->
            if (chat != null) {
                chatState.value = CompositionInput.HistoryComposition(chat.id, chat)
            } else {
                // A null recent chat is not an error; it shows an empty composition and still
                // reports Success.
                chatState.value = CompositionInput.EmptyComposition
            }
            loadState.value = ChatLoadState.Success
        }.launchIn(viewModelScope)
    }

    /**
     * Throws if setIntent has not run, because chatIntent reads the lateinit intent.
     */
    fun loadChat() {
        when (val intent = chatIntent) {
            is StandNew -> {
                // No network call is needed for a new chat, so Success is set at once.
                chatState.value = CompositionInput.EmptyComposition
                loadState.value = ChatLoadState.Success
            }
            is StandRecent -> {
                loadRecentChat()
            }
            is StandHistory -> {
                loadHistoryChat(intent.chatId)
            }
            is Homework -> {
                loadHomeworkChat(intent.homeworkId)
            }
        }
    }

    /**
     * Reruns the full load, including the Loading state, exactly like reloadChat.
     */
    fun refreshChat() {
        loadChat()
    }

    /**
     * A HomeworkNotFound error first lets the repository handle the missing homework. Error is
     * then set for every failure.
     */
    private fun loadHomeworkChat(homeworkId: String) {
        flow<HomeworkCompositionChatDetail> {
            emit(CompositionChatApi.getHomeworkChat(homeworkId))
        }.onStart {
            loadState.value = ChatLoadState.Loading
        }.catchError { throwable ->
            if (throwable.throwableToErrorCode() == ChatError.HomeworkNotFound) {
                fetchChatStatus()
            }
            loadState.value = ChatLoadState.Error
        }.onEach {
            chatState.value = CompositionInput.HomeworkComposition(homeworkId, it)
            loadState.value = ChatLoadState.Success
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike the loaders, this shows the repository's loading overlay and never touches loadState.
     * onCompletion sits before catchError, so the overlay is hidden after both success and
     * failure.
     */
    fun createHomeworkChat(text: String?) {
        flow<StartChatResult> {
            emit(CompositionChatApi.startHomeworkChat(homeworkId, text))
        }.onStart {
            chatRepository.showLoading()
        }.onCompletion {
            chatRepository.hideLoading()
        }.catchError { throwable ->
            when (throwable.throwableToErrorCode()) {
                ChatError.HomeworkNotFound -> {
                    fetchChatStatus()
                }
                ChatError.HomeworkStarted -> {
                    // The homework has already started, so the existing chat is reloaded instead
                    // of created; that reload drives loadState itself.
                    loadHomeworkChat(homeworkId)
                }
                else -> {}
            }
        }.onEach {
            // Set before chatState changes, so observers of the new chat already see pendingState
            // as true.
            pendingState.value = true
            // The cast assumes a homework chat is already loaded; if chatState holds any other
            // type or null, this throws a ClassCastException inside the collector.
            chatState.value = (chatState.value as CompositionInput.HomeworkComposition).let { composition ->
                composition.copy(
                    homeworkChat = composition.homeworkChat.copy(
                        chat = it.chat
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A suspend function, called from the catchError blocks of the homework flows.
     */
    private suspend fun fetchChatStatus() {
        chatRepository.handleHomeworkNotFound()
    }

    fun reloadChat() {
        loadChat()
    }
}
