/*
 * Holds the state an essay chat screen renders and the rules for changing it. Every list change
 * goes through updateChatItems, which runs the registered transformers before publishing, so
 * derived rows such as recommendations are placed again on each update. Sending is gated by
 * canSend, and awaitPendingRequest serialises requests through currentRequestJob. A new AI text
 * sentence enters at length 0: handleSentence appends it and starts a poller, and launchTypingLoop
 * reveals it one character at a time by replacing the item. Loaded history is prepended fully
 * shown, minus sentences the list already holds.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.ChatRole
import kotlin.Unit
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Base of the two essay chats (tutor chat and correction chat). It owns the chat item list, the
 * robot state, the input hint and the busy flag that the chat model views observe; subclasses send
 * the requests and turn the server's sentences into items.
 */
abstract class ChatViewModel : AttachableViewModel() {

    /**
     * Private mutable source; other classes read chatItems and change the list only through the
     * methods below.
     */
    private val items = MutableStateFlow<List<CheckableItem>>(emptyList())
    val chatItems: StateFlow<List<CheckableItem>> = items

    /** Robot/header animation state; Init, Response, Error and the stage starts. */
    val state = MutableSharedFlow<TaskStage>()
    /** Emitted when the list should scroll to its end. */
    val reloadEvent = MutableSharedFlow<Unit>()
    /** Emitted when the chat is reset so the list follows new items again. */
    val resetEvent = MutableSharedFlow<Unit>()
    /** Emitted once the chat layout is shown. */
    val layoutShowEvent = MutableSharedFlow<Unit>()

    /** The request in flight, null when idle. */
    val currentRequestJob = MutableStateFlow<Job?>(null)
    /** The job revealing an AI reply, null when nothing is being typed out. */
    val pendingJob = MutableStateFlow<Job?>(null)

    /**
     * Protected so subclasses can set it. While it is true, isLoading is true and canSend is
     * false.
     */
    protected val sending = MutableStateFlow(false)
    private val hint = MutableStateFlow<String?>(null)
    val isChatInputEnable = MutableStateFlow(true)
    val materialRecommendations = MutableStateFlow<List<MaterialRecommendItem>>(emptyList())

    private val transformers = mutableListOf<(List<CheckableItem>) -> List<CheckableItem>>()

    override fun init() {
        materialRecommendations.value = emptyList()
    }

    fun busyFlow(): StateFlow<Boolean> = sending

    fun hintFlow(): StateFlow<String?> = hint

    /** Emits once the user has sent a first message, after which the disclaimer stays hidden. */
    fun hideDisclaimerFlow(): Flow<Unit> =
        chatItems.filter { list -> list.any { it is ChatItem && it.isUser } }.take(1).map { }

    /**
     * The event flows have no replay or buffer, so emit suspends until every current collector has
     * taken the value, and the value is lost when nothing collects.
     */
    suspend fun emitReload() = reloadEvent.emit(Unit)

    /** The chat layout has just become visible. */
    fun onChatListShown() {
        viewModelScope.launch { layoutShowEvent.emit(Unit) }
    }

    /** Transformers run in the order added on every list update. */
    fun addTransformer(transformer: (List<CheckableItem>) -> List<CheckableItem>) {
        transformers.add(transformer)
    }

    fun updateChatItems(list: List<CheckableItem>) {
        // Example: list [a] with transformers t1 then t2 publishes t2(t1([a])). A StateFlow drops
        // a result equal to the current list, so collectors see no emission in that case.
        items.value = transformers.fold(list) { acc, t -> t(acc) }
    }

    suspend fun append(list: List<CheckableItem>) {
        // A loading row is only ever the last row, so it goes before anything new comes in.
        updateChatItems(chatItems.value.filterNot { it is LoadingChatItem } + list)
    }

    fun replaceItemAt(item: CheckableItem, index: Int) {
        // An out-of-range index, such as -1 from a failed indexOf, changes nothing.
        if (index !in chatItems.value.indices) return
        updateChatItems(chatItems.value.toMutableList().also { it[index] = item })
    }

    fun removeItem(item: CheckableItem) {
        // Removes only the first element equal to item.
        updateChatItems(chatItems.value - item)
    }

    /**
     * When several rows share the request id, as a message and its replies do, the last one is
     * returned.
     */
    fun findItemByRequestId(requestId: String?): ChatItem? =
        chatItems.value.filterIsInstance<ChatItem>().lastOrNull { it.requestId == requestId }

    /** Removes the user message of a request and the replies to it, returning the removed items. */
    fun removeRequestItems(requestId: String?): List<ChatItem> {
        val removed = chatItems.value.filterIsInstance<ChatItem>().filter { it.requestId == requestId }
        updateChatItems(chatItems.value - removed.toSet())
        return removed
    }

