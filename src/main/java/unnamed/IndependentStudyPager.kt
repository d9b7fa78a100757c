/*
 * Feeds StuAICompositionViewModel's paging with self-learning records from HomeStuAICompositionApi
 * and keeps a PlaceholderItem at the head of the list.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.ca.home.composition.stu.api.HomeStuAICompositionApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IndependentStudyPager() : StuAICompositionViewModel() {
    override val pageTitle: String
        get() = "暂无自主练习"
    /**
     * Only WritingEvaluation items count; the placeholder and any other item types are skipped.
     */
    override fun isCountable(data: CheckableItem): Boolean = data is WritingEvaluation
    override suspend fun fetchPage(cursor: String, limit: Int): FetchDataResult {
        val result = HomeStuAICompositionApi.fetchSelfLearningList(
            StuInfoQuery(
                cursor,
                limit
            )
        )
        // A null response becomes an empty cursor and an empty list instead of an error.
        return FetchDataResult(
            cursor = result?.cursor.orEmpty(),
            list = result?.independentStudyRecords.orEmpty()
        )
    }

    init {
        items = listOf(PlaceholderItem())
        itemsState.value = items
        // Reload the list whenever the user state changes, keeping the loaded records behind the placeholder
        ClassDataRepository.getUserProfile().onEach {
            items = listOf(PlaceholderItem())
            // Existing placeholders are filtered out before the new one is prepended, so the
            // emitted list holds exactly one placeholder.
            itemsState.emit(
                items + itemsState.value.filter { it !is PlaceholderItem }
            )
        }.launchIn(viewModelScope)
    }

}
