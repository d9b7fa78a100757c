/*
 * Supplies pages of homework for the student AI composition list, querying by cursor and limit; a
 * null response becomes an empty cursor with no items, and only CompositionHomeworkItem entries
 * count.
 */
package unnamed

import com.bramenia.android.metis.ca.home.composition.stu.api.HomeStuAICompositionApi

class HomeworkCompositionPagingSource : StuAICompositionViewModel() {

    override suspend fun fetchPage(cursor: String, limit: Int): FetchDataResult {
        val response = HomeStuAICompositionApi.fetchHomeworkList(StuInfoQuery(cursor, limit))
        return FetchDataResult(response?.cursor.orEmpty(), response?.homework.orEmpty())
    }

    override fun isCountable(data: CheckableItem): Boolean = data is CompositionHomeworkItem

    override val pageTitle: String get() = "暂无作文作业"
}
