/*
 * Pages through chat history from CompositionChatApi and publishes it through two flows:
 * messagesFlow holds the accumulated list, and stateFlow holds an (isLoadMore, state item) pair,
 * or null when idle. bindIntent should come first so that getUserPhase can supply the phase sent
 * with each request. loadHistory resets paging and fetches the first page. loadMore then appends
 * pages, keyed by the updatedTime of the last item held, until a short page ends paging and
 * selectedMessage is appended.
 */
package unnamed

import unnamed.Pairs.pairOf
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HistoryChatViewModel : ViewModel() {

    private val pageSize = 20
    private var lastUpdatedTime: Long = 0
    var selectedMessage: CheckableItem? = null
    private var intent: Intent? = null

    /**
     * The first value tells whether the state came from loadMore, and the second is the loading,
     * empty or failure item. Null means nothing is pending, and loadMore checks for that before it
     * starts.
     */
    val stateFlow = MutableStateFlow<Pair<Boolean, CheckableItem?>?>(null)
    val messagesFlow = MutableStateFlow<List<CheckableItem>>(emptyList())

    /**
     * Set to true once a page shorter than pageSize arrives, and loadMore runs only while it is
     * false; loadHistory resets it.
     */
    private var hasMore: Boolean = false

    /**
     * A network error publishes a failure item tagged with isLoadMore. stateFlow then stays
     * non-null, which blocks loadMore until loadHistory runs again.
     */
    fun createErrorHandler(isLoadMore: Boolean): NetworkExceptionHandler {
        return NetworkExceptionHandler(false) { _, _, _ ->
            viewModelScope.launch {
                stateFlow.emit(
                    pairOf(
                        isLoadMore,
                        LoadFailStateData(desc = "网络异常请重试")
                    )
                )
            }
        }
    }

    fun bindIntent(intent: Intent) {
        this.intent = intent
    }

    fun loadHistory() {
        hasMore = false
        viewModelScope.launch(createErrorHandler(false)) {
            stateFlow.emit(pairOf(false, LoadingStateData()))
            val userPhase = getUserPhase()
            // -1L asks for the newest page; later pages pass lastUpdatedTime as the cursor.
            val messages = CompositionChatApi.getCompositionChatHistoryList(pageSize, -1L, userPhase?.value)
            // 如果第一页数据都为空显示空页面并且不能引导到下一页
            if (messages.isEmpty()) {
                stateFlow.emit(
                    pairOf(
                        false,
                        EmptyStateData(desc = "暂无历史对话")
                    )
                )
                return@launch
            }

            // This is the cursor that the next loadMore sends.
            lastUpdatedTime = messages.last().updatedTime
            // 这个时候没有更多了
            if (messages.size < pageSize) {
                hasMore = true
                var result: List<CheckableItem> = messages
                // 没有更多了, 补上选中的元素
                val selected = selectedMessage
                if (selected != null) {
                    // If appendSelected returns null, the page is published unchanged.
                    result = ListHelper.appendSelected(messages, selected) ?: messages
                }
                messagesFlow.emit(result)
            } else {
                // 第一页数据刚好够, 加载更多的时候再进行补齐
                messagesFlow.emit(messages)
            }

            stateFlow.emit(null)
        }
    }

    fun loadMore() {
        // This skips while a request, failure or end-of-list state is showing, and after paging
        // has ended.
        if (stateFlow.value == null && !hasMore) {
            viewModelScope.launch(createErrorHandler(true)) {
                stateFlow.emit(pairOf(true, LoadingStateData()))
                val userPhase = getUserPhase()
                val messages =
                    CompositionChatApi.getCompositionChatHistoryList(pageSize, lastUpdatedTime, userPhase?.value)

                // A full page moves the cursor and keeps paging open. A short page is merged, gets
                // selectedMessage appended and leaves an end-of-list state, which keeps stateFlow
                // non-null.
                if (messages.size >= pageSize) {
                    lastUpdatedTime = messages.last().updatedTime
                    messagesFlow.emit(ListHelper.combine(messagesFlow.value, messages))
                } else {
                    hasMore = true
                    var result = ListHelper.combine(messagesFlow.value, messages)
                    // 这个时候没有更多了要补上选中的元素
                    val selected = selectedMessage
                    if (selected != null) {
                        result = ListHelper.appendSelected(result, selected) ?: result
                    }
                    messagesFlow.emit(result)
                    stateFlow.emit(
                        pairOf(
                            true,
                            EmptyStateData(desc = "没有更多了")
                        )
                    )
                    return@launch
                }

                stateFlow.emit(null)
            }
        }
    }

    /**
     * Returns null when bindIntent has not been called or the extra is absent, and the API then
     * receives a null phase.
     */
    fun getUserPhase(): CompositionUserPhase? {
        return intent?.getParcelableExtra<CompositionUserPhase?>(
            "ctx_user_phase"
        ) as? CompositionUserPhase
    }
}
