/*
 * Drives a two-part paged list: refresh() loads a summary, live cards and the first history page
 * in parallel and publishes them together to itemsFlow, then loadMore() fetches later history
 * pages into moreItemsFlow using the shared cursor. stateFlow carries whole-screen states, while
 * loadStateFlow carries the footer paging state. refresh() cancels both jobs first, so a late page
 * from before the reset cannot change the cursor.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.stateview.StateData
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class PagedListViewModel(private val repository: LiveListRepository) : ViewModel() {

    companion object

    /**
     * Both jobs are kept so refresh can cancel them and loadMore can skip duplicate calls.
     */
    private var cursorJob: Job? = null
    private var loadMoreJob: Job? = null

    val itemsFlow = MutableStateFlow<List<CheckableItem>>(emptyList())
    val moreItemsFlow = MutableStateFlow<List<CheckableItem>>(emptyList())
    val stateFlow = MutableSharedFlow<StateData>()
    val loadStateFlow = MutableSharedFlow<LoadState>()

    /**
     * "0" requests the first page, and a returned "0" marks the end.
     */
    private var cursor = "0"

    fun refresh() {
        cursorJob?.cancel()
        loadMoreJob?.cancel()
        cursorJob = viewModelScope.launch(errorHandler(false)) {
            stateFlow.emit(LoadingStateData())
            loadStateFlow.emit(LoadState.None)
            val list = mutableListOf<CheckableItem>()
            // The three requests run at once, and awaiting them in a fixed order keeps the
            // summary, live cards and history order; any failure goes to errorHandler(false).
            val summaryDeferred = async { repository.loadSummary() }
            val liveCardsDeferred = async { repository.loadLiveCards() }
            val cursorDeferred = async { repository.loadHistoryPage("0") }
            val summary = summaryDeferred.await()
            summary?.let {
                list.add(it)
            }
            val liveCards = liveCardsDeferred.await()
            list.addAll(liveCards)
            val cursorPageResp = cursorDeferred.await()
            list.addAll(cursorPageResp.second)
            itemsFlow.emit(list)
            cursor = cursorPageResp.first
            // A summary alone does not count as content, so a summary with no cards or history
            // shows the empty state.
            if (liveCards.isNotEmpty() || cursorPageResp.second.isNotEmpty()) {
                val hasMore = checkHasMore(cursorPageResp)
                if (hasMore) {
                    loadStateFlow.emit(LoadState.NoMore)
                } else {
                    loadStateFlow.emit(LoadState.Loading)
                }
            } else {
                stateFlow.emit(EmptyStateData())
                loadStateFlow.emit(LoadState.None)
            }
        }
    }

    /**
     * A paging failure only marks the footer Failed and keeps the list, while a refresh failure
     * shows the full-screen failure state.
     */
    private fun errorHandler(isLoadMore: Boolean) = NetworkExceptionHandler(false) { _, _, _ ->
        viewModelScope.launch {
            if (isLoadMore) {
                loadStateFlow.emit(LoadState.Failed)
            } else {
                stateFlow.emit(LoadFailStateData())
                loadStateFlow.emit(LoadState.None)
            }
        }
    }

    // True when there is no further page to load
    private fun checkHasMore(data: Pair<String, List<CheckableItem>>): Boolean {
        // For example, ("0", items) and ("abc", []) both give true.
        return data.first == "0" || data.second.isEmpty()
    }

    fun loadMore() {
        // Only one page is loaded at a time, so the cursor cannot advance twice.
        if (loadMoreJob?.isActive == true) {
            return
        }
        loadMoreJob = viewModelScope.launch(errorHandler(true)) {
            loadStateFlow.emit(LoadState.Loading)
            val cursorPageResp = repository.loadHistoryPage(cursor)
            val hasMore = checkHasMore(cursorPageResp)
            if (hasMore) {
                // Only LiveCardInfo entries are passed on, and on the last page the cursor is left
                // unchanged.
                val lastList = cursorPageResp.second.filterIsInstance<LiveCardInfo>()
                if (lastList.isNotEmpty()) {
                    moreItemsFlow.emit(lastList)
                }
                loadStateFlow.emit(LoadState.NoMore)
            } else {
                val list = cursorPageResp.second.filterIsInstance<LiveCardInfo>()
                moreItemsFlow.emit(list)
                cursor = cursorPageResp.first
            }
        }
    }
}
