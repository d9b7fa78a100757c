/*
 * Provides a base activity that hosts a pull-to-refresh RecyclerView backed by a shared item list
 * and a selectable load-more adapter. onCreate sets the content view, creates the adapter over
 * items, finds the refresh view and then calls setupRecyclerView. setupRecyclerView wires the
 * pull-down listener, a scroll listener that calls onLoadMore at the end of the list, an optional
 * grid layout and the item animator. Subclasses supply the layout, view id, adapter and callbacks,
 * and the adapter's selection mode changes how scrolling and the back button behave.
 */
package com.bramenia.android.metis.list.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import java.util.LinkedList
import unnamed.SelectableLoadMoreAdapter
import unnamed.LoadState
import unnamed.SpanSizeItem

abstract class BaseRecyclerViewActivity<ItemType> : AppCompatActivity() {

    /**
     * Assigned in onCreate from getRefreshRecyclerViewId; reading it before then throws.
     */
    lateinit var refreshAndLoadMoreRecyclerView: RefreshAndLoadMoreRecyclerView
    lateinit var adapter: SelectableLoadMoreAdapter<ItemType>
    /**
     * Handed to the adapter in onCreate and read directly by the grid span lookup.
     */
    val items: MutableList<ItemType> = LinkedList<ItemType>()

    /**
     * Leaves selection mode and redraws every row; onBackPressed calls it to exit selection
     * instead of closing the screen.
     */
    fun stopRefreshing() {
        adapter.selectionMode = false
        adapter.notifyDataSetChanged()
    }

    // Walks back from the first visible position while the preceding items still have views.
    fun findTopVisiblePosition(layoutManager: LinearLayoutManager): Int {
        var position = layoutManager.findFirstVisibleItemPosition()
        // Example: if the first reported position is 4, positions 3 and 2 still have views and 1
        // does not, the result is 2.
        while (position > 0 && layoutManager.findViewByPosition(position - 1) != null) {
            position--
        }
        return position
    }

    open fun setupRecyclerView(savedInstanceState: Bundle?) {
        refreshAndLoadMoreRecyclerView.setOnPullDownListener(getPullDownListener())
        refreshAndLoadMoreRecyclerView.refreshableView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                this@BaseRecyclerViewActivity.onScrollStateChanged(recyclerView, newState)
            }

            // Stops onLoadMore from firing again while the list stays at its end; it clears once
            // the end is out of view.
            var loadTriggered = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A failed footer skips the load check entirely for this scroll event.
                if (adapter.footState == LoadState.Failed) {
                    return
                }
                // In selection mode, loading goes on only if canLoadMore returns true.
                if (adapter.selectionMode && !canLoadMore()) {
                    return
                }
                // The manager must be a LinearLayoutManager, which includes GridLayoutManager; any
                // other type makes this cast throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                // Example: first visible 10 with 5 children and 20 items gives 15 < 20, so the
                // flag resets; first visible 15 gives 20, which is not below 20 and leads to a
                // load.
                if (firstVisibleItem + visibleItemCount < totalItemCount) {
                    loadTriggered = false
                    return
                }
                // An empty list never triggers a load.
                if (loadTriggered || totalItemCount <= 0) {
                    return
                }
                onLoadMore()
                loadTriggered = true
            }
        })
        // A grid is used only when spanCount is above zero and createGridLayoutManager returns
        // non-null; otherwise the layout's own manager is kept.
        val gridLayoutManager = if (spanCount > 0) createGridLayoutManager() else null
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions outside items and items that are not SpanSizeItem take the full
                    // span count, so they fill a whole row.
                    if (position in 0 until items.size) {
                        val item = items[position]
                        if (item is SpanSizeItem) {
                            return item.getSpanSize()
                        }
                    }
                    return spanCount
                }
            })
            refreshAndLoadMoreRecyclerView.refreshableView.layoutManager = gridLayoutManager
        }
        val itemAnimator = refreshAndLoadMoreRecyclerView.refreshableView.itemAnimator
        // Change animations are turned off only when the animator is a SimpleItemAnimator.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
    }

    open fun scrollToPosition(index: Int) {
        val layoutManager = refreshAndLoadMoreRecyclerView.refreshableView.layoutManager as LinearLayoutManager
        // findTopVisiblePosition makes partly shown rows above the first reported one count as
        // visible.
        val firstVisible = findTopVisiblePosition(layoutManager)
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        when {
            index <= firstVisible -> refreshAndLoadMoreRecyclerView.refreshableView.smoothScrollToPosition(index)
            // Targets below the last visible row are jumped to without animation and placed at the
            // top.
            index > lastVisible -> layoutManager.scrollToPositionWithOffset(index, 0)
            else -> {
                // Child indexes count from firstVisible, so with firstVisible 3 and index 5 the
                // child at 2 is used, and scrolling by its top brings it to the top.
                val top = refreshAndLoadMoreRecyclerView.refreshableView.getChildAt(index - firstVisible).top
                refreshAndLoadMoreRecyclerView.refreshableView.smoothScrollBy(0, top)
            }
        }
    }

    override fun onBackPressed() {
        if (adapter.selectionMode) {
            stopRefreshing()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutResId()
        // A positive resource id is used first; otherwise the view from getContentView is set.
        if (layoutId > 0) {
            setContentView(layoutId)
        } else {
            setContentView(getContentView())
        }
        // setupRecyclerView runs last because its listeners and span lookup read adapter and
        // items.
        adapter = createAdapter()
        adapter.setItems(items)

        refreshAndLoadMoreRecyclerView = findViewById(getRefreshRecyclerViewId())
        refreshAndLoadMoreRecyclerView.refreshableView.adapter = adapter
        setupRecyclerView(savedInstanceState)
    }

    /**
     * The default false means selection mode blocks load-more unless a subclass overrides this.
     */
    open fun canLoadMore(): Boolean {
        return false
    }

    abstract fun getPullDownListener(): PullToRefreshBase.OnPullDownListener<RecyclerView>?

    abstract fun createAdapter(): SelectableLoadMoreAdapter<ItemType>

    abstract fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int)

    /**
     * Zero means no grid; a positive value turns the grid on in setupRecyclerView.
     */
    open val spanCount: Int
        get() = 0

    abstract fun onLoadMore()

    open fun getContentView(): View? = null
    abstract fun getLayoutResId(): Int

    abstract fun getRefreshRecyclerViewId(): Int

    open fun createGridLayoutManager(): GridLayoutManager? {
        return GridLayoutManager(this, spanCount)
    }
}