    /** Whether the list holds messages of the chat going on now (not only loaded history). */
    fun hasProcessingItems(): Boolean = chatItems.value.any { it is ChatItem && it.isInCurrentChatProcess() }

    fun hasAiLoading(): Boolean = chatItems.value.any { it is LoadingChatItem }

    /** Removes the rows after the user message with this created id; [scroll] then scrolls to the bottom. */
    suspend fun removeUpToCreateId(createdId: String, scroll: Boolean) {
        // The index is -1 when no message has that id, and removeItemsAt treats -1 as a no-op; the
        // matching message itself stays in the list.
        val index = chatItems.value.indexOfFirst { it is ChatMessageItem && it.createdId == createdId }
        removeItemsAt(index, scroll)
    }

    /** Removes the rows after [index] (none when it is -1); [scroll] then scrolls to the bottom. */
    suspend fun removeItemsAt(index: Int, scroll: Boolean) {
        if (index !in chatItems.value.indices) return
        // Keeps indices 0 through index, so [a, b, c, d] with index 1 becomes [a, b].
        updateChatItems(chatItems.value.take(index + 1))
        if (scroll) emitReload()
    }

    fun removeAiLoading() {
        updateChatItems(chatItems.value.filterNot { it is LoadingChatItem })
    }

    suspend fun addAiLoadingIfNeeded() {
        if (chatItems.value.lastOrNull() !is LoadingChatItem) append(listOf(LoadingChatItem()))
    }

    /** Shows the serial numbers hidden while a message was being resent. */
    fun clearSerialNumbers() {
        chatItems.value.filterIsInstance<ChatItemBase>().forEach { it.hideSerialNumber = false }
        updateChatItems(chatItems.value.toList())
    }

    /** Waits for the previous request, then publishes the calling coroutine as the request in flight. */
    suspend fun awaitPendingRequest() {
        // This is null when the caller has no Job; currentRequestJob is then set to null and no
        // completion hook is added.
        val self = currentCoroutineContext()[Job]
        // The caller never joins itself, so a coroutine that calls this twice does not wait on its
        // own completion forever.
        currentRequestJob.value?.takeIf { it !== self }?.join()
        currentRequestJob.value = self
        // compareAndSet clears the slot only while this job still owns it, so a newer request
        // published in the meantime is kept.
        self?.invokeOnCompletion { currentRequestJob.compareAndSet(self, null) }
    }

    /** Waits until the previous reply has been typed out. */
    suspend fun awaitPendingRender() {
        pendingJob.value?.join()
    }

    fun canRetry(item: ChatItem): Boolean = !isLoading()

    /**
     * True while a published request job is active or the sending flag is set; a completed job
     * left in the slot does not count.
     */
    fun isLoading(): Boolean = currentRequestJob.value?.isActive == true || sending.value

    open fun canSend(): Boolean = !isLoading() && isChatInputEnable.value

    fun sendMessage(text: String, referText: String = "", inputType: InputType? = null) {
        // The call is ignored while loading or while input is disabled; each send gets a fresh
        // request id.
        if (!canSend()) return
        sendUserTextRaw(text, referText, IdGenerator.generateId(), inputType, null)
    }

    open fun sendText(text: String, elementAction: EssayActionType?): Job? {
        // Returns null when sending is not allowed; otherwise the send runs in viewModelScope and
        // the caller may join the returned Job.
        if (!canSend()) return null
        return viewModelScope.launch {
            sendUserTextRaw(text, "", IdGenerator.generateId(), null, elementAction)
        }
    }

    abstract fun sendUserTextRaw(
        content: String,
        referContent: String = "",
        requestId: String = IdGenerator.generateId(),
        inputType: InputType? = null,
        buttonAction: EssayActionType? = null
    )

    open fun onItemRetry(item: ChatItem) {}

    fun onRetryAIMessage(item: ChatItem) = onItemRetry(item)

    fun onExpandClick(item: CheckableItem) {
        if (item is BaseData) viewModelScope.launch { ExpandItemCoroutine(item, this@ChatViewModel).run() }
    }

    /** Sets the input hint; a forbidden input disables the input bar. */
    fun setToast(hint: String?, forbidInput: Boolean) {
        this.hint.value = hint
        // setToast(hint, true) disables the input bar, which also makes canSend return false.
        isChatInputEnable.value = !forbidInput
    }

    /** Highest serial number shown, sent with each request so the server knows what the user saw. */
    fun lastAttempt(): Int =
        chatItems.value.filterIsInstance<ChatItem>().mapNotNull { it.serialNumber }.filter { it >= 0 }.maxOrNull() ?: 0

    /** Lowest serial number shown: earlier sentences are loaded before it. */
    fun loadCursor(): Int =
        chatItems.value.filterIsInstance<ChatItemBase>().map { it.originSentence.serialNumber }.filter { it >= 0 }
            .minOrNull() ?: 0

