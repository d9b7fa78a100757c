/*
 * Turns typed keywords into paged school results. Each keyword is trimmed, emitted into a shared
 * flow and debounced. It is then mapped to a repository search cached in viewModelScope, and the
 * results are republished paired with their keyword. The pipeline is built by hand from a Flow and
 * two collectors, and it runs in a single coroutine started from init under the
 * NetworkExceptionHandler context element.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SchoolSearchViewModel : ViewModel() {

    val searchResults: MutableSharedFlow<Pair<String, Flow<PagingData<SchoolReport>>>>
    private val repository = AppContainer.schoolRepository()
    private val keywordFlow: MutableSharedFlow<String>
    private val pagingState : NetworkExceptionHandler

    init {
        pagingState = NetworkExceptionHandler()
        // Without replay or buffer, keywords emitted while nothing is collecting are dropped.
        keywordFlow = MutableSharedFlow()
        // Replay of 1 gives a new subscriber the latest keyword and results pair right away.
        searchResults = MutableSharedFlow(replay = 1)
        observeKeywords()
    }

    fun clearKeyword() {
        // An empty keyword goes through the same search path as any other keyword.
        updateKeyword("")
    }

    fun updateKeyword(keyword: String) {
        // Each update emits from its own coroutine, so the caller never waits on the collector.
        viewModelScope.launch {
            keywordFlow.emit(
                keyword.trim(),
            )
        }
    }

    private fun observeKeywords() {
        viewModelScope.launch(pagingState) {
            // Only a keyword followed by 500 ms of quiet passes; typing "ab" and then "abc" 200 ms
            // later searches only "abc".
            KeywordFlow(keywordFlow.debounce(500),vm = this@SchoolSearchViewModel)
                .collect(SearchResultCollector(vm = this@SchoolSearchViewModel))
        }
    }
    private class SearchResultCollector(private val vm : SchoolSearchViewModel) : FlowCollector<Pair<String, Flow<PagingData<SchoolReport>>>>{
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Pair<String, Flow<PagingData<SchoolReport>>>) {
            vm.searchResults.emit(
                value as Pair<String, Flow<PagingData<SchoolReport>>>
            )
        }

    }
    private class KeywordFlow(private val upstream : Flow<String>,private val vm : SchoolSearchViewModel) : Flow<Pair<String, Flow<PagingData<SchoolReport>>>>{
        override suspend fun collect(collector: FlowCollector<Pair<String, Flow<PagingData<SchoolReport>>>>) {
            upstream.collect(KeywordMapCollector(collector,vm))
        }
    }
    private class KeywordMapCollector(
        private val collector: FlowCollector<Pair<String, Flow<PagingData<SchoolReport>>>>,
        private val vm: SchoolSearchViewModel
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // cachedIn keeps the loaded pages in viewModelScope, so collecting the results again
            // reuses them until the view model is cleared.
            collector.emit(
                value to vm.repository.search(value)
                    .cachedIn(vm.viewModelScope)
            )
        }
    }
}
