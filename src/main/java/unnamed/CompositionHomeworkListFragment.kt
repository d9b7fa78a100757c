/*
 * Shows composition homework as a list with refresh and load-more, on top of BaseListFragment.
 * BaseListFragment drives it through the hooks set here: the item factory, the view model, the
 * same-item check and the recycler view.
 */
package unnamed

import androidx.fragment.app.viewModels
import com.bramenia.android.metis.ca.databinding.FragmentStuCompositionHomeworkListBinding
import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView
import com.bramenia.android.metis.stateview.StateData

/**
 * 作文作业列表页
 */
class CompositionHomeworkListFragment : BaseListFragment<FragmentStuCompositionHomeworkListBinding>() {

    override fun createItemFactory(): MultiTypePool = MultiTypePool()
        .register(CompositionHomeworkItem::class.java, CompositionHomeworkItemBinder())
        .register(StateData::class.java, StateViewBinder())
        .register(LoadMoreItem::class.java, LoadMoreItemDelegate())

    override fun createViewModel(): StuAICompositionViewModel = viewModels<HomeworkCompositionPagingSource>().value

    /**
     * Two items count as the same only when both are homework items with equal homeworkId, so
     * state and load-more rows never match.
     */
    override val itemSameChecker: (CheckableItem, CheckableItem) -> Boolean get() = { old, new ->
        old is CompositionHomeworkItem && new is CompositionHomeworkItem && old.homeworkId == new.homeworkId
    }

    override val recyclerView: RefreshAndLoadMoreRecyclerView get() = viewBinding.recyclerview
}