    /** Waits until the previous request has ended. */
    open suspend fun retryAfterReset() {
        // After the join, resetEvent tells the list to follow new rows again.
        currentRequestJob.value?.join()
        resetEvent.emit(Unit)
    }

    open fun itemMapper(): ((Sentence) -> ChatItemBase?)? = null

    /**
     * A non-null itemMapper result takes priority. Otherwise the companion's conversion is used
     * with hasDisplay as its history flag, so true shows the text fully at once.
     */
    open fun toChatItem(sentence: Sentence, hasDisplay: Boolean, showAudio: Boolean = false): ChatItemBase? =
        itemMapper()?.invoke(sentence) ?: toChatItem(sentence, hasDisplay, showAudio) { onItemRetry(it) }

    /** Converts and appends one sentence; returns its item, or null when it shows nothing. */
    suspend fun handleSentence(sentence: Sentence): ChatItemBase? {
        // This is not a history item, so its text starts hidden and is typed out; a sentence that
        // converts to nothing is not appended.
        val item = toChatItem(sentence, false)?.markInCurrentChatProcess() ?: return null
        append(listOf(item))
        if (item is AITextChatItem) pollOutput(item)
        return item
    }

    /** A new text reply starts at length 0: the poller types it out as its text comes in. */
    private fun pollOutput(item: AITextChatItem) {
        viewModelScope.launch { OutputPollingCoroutine(this@ChatViewModel, item.itemId, OUTPUT_POLL_MILLIS).run() }
    }

    /** Typing jobs by item id, so each reply is typed out by one job at a time. */
    private val typingJobs = mutableMapOf<String, Job>()

    /**
     * Types out the reply with [item]'s id: one more character every TYPING_STEP_MILLIS, waiting
     * for more text while it is still being output, DONE once its output has ended and all of it
     * is shown. The job is published in pendingJob. [isError] is the poller's flag for a call after
     * the output ended; the job reads the item's status itself.
     */
    fun launchTypingLoop(item: AITextChatItem, isError: Boolean) {
        // Only one typing job runs per item id; a call made while that item's job is still active
        // is ignored.
        if (typingJobs[item.itemId]?.isActive == true) return
        val job = viewModelScope.launch {
            while (true) {
                // The item is read from the list again on each step because other updates replace
                // it with new copies; the loop ends once the item has been removed.
                val current = chatItems.value.filterIsInstance<AITextChatItem>()
                    .lastOrNull { it.itemId == item.itemId } ?: break
                if (current.displayState != AnimationState.ANIMATING) break
                val length = current.content.length
                val ended = current.flowChatStatus() != OutputState.Outputting
                // Example: the text "Hi", still outputting, shows 1 and then 2 characters, then
                // waits unchanged. Once output ends, the shown length stays 2, equal to the
                // length, and the state becomes DONE.
                if (current.displayLength != length || ended) {
                    val shown = minOf(current.displayLength + 1, length)
                    val state = if (ended && shown == length) AnimationState.DONE else AnimationState.ANIMATING
                    // The copy takes the old row's place at the index found by equality.
                    replaceItemAt(current.copy(displayLength = shown, displayState = state), chatItems.value.indexOf(current))
                    if (state == AnimationState.DONE) break
                }
                delay(TYPING_STEP_MILLIS)
            }
        }
        typingJobs[item.itemId] = job
        // pendingJob tracks the typing job started most recently; the completion hook clears it
        // only if no newer job has replaced it.
        pendingJob.value = job
        job.invokeOnCompletion { pendingJob.compareAndSet(job, null) }
    }

    suspend fun handleSentenceAdded(sentence: Sentence) {
        handleSentence(sentence)
        onSentenceAdded(sentence)
    }

    /** Shows the sentences the server has that the user has not seen yet. */
    suspend fun handleMissingSentences(requestId: String?, sentences: List<Sentence>?) {
        // Serial numbers already in the list; a sentence with one of these is skipped, so repeated
        // calls do not duplicate rows.
        val known = chatItems.value.filterIsInstance<ChatItemBase>().map { it.originSentence.serialNumber }.toSet()
        // A null list counts as empty; the remaining sentences are appended in ascending serial
        // order.
        val missing = sentences.orEmpty().filter { it.serialNumber !in known }.sortedBy { it.serialNumber }
        val items = missing.mapNotNull { toChatItem(it, false)?.markInCurrentChatProcess() }
        append(items)
        items.filterIsInstance<AITextChatItem>().forEach { pollOutput(it) }
        missing.forEach { onSentenceAdded(it) }
    }

