/*
 * Hosts a pull-to-refresh, load-more list whose rows come from a subclass-supplied view model,
 * with shared state in an activity-scoped view model. onViewCreated wires the pull, scroll and
 * item-bind callbacks to the view model's reload, loadMore, forceReload and loadWithVisibleCount
 * calls. It then collects itemsState and applies each emitted list to the adapter through
 * DiffUtil. Scroll position is pushed to the shared view model, and both onResume and
 * pageResumeEvent trigger reportExpose. Subclasses must supply recyclerView, the view model, the
 * item factory and itemSameChecker before onViewCreated runs.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseListFragment<T : ViewBinding> : BaseViewBindingFragment<T>() {
    /**
     * Built on first access by the subclass's createViewModel, so that method runs at most once
     * per fragment instance; onViewCreated touches it first unless a caller reaches it earlier.
     */
    val listViewModel: StuAICompositionViewModel by lazy {
        createViewModel()
    }

    /**
     * Scoped to the host activity, so fragments of the same activity that ask for this type share
     * its scrolled-to-top flag, app bar state and pageResumeEvent stream.
     */
    val sharedViewModel: StuAiCompositionViewModel by activityViewModels()

    abstract val recyclerView: RefreshAndLoadMoreRecyclerView

    abstract fun createViewModel(): StuAICompositionViewModel
    abstract fun createItemFactory(): MultiTypePool
    /**
     * Decides identity for areItemsTheSame; returning true for unrelated items makes the diff
     * treat them as one row and update it in place instead of removing and inserting.
     */
    abstract val itemSameChecker: (oldItem: CheckableItem, newItem: CheckableItem) -> Boolean

    /**
     * Reports top only when scrollY is exactly 0; any positive offset, even one pixel, reports
     * false.
     */
    private fun onScrollChanged(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        sharedViewModel.setScrolledToTop(scrollY == 0)
    }


    fun refreshData() {
        listViewModel.reload()
    }

    fun resetState() {
        listViewModel.loadWithVisibleCount()
    }

    /**
     * Called by the scroll listener when the last row comes into view; it asks
     * listViewModel.loadMore.
     */
    fun loadFirstPage() {
        listViewModel.loadMore()
    }

    /**
     * Called from onItemBound for a LoadFailStateData row; it asks listViewModel.forceReload.
     */
    fun loadMore() {
        listViewModel.forceReload()
    }

    fun createAdapter(): SelectableLoadMoreAdapter<CheckableItem> {
        return object : BaseItemAdapter(createItemFactory()) {
            /**
             * BaseItemAdapter passes the row's view and position; getOrNull turns an out-of-range
             * index into null, so no retry starts for it.
             */
            override fun onItemBound(v: View, holder: RecyclerView.ViewHolder, index: Int) {
                // Tapping a LoadFailStateData row calls loadMore, so a retry starts only when the
                // failure row is clicked.
                if (items.getOrNull(index) is LoadFailStateData) {
                    loadMore()
                }
            }

            override fun hasFoot(): Boolean {
                return false
            }
        }
    }

    /**
     * Each exposure first calls resetState, so listViewModel.loadWithVisibleCount runs every time
     * this is reached from onResume or from a pageResumeEvent.
     */
    fun reportExpose() {
        resetState()
        // 上报曝光
        FrogLoggerProvider.createLogger()
            .withValues("/expose/Essaycorrection/Essaycorrection")
    }

    override fun onResume() {
        super.onResume()
        reportExpose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // page receives 370 dp converted to pixels for this context, so its value grows with
        // screen density.
        listViewModel.page = DimenUtils.dpToPx(370, context)

        recyclerView.setOnPullDownListener(object : PullToRefreshBase.OnPullDownListener<RecyclerView> {
            override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                refreshData()
            }

            override fun canRefresh(): Boolean {
                // Pull-to-refresh is allowed only while the list's empty flag and the shared
                // app-bar-expanded flag are both true; if either is false the gesture is refused.
                return listViewModel.empty.value && sharedViewModel.appBarExpanded().value
            }
        })

        recyclerView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // Adapter, spacing and the scroll listener go on the inner RecyclerView, while the pull
        // and scroll-change listeners above go on the wrapping view.
        val ref = recyclerView.refreshableView
        ref.adapter = createAdapter()
        ref.addItemDecoration(SpaceItemDecoration(DimenUtils.dpToPx(12, ref.context),
            DimenUtils.dpToPx(12,ref.context))
        )
        ref.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Latch that allows one loadFirstPage call per arrival at the end; it resets only once
            // the last row is out of view, for example after new rows push it down.
            var hasTriggered = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast assumes a LinearLayoutManager; any other layout manager throws
                // ClassCastException on the first scroll.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstChild = layoutManager.findFirstVisibleItemPosition()
                val count = layoutManager.childCount
                val loadMoreOffset = layoutManager.itemCount
                // Example: first visible 5, 5 children and 12 items give 10 < 12, so the latch
                // resets; first visible 7 gives 12, so loadFirstPage fires once. The itemCount > 0
                // check keeps an empty list from firing.
                if (firstChild + count < loadMoreOffset) {
                    hasTriggered = false
                } else if (!hasTriggered && loadMoreOffset > 0) {
                    loadFirstPage()
                    hasTriggered = true
                }
            }
        })

        // Collected in viewLifecycleOwner's scope, so updates stop when the view is destroyed but
        // still apply while the fragment is stopped; lifecycleScope runs on the main thread, so
        // calculateDiff runs there too.
        listViewModel.itemsState
            .onEach { items ->
                val adapter = recyclerView.refreshableView.adapter as BaseItemAdapter
                // The callback is built from the adapter before setItems below, so it sees the
                // adapter's current items alongside the emitted ones.
                val diffResult = DiffUtil.calculateDiff(object : ItemDiffCallback(
                    adapter, items
                ) {
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldItem = oldList[oldItemPosition]
                        val newItem = newList[newItemPosition]
                        return itemSameChecker(oldItem, newItem)
                    }
                })
                // Items are swapped before dispatching so the adapter already holds the new list
                // when it receives the insert, remove and change notifications.
                adapter.setItems(items)
                // 改变数据
                diffResult.dispatchUpdatesTo(adapter)
                // A second pass over the same diff only reacts to inserts: when rows are added at
                // position 0 the list jumps to the top so they are visible.
                diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
                    override fun onInserted(position: Int, count: Int) {
                        if (position == 0) {
                            recyclerView.refreshableView.scrollToPosition(0)
                        }
                    }

                    override fun onRemoved(position: Int, count: Int) {
                    }

                    override fun onMoved(position: Int, count: Int) {
                    }

                    override fun onChanged(position: Int, count: Int, payload: Any?) {
                    }
                })
                // Forces decoration offsets to be recomputed, since rows may have shifted position
                // after the update.
                recyclerView.refreshableView.invalidateItemDecorations()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 重试事件：一次加载结束（成功或失败）
        listViewModel.retryEvents.onEach {
            // 收起下拉刷新头
            recyclerView.onRefreshComplete(true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // repeatOnLifecycle cancels this collection when the fragment drops below RESUMED and
        // restarts it on the next resume, so exposures are reported only while resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sharedViewModel.pageResumeEvent.collect {
                    // 上报曝光
                    reportExpose()
                }
            }
        }
    }
}
