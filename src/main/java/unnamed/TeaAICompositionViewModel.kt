/*
 * Holds the state behind a teacher's AI-composition homework screen as flows: selectable
 * school-year terms, a paged homework list, the latest pending arrangement and feature
 * suggestions. Full loads go through loadArrangements, which fetches terms first if needed,
 * requests the first page for the selected term and replaces the list; loadNextPage then appends
 * pages using the stored cursor. Both paths share cursor, _hasMore and the list, so each refuses
 * to start while the other's job is active. A collector in init turns every emitted LoadState into
 * a single footer item at the end of the list, and a login refresh event clears terms and items.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.ca.home.composition.tea.api.HomeTeaAICompositionApi
import com.bramenia.android.metis.stateview.StateData
import kotlin.Unit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TeaAICompositionViewModel : ViewModel() {

    private val _items = MutableStateFlow<List<CheckableItem>>(listOf())
    private val _terms = MutableStateFlow(listOf<SchoolCalendarItem>())
    /**
     * Used as the height of the empty, loading and error placeholders, so setTotalCount must be
     * called before a load for them to size correctly.
     */
    private var totalCount = 0
    /**
     * Server-supplied paging position; an empty string means no page has loaded since the last
     * full load.
     */
    private var cursor = ""

    private var refreshJob: Job? = null
    private var pageJob: Job? = null
    private var fullRefreshJob: Job? = null

    private val _observedEvent = MutableSharedFlow<Unit>()
    private val _showPlaceholder = MutableStateFlow(false)
    val showPlaceholder: StateFlow<Boolean> = _showPlaceholder

    private val _loadMoreEnabled = MutableStateFlow(false)
    /**
     * Set true when a page returns fewer records than requested, e.g. limit 10 and 7 records;
     * loadNextPage then returns at once and LOAD_END shows the end-of-list footer.
     */
    private val _hasMore = MutableStateFlow(true)

    enum class LoadState {
        None, LOADING, LOAD_FAIL, LOAD_END
    }

    private val _loadState = MutableSharedFlow<LoadState>()

    private val _currentArrangement = MutableStateFlow<PendingHomeworkData?>(null)
    private val _suggestions = MutableStateFlow(listOf<ThothFeatureItemData>())
    private var currentRequest: TeachPhaseIdentity? = null

    val items: StateFlow<List<CheckableItem>>
        get() = _items

    val terms: StateFlow<List<SchoolCalendarItem>>
        get() = _terms

    val currentArrangement: StateFlow<PendingHomeworkData?>
        get() = _currentArrangement

    val suggestions: StateFlow<List<ThothFeatureItemData>>
        get() = _suggestions

    val loadState: SharedFlow<LoadState>
        get() = _loadState

    val observedEvent: SharedFlow<Unit>
        get() = _observedEvent

    val loadMoreEnabled: StateFlow<Boolean>
        get() = _loadMoreEnabled

    val hasMore: StateFlow<Boolean>
        get() = _hasMore

    init {

        // 列表中没有加载中/加载失败状态且允许加载更多时显示 placeholder
        listOf<Flow<Any>>(_items, _loadMoreEnabled).merge().onEach {
            // Recomputed whenever either the items or the load-more flag emits, reading both
            // current values rather than the emitted one.
            _showPlaceholder.value = !_items.value.any { it is LoadingStateData || it is LoadFailStateData } && _loadMoreEnabled.value
        }.launchIn(viewModelScope)

        // 根据 state 更新
        _loadState.onEach { loadState ->
            AppLog.log(TAG, "loadMoreState: $loadState")
            // No footer is built for None or while any item is a StateData. For LOAD_END the
            // footer appears only when _hasMore is true; otherwise the old footer is just removed.
            val loadMoreItem = if (loadState != LoadState.None && _items.value.none { it is StateData }) {
                when (loadState) {
                    LoadState.LOADING -> LoadMoreItem(LoadMoreItem.LoadState.Loading)
                    LoadState.LOAD_FAIL -> LoadMoreItem(LoadMoreItem.LoadState.Failed, onRetryClick = { loadNextPage() })
                    LoadState.LOAD_END -> if (_hasMore.value) {
                        LoadMoreItem(LoadMoreItem.LoadState.NoMore, text = "— 已显示全部 —")
                    } else {
                        null
                    }
                    else -> null
                }
            } else {
                null
            }
            // Dropping any earlier LoadMoreItem keeps at most one footer, always at the end.
            val filtered = _items.value.filter { it !is LoadMoreItem }
            _items.value =
                loadMoreItem?.let { filtered.plus(it) } ?: filtered
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            LoginConfig.refreshEventFlow.collect {
                // 清空内容
                clearContent()
            }
        }

        FeatureConfigHelper.newWritingPaperFlow.onEach {
            updateSuggestions(it)
        }.launchIn(viewModelScope)
    }

    /**
     * 加载更多数据
     */
    fun loadNextPage(pageSize: Int = 10) {
        if (_hasMore.value) return // 判断是最后一页已经加载完
        if (pageJob?.isActive == true ||
            fullRefreshJob?.isActive == true) return // 加载进行中

        // Without a selected term the flow ends early with no request and no LOAD_END.
        pageJob = flow<Unit> {
            ensureTermsLoaded()

            val item = _terms.value.firstOrNull {
                it.selected
            } ?: return@flow

            var records: List<HomeworkRecord> = mutableListOf()
            // Continues from the stored cursor, and records returned here are appended to the
            // list, not swapped in.
            HomeTeaAICompositionApi.fetchHomeworkList(
                    TeaHomeworkListQuery(
                        year = item.year,
                        cursor = cursor,
                        limit = pageSize
                    )
                )!!.also {
                    cursor = it.cursor
                    _hasMore.value = it.teacherArranges.size < pageSize
                    records = it.teacherArranges
                }
            appendHomework(records)
            _loadState.emit(LoadState.LOAD_END)
        }.onStart {
            _loadState.emit(LoadState.LOADING)
        }.catchError {
            _loadState.emit(LoadState.LOAD_FAIL)
        }.launchIn(viewModelScope)
    }

    /**
     * 获取最近一次的作业
     */
    fun loadLatestArrangement() {
        if (refreshJob?.isActive == true) return

        refreshJob = flow<Unit> {
            updateCurrentArrangement(HomeTeaAICompositionApi.fetchPendingHomework())
        }.catchError {
            updateCurrentArrangement(null)
        }.launchIn(viewModelScope)
    }

    /**
     * Example: terms (2023, phase 2), (2023, phase 1), (2024, phase 3) are sorted by phaseId, one
     * is kept per year (the lowest phaseId), the order is reversed by year to 2024, 2023, and the
     * built entry goes in front. Selection is cleared on every fetched term.
     */
    private suspend fun loadSelectableTerms() {
        val terms = HomeTeaAICompositionApi.fetchSchoolCalendar()!!
        val selectableTerms = terms
            .asSequence()
            .sortedBy { it.phaseId }
            .distinctBy { it.year }
            .map { it.copy(selected = false) }
            .sortedByDescending { it.year }
            .toMutableList()
            .apply {
                add(0, SchoolCalendarItem(true, 0, ""))
            }
        _terms.value = selectableTerms
    }

    private suspend fun ensureTermsLoaded() {
        if (_terms.value.isEmpty()) {
            loadSelectableTerms()
        }
    }

    /**
     * An empty result shows the empty state and emits None, so the footer is removed and not
     * replaced.
     */
    private suspend fun updateItems(data: List<CheckableItem>) {
        when {
            data.isNotEmpty() -> {
                _items.value = data
                _loadState.emit(LoadState.LOAD_END)
            }
            else -> {
                _items.value = listOf(emptyState())
                _loadState.emit(LoadState.None)
            }
        }
    }

    private suspend fun appendHomework(homework: List<HomeworkRecord>) {
        _items.value = _items.value.plus(homework)
    }

    fun emptyState(): EmptyStateData {
        return EmptyStateData(
            imageResId = VoiceIconResources.metis_thoth_icon_svg_composition_homework_empty,
            title = "暂无作文作业",
            height = totalCount
        )
    }

    private fun createPlaceholderState(): LoadingStateData {
        return LoadingStateData(height = totalCount)
    }

    private fun createErrorState(): LoadFailStateData {
        return LoadFailStateData(
            title = "抱歉，加载失败请重试",
            desc = "网络异常",
            height = totalCount
        )
    }

    /**
     * Skips the assignment when the mapped value equals the current one; a failed fetch maps from
     * null.
     */
    private suspend fun updateCurrentArrangement(data: HomeworkRecord?) {
        val arrangement = PendingHomeworkData.fromData(data)
        if (_currentArrangement.value == arrangement) return
        _currentArrangement.value = arrangement
    }

    /**
     * 按已加载的作业数量重新加载列表
     */
    fun refreshAll() {
        // Only HomeworkRecord items are counted, so placeholders and the footer do not affect the
        // page size.
        val count = _items.value.count { it is HomeworkRecord }
        loadArrangements(pageSize = MathUtils.atLeast(count + 1, 10))
        loadLatestArrangement()
        // Re-resolves suggestions from the feature flow's current value, since its collector only
        // runs when that flow emits.
        updateSuggestions(FeatureConfigHelper.newWritingPaperFlow.value)
    }

    fun refresh() {
        loadArrangements()
        loadLatestArrangement()
    }

    fun reloadFirstPage() {
        // Passing refresh=true puts the loading placeholder in place of the list before the
        // request.
        loadArrangements(true, 10)
    }

    fun setLoadMoreEnabled(b: Boolean) {
        _loadMoreEnabled.value = b
    }

    fun setTotalCount(count: Int) {
        totalCount = count
    }

    /**
     * Returns without reloading if the index is out of range, nothing is selected yet, or the
     * chosen term is already selected; otherwise selection moves to that term and the first page
     * reloads.
     */
    fun selectTerm(index: Int) {
        val selected = _terms.value.getOrNull(index) ?: return
        val current = _terms.value.find { it.selected } ?: return
        if (current == selected) return
        _terms.value = _terms.value.map {
            if (it == selected) {
                it.copy(selected = true)
            } else {
                it.copy(selected = false)
            }
        }
        loadArrangements(true, 10)
    }

    /**
     * 更新建议列表
     */
    private fun updateSuggestions(text: String?) {
        // The resolved identity comes from the non-null class phase ids, and that identity is
        // stored in currentRequest after the suggestions are published.
        val teacher = ClassDataRepository.phaseIds()?.filterNotNull()
        val identity = CorrectionPhaseResolver.resolveIdentity(teacher)
        _suggestions.value = CorrectionPhaseResolver.resolvePhases(identity, text, teacher)
        currentRequest = identity
    }

    private fun clearContent() {
        _terms.value = listOf()
        _items.value = listOf()
    }

    /**
     * Always starts from an empty cursor and replaces the list, so it resets paging that
     * loadNextPage had advanced.
     */
    private fun loadArrangements(refresh: Boolean = false, pageSize: Int = 10) {
        if (fullRefreshJob?.isActive == true) return
        if (pageJob?.isActive == true) return
        fullRefreshJob = flow<Unit> {
            ensureTermsLoaded()

            val item = _terms.value.firstOrNull {
                it.selected
            } ?: return@flow

            var records: List<HomeworkRecord> = listOf()
            HomeTeaAICompositionApi.fetchHomeworkList(
                    TeaHomeworkListQuery(
                        year = item.year,
                        cursor = "",
                        limit = pageSize
                    )
                )!!.also {
                    cursor = it.cursor
                    _hasMore.value = it.teacherArranges.size < pageSize
                    records = it.teacherArranges
                }

            updateItems(records)
        }.onStart {
            // A background refresh of a non-empty list keeps the old items visible until the new
            // page replaces them.
            if (_items.value.isEmpty() || refresh) { // first load or refresh
                updateItems(listOf(createPlaceholderState()))
            }
        }.catchError {
            // The error state replaces the list while the cursor is empty, that is before any page
            // has loaded, or while the list shows the loading placeholder; other failures leave the
            // loaded items in place.
            if (cursor.isEmpty() || _items.value.any { it is LoadingStateData }) {
                updateItems(listOf(createErrorState()))
            }
        }.onCompletion {
            // 加载结束后发出事件
            _observedEvent.emit(Unit)
        }.launchIn(viewModelScope)
    }
    companion object {
        private const val TAG = "TeaAICompositionViewModel"
    }
}