    /** Loads the materials of already loaded sentences. */
    fun appendSentences(sentences: List<Sentence>) {
        viewModelScope.launch { MaterialsLoadCoroutine(sentences, this@ChatViewModel).run() }
    }

    /** Called for each new AI sentence; the chats fetch its material recommendations here. */
    open fun onSentenceAdded(sentence: Sentence) {}

    fun addMaterialRecommendation(item: MaterialRecommendItem) = addMaterialRecommendations(listOf(item))

    fun addMaterialRecommendations(list: List<MaterialRecommendItem>) {
        // distinctBy keeps the first recommendation for each serial number, so a later one for the
        // same sentence is dropped.
        materialRecommendations.value = (materialRecommendations.value + list).distinctBy { it.serialNumber }
        updateChatItems(chatItems.value)
    }

    /** Puts each recommendation after the sentence it belongs to, once. */
    fun insertRecommendItems(
        source: List<CheckableItem>,
        recommendations: List<MaterialRecommendItem>
    ): List<CheckableItem> {
        // Existing recommendation rows are removed first, so running this on every update never
        // stacks copies.
        val result = source.filterNot { it is MaterialRecommendItem }.toMutableList()
        for (rec in recommendations) {
            // Each recommendation goes after the last row of its sentence, and one whose sentence
            // is not in the list is dropped. The index is looked up again after each insert.
            val index = result.indexOfLast { it is ChatItemBase && it.originSentence.serialNumber == rec.serialNumber }
            if (index >= 0) result.add(index + 1, rec)
        }
        return result
    }

    /** Loads earlier sentences when the list reaches its top. */
    fun startMissingSentenceCollect() {
        flow<Unit> {
            if (!shouldLoadHistory()) return@flow
            val earlier = loadHistory().sortedBy { it.serialNumber }
            val known = chatItems.value.filterIsInstance<ChatItemBase>().map { it.originSentence.serialNumber }.toSet()
            // The user's messages sent here carry no serial number, only their request id.
            val sent = chatItems.value.filterIsInstance<ChatMessageItem>().map { it.requestId }.toSet()
            // Skips sentences already shown, matched by serial number or by request id, and
            // converts the rest as history, shown fully.
            val added = earlier.filter { it.serialNumber !in known && it.requestId !in sent }.mapNotNull { toChatItem(it, true) }
            if (added.isNotEmpty()) updateChatItems(added + chatItems.value)
        }.catchError(false).launchIn(viewModelScope)
    }

    open suspend fun shouldLoadHistory(): Boolean = true

    /**
     * By default history is wanted but none exists, so the collector adds nothing unless a
     * subclass overrides loadHistory.
     */
    open suspend fun loadHistory(): List<Sentence> = emptyList()

    /** Removes the loading row and marks the last user message as failed, so it can be resent. */
    open suspend fun markLastMessageFailed() {
        markLastUserMessage { it.copyFailed() }
    }

    /** Like markLastMessageFailed, for a message the server refused to answer. */
    open suspend fun markLastMessageIllegal() {
        markLastUserMessage { it.copyFailed() }
    }

    private fun markLastUserMessage(copy: (ChatItem) -> ChatItem) {
        val list = chatItems.value.filterNot { it is LoadingChatItem }.toMutableList()
        // Only the latest user-role ChatItem is marked; earlier failed messages keep their state.
        val index = list.indexOfLast { it is ChatItem && it.role == ChatRole.USER }
        if (index >= 0) list[index] = copy(list[index] as ChatItem)
        updateChatItems(list)
    }

    fun onRequestFailed() {
        viewModelScope.launch { markLastMessageFailed() }
    }

    companion object {
        /** Typing speed of AI replies: one character per step (a guess). */
        const val TYPING_STEP_MILLIS = 30L
        /** How often a reply being output is checked for new text to type (a guess). */
        const val OUTPUT_POLL_MILLIS = 100L

        /** Plain conversion of a server sentence; history items are shown fully at once. */
        fun toChatItem(
            sentence: Sentence,
            isHistory: Boolean,
            showAudio: Boolean = false,
            onRetry: (ChatItemBase) -> Unit = {}
        ): ChatItemBase? {
            // A server sentence is a text item of its own role, the user's included.
            val text = sentence.elements.joinToString("") { it.content.orEmpty() }
            // Example: elements "Hel", null and "lo" join to "Hello"; when every content is null
            // or empty, no row is made.
            if (text.isEmpty()) return null
            // A live sentence starts at length 0 in ANIMATING so that launchTypingLoop reveals it;
            // a history sentence is full length and DONE.
            return AITextChatItem(
                content = text,
                displayLength = if (isHistory) text.length else 0,
                displayState = if (isHistory) AnimationState.DONE else AnimationState.ANIMATING,
                originSentence = sentence,
                onRetryClick = onRetry,
                showAudio = showAudio
            )
        }
    }
}
