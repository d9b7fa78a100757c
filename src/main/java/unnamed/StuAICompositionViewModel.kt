/*
 * Runs a paged list of BaseData items and keeps them in itemsState, adding loading, error, empty
 * and load-more footer items around the data. loadData fetches the first page with an empty
 * cursor, and loadMore fetches later pages with the stored cursor. Both feed results through
 * updateData or appendItems, and both emit LoadState events. An init collector turns each event
 * into at most one LoadMoreItem at the end of the list. The two jobs exclude each other, so a call
 * made while either is active is dropped, not queued.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.stateview.StateData
import kotlin.Unit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.math.max

/**
 * 作文通用 viewmodel
 */
abstract class StuAICompositionViewModel : ViewModel() {

    enum class LoadState {
        None,
        LOADING,
        LOAD_FAIL,
        LOAD_END,
    }


    /**
     * Used as the height of every state item this class builds, so a subclass sets it before
     * loading.
     */
    var page: Int = 0
    abstract val pageTitle: String

    open fun emptyState(): EmptyStateData {
        return EmptyStateData(
            height = page,
            title = pageTitle)
    }

    /**
     * An empty cursor asks fetchPage for the first page; each successful fetch replaces it with
     * the returned cursor.
     */
    private var cursor = "" // 当前页游标
    var items: List<BaseData> = emptyList()
    val itemsState = MutableStateFlow<List<BaseData>>(emptyList())

    // 空
    val empty = MutableStateFlow(false)
    val retryEvents = MutableSharedFlow<Unit>()

    // 为 true 时表示已没有更多数据
    private val hasMore = MutableStateFlow(true)
    private val loadStateEvents = MutableSharedFlow<LoadState>()

    var loadDataJob: Job? = null
    var loadMoreJob: Job? = null

    // 没有加载中或错误状态项时为 true
    init {
        itemsState
            .onEach { empty.value = it.none { item -> item is LoadingStateData || item is LoadFailStateData } }
            .launchIn(viewModelScope)
        loadStateEvents
            .onEach { loadMoreState ->
                AppLog.log("StuAICompositionViewModel", "loadMoreState: $loadMoreState")
                // Chooses the footer from the event: no footer for None or while a full-page state
                // item is shown, a retry footer that calls loadMore on failure, and a no-more
                // footer only when the last page came back short.
                val loadMoreStateItem = when {
                    loadMoreState == LoadState.None -> null
                    itemsState.value.any { it is StateData } -> null // 加载状态时不需要底部额外状态
                    loadMoreState == LoadState.LOADING -> LoadMoreItem(LoadMoreItem.LoadState.Loading)
                    loadMoreState == LoadState.LOAD_FAIL -> LoadMoreItem(
                        LoadMoreItem.LoadState.Failed, onRetryClick = {
                        loadMore()
                    })
                    loadMoreState == LoadState.LOAD_END && hasMore.value -> LoadMoreItem(
                        LoadMoreItem.LoadState.NoMore, null, "— 已显示全部 —")
                    else -> null
                }
                // Removes any old footer before adding the new one, so at most one LoadMoreItem is
                // ever in the list.
                itemsState.value
                    .filterNot { it is LoadMoreItem }
                    .let {
                        if (loadMoreStateItem != null) {
                            it + loadMoreStateItem
                        } else {
                            it
                        }
                    }.also {
                        itemsState.emit(it)
                    }
            }.launchIn(viewModelScope)
    }


    /**
     * 初次加载作文列表
     */
    fun loadData(forceReload: Boolean = false, pageSize: Int = 10) {
        if (loadDataJob?.isActive == true || loadMoreJob?.isActive == true) return
        loadDataJob = flow<Unit> {
            fetchPage("", pageSize).also {
                cursor = it.cursor
                // With pageSize 10, a page of 7 sets the flag true, which blocks loadMore and
                // shows the no-more footer; a page of 10 sets it false and allows another
                // loadMore.
                hasMore.value = it.list.size < pageSize
                updateData(it.list)
            }
        }
            .onStart {
                // The sizes are equal only when nothing but the fixed items is shown, so a plain
                // reload keeps the old rows visible instead of a loading placeholder.
                if (itemsState.value.size == items.size || forceReload) {
                    // 仅在没有额外数据或强制刷新时显示加载状态
                    updateData(listOf(createFooter()))
                }
            }
            .catchError {
                // The cursor is still empty only if no page has loaded, so a later failure keeps
                // the shown data unless a forced reload has already replaced it.
                if (cursor.isEmpty() || forceReload) {
                    // 只有第一页请求数据失败时才显示错误状态
                    updateData(listOf(createErrorItem()))
                }
            }
            .onCompletion {
                // Runs after both success and failure, so listeners hear of every finished
                // first-page load.
                retryEvents.emit(Unit)
            }
            .launchIn(viewModelScope)
    }

    fun loadMore(pageSize: Int = 10) {
        if (hasMore.value || loadMoreJob?.isActive == true || loadDataJob?.isActive == true) return
        loadMoreJob = flow<Unit> {
            fetchPage(cursor, pageSize).also {
                cursor = it.cursor
                hasMore.value = it.list.size < pageSize
                appendItems(it.list)
            }
            // appendItems may leave an old footer in the middle of the list; this event makes the
            // collector strip it and re-add the correct footer at the end.
            loadStateEvents.emit(LoadState.LOAD_END)
        }
            .onStart {
                loadStateEvents.emit(LoadState.LOADING)
            }
            .catchError {
                loadStateEvents.emit(LoadState.LOAD_FAIL)
            }
            .launchIn(viewModelScope)
    }
    /**
     * 加载按照一屏内数量加载一屏的数目
     */

    abstract fun isCountable(data:BaseData): Boolean

    fun loadWithVisibleCount() {
        // For example, 5 countable rows give 6, and max(6, 10) asks for 10; 14 rows ask for 15, so
        // a reload refills at least the visible screen.
        val count = (itemsState.value.count(::isCountable)) + 1 // 多加载一个
        loadData(false,max(count,10))
    }

    /**
     * 重新获取数据
     */
    fun reload() {
        loadData()
    }

    fun forceReload() {
        loadData(true)
    }

    private suspend fun updateData(data: List<BaseData>) {
        // An empty result shows the empty placeholder and clears the footer with None.
        if (data.isNotEmpty()) {
            itemsState.emit(items + data)
            loadStateEvents.emit(LoadState.LOAD_END)
        } else {
            itemsState.emit(items + emptyState())
            loadStateEvents.emit(LoadState.None)
        }
    }

    private suspend fun appendItems(homework: List<BaseData>) {
        itemsState.emit(itemsState.value + homework)
    }

    open fun createErrorItem(): LoadFailStateData {
        return LoadFailStateData(
            height = page,
            title = "抱歉，加载失败请重试",
            desc = "网络异常"
        )
    }

    open fun createFooter(): LoadingStateData {
        return LoadingStateData(
            height = page,
        )
    }

    data class FetchDataResult(val cursor: String, val list: List<BaseData>)
    abstract suspend fun fetchPage(cursor: String, limit: Int): FetchDataResult

}
