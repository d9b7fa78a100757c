/*
 * Sets the list up once the view exists. The subclass's adapter is given items and attached, and a
 * scroll listener asks onLoadMore for the next page when the last row comes into view.
 * ListController stops this paging: after finishLoad, and while the footer shows a failed load,
 * scrolling no longer calls onLoadMore.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import java.util.LinkedList

/**
 * Fragment counterpart of BaseRecyclerViewActivity: the subclass gives the view, the list view, the
 * adapter and the pull-down listener; items is shared with the adapter, and onLoadMore is asked for
 * when the list is scrolled to its end until listController.finishLoad() says all is loaded.
 */
abstract class BaseRefreshFragment<ItemType> : Fragment() {
    /**
     * Assigned in initView. Reading it earlier, including through finishLoad, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SelectableLoadMoreAdapter<ItemType>
    /**
     * One list for the fragment's whole life. It is handed to the adapter in initView, so later
     * pages are added to this same list.
     */
    val items: MutableList<ItemType> = LinkedList<ItemType>()
    val listController = ListController()

    abstract fun createView(): View

    abstract fun createAdapter(): SelectableLoadMoreAdapter<ItemType>

    abstract fun getRefreshAndLoadMoreRecyclerView(): RefreshAndLoadMoreRecyclerView

    abstract fun onLoadMore()

    abstract fun getPullDownListener(): PullToRefreshBase.OnPullDownListener<RecyclerView>?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the view made by createView, so it runs here and not in onCreateView.
        initView(view, savedInstanceState)
    }

    /** Sets the list up: the adapter over [items], the pull-down listener and the load-more on scrolling to the end. */
    open fun initView(view: View, savedInstanceState: Bundle?) {
        adapter = createAdapter()
        // The adapter gets its items before it is attached to the list view.
        adapter.setItems(items)
        val listView = getRefreshAndLoadMoreRecyclerView()
        listView.refreshableView.adapter = adapter
        listView.setOnPullDownListener(getPullDownListener())
        listView.refreshableView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Stops paging after finishLoad, and also while the footer shows a failed load, so
                // scrolling alone does not retry a failed load.
                if (listController.finished || adapter.footState == LoadState.Failed) return
                // True when the last row is visible: with 20 rows, last visible position 19 gives
                // 20 >= 20. onScrolled runs on every scroll step, so onLoadMore may be asked again
                // while the end stays in view.
                if (layoutManager.findLastVisibleItemPosition() + 1 >= layoutManager.itemCount && layoutManager.itemCount > 0) {
                    onLoadMore()
                }
            }
        })
    }

    /**
     * An inner class, so finishLoad can reach the fragment's adapter.
     */
    inner class ListController {
        var finished = false

        /** All items are in: the footer shows the end of the list and no more pages are asked for. */
        fun finishLoad() {
            // This class sets finished only here. Paging resumes only if finished is set back to
            // false.
            finished = true
            adapter.setFootViewState(LoadState.NoMore)
            adapter.notifyDataSetChanged()
        }
    }
}
