/*
 * Shows a refreshable list with load-more, built on BaseListFragment. The base gets its list view
 * from the binding and a pool that maps each row class to its delegate: a head card, writing
 * evaluations, a state view and a load-more row. It also gets a rule for matching old and new
 * items when the list changes, and the view model that supplies the data.
 */
package unnamed

import androidx.fragment.app.viewModels
import com.bramenia.android.metis.ca.databinding.FragmentStuSelfLearningBinding
import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView
import com.bramenia.android.metis.stateview.StateData

class SelfPracticeFragment : BaseListFragment<FragmentStuSelfLearningBinding>() {
    /**
     * Read from viewBinding on each access, so it is only valid while the binding exists.
     */
    override val recyclerView: RefreshAndLoadMoreRecyclerView
        get() = viewBinding.recyclerview

    /**
     * Registers one delegate per item class shown in this list.
     */
    override fun createItemFactory(): MultiTypePool =
        MultiTypePool().apply {
            register(PlaceholderItem::class.java, CompositionHeadCardDelegate())
            register(WritingEvaluation::class.java, CompositionItemDelegate())
            register(StateData::class.java, StateViewBinder())
            register(LoadMoreItem::class.java, LoadMoreItemDelegate())
        }

    /**
     * Two WritingEvaluation items match on dataId; any two PlaceholderItems match; all other pairs
     * never count as the same item.
     */
    override val itemSameChecker: (old: CheckableItem, new: CheckableItem) -> Boolean
        get() = { old, new ->
            if (old is WritingEvaluation && new is WritingEvaluation) {
                old.dataId == new.dataId
            } else {
                old is PlaceholderItem && new is PlaceholderItem
            }
        }

    /**
     * Fragment-scoped view model, created on first access and reused afterwards.
     */
    override fun createViewModel(): StuAICompositionViewModel = viewModels<IndependentStudyPager>().value
}
