/*
 * Shows a paged list of composition correction history for an optional phase and opens the detail
 * screen when a row is tapped. `items` is the single list behind the screen. `loadHistory` and
 * `loadMore` write new lists into it, and `observeItems` diffs each new list into the RecyclerView
 * adapter. The first page is loaded at creation, and later pages are requested from the scroll
 * listener using the `cursor` and `hasMore` values kept from the previous response. `initView`
 * must run before `observeItems`, because the collector casts the adapter that `initView`
 * installs.
 */
package com.bramenia.android.metis.thoth.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCorrectCompositionHistoryBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import unnamed.ActivityLifecycleTracker
import unnamed.BaseItemAdapter
import unnamed.CheckableItem
import unnamed.CompositionHistoryItem
import unnamed.CorrectCompositionHistoryAdapter
import unnamed.CorrectHistoryRequest
import unnamed.DimenUtils
import unnamed.EmptyStateData
import unnamed.ItemDiffCallback
import unnamed.LoadFailStateData
import unnamed.LoadMoreItemDelegate
import unnamed.LoadMoreItem
import unnamed.LoadingStateData
import unnamed.MultiTypePool
import unnamed.R
import unnamed.StateViewBinder
import unnamed.catchError
import unnamed.setSpacing

class CorrectCompositionHistoryActivity :
    ViewBindBaseActivity<MetisThothActivityCorrectCompositionHistoryBinding>() {

    companion object {
        private const val PhaseId = "phase_id"

        /**
         * The extra is written only for a non-null `phaseId`, so the lazy `phaseId` below reads
         * null back when none was given, rather than a default.
         */
        fun start(context: Context, phaseId: Int?) {
            val i = Intent(context, CorrectCompositionHistoryActivity::class.java)
            if (phaseId != null) {
                i.putExtra(PhaseId, phaseId)
            }
            context.startActivity(i)
        }
    }

    /**
     * Checking `hasExtra` first keeps a missing extra apart from a real value of 0; the default 0
     * is never returned when the extra is absent.
     */
    private val phaseId by lazy {
        if (intent.hasExtra(PhaseId)) {
            intent.getIntExtra(PhaseId, 0)
        } else {
            null
        }
    }

    /**
     * Holds the cursor from the last successful response; only `loadMore` sends it, since the
     * first page is requested without one.
     */
    private var cursor = ""
    /**
     * Is true only when the last page came back full. With a page size of 20, a page of 20 rows
     * sets it true and a page of 13 sets it false. Because it starts false, `loadMore` does
     * nothing until the first page has arrived.
     */
    private var hasMore = false

    private val pageSize = 20

    /**
     * Holds state placeholders, history rows and a trailing load-more footer; every assignment is
     * pushed into the adapter by `observeItems`.
     */
    private val items = MutableStateFlow<List<CheckableItem>>(emptyList())

    /**
     * Tracks only the job started by `loadMore`, so a second page request is skipped while one is
     * still running.
     */
    private var loadJob: Job? = null

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun observeItems() {
        items.onEach {

            val adapter = viewBind.recyclerView.adapter as BaseItemAdapter

            // History rows are matched by id, and all other item types fall back to the base
            // callback. The diff is computed against the adapter's current list, so it must run
            // before `setItems` replaces that list.
            val diffResult = DiffUtil.calculateDiff(object : ItemDiffCallback(adapter, it) {

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = adapter.getItems().getOrNull(oldItemPosition)
                    val newItem = it.getOrNull(newItemPosition)

                    return if (oldItem is CompositionHistoryItem && newItem is CompositionHistoryItem) {
                        oldItem.id == newItem.id
                    } else {
                        super.areItemsTheSame(oldItemPosition, newItemPosition)
                    }
                }
            })

            // The adapter has to hold the new list before the update notifications are dispatched,
            // or the bindings would read stale positions.
            adapter.setItems(it)
            diffResult.dispatchUpdatesTo(adapter)
            // Item decorations are redrawn because the spacing of positions that shifted may need
            // recomputing.
            viewBind.recyclerView.invalidateItemDecorations()
        }.launchIn(lifecycleScope)
    }

    private fun initView() {

        viewBind.titleBar.ivBack.setOnClickListener { onBackClicked(it) }

        viewBind.titleBar.tvTitle.text = "批改记录"

        val recyclerView = viewBind.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        val typePool = MultiTypePool().register(StateData::class.java, StateViewBinder())
            .register(CompositionHistoryItem::class.java, CorrectCompositionHistoryAdapter())
            .register(LoadMoreItem::class.java, LoadMoreItemDelegate())

        recyclerView.adapter = object : BaseItemAdapter(typePool) {

            // The position indexes `items.value`, which lines up with the adapter because
            // `setItems` mirrors each emission. Tapping the load-failure placeholder reloads the
            // first page.
            override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                val item = this@CorrectCompositionHistoryActivity.items.value.getOrNull(position)
                if (item is CompositionHistoryItem) {
                    val item = this@CorrectCompositionHistoryActivity.items.value[position] as CompositionHistoryItem
                    CorrectCompositionDetailActivity.start(this@CorrectCompositionHistoryActivity, item.id)
                } else if (item is LoadFailStateData) {
                    loadHistory()
                }
            }

            // The adapter's own load-more is switched off, because paging is driven by the scroll
            // listener below.
            override fun isLoadMoreEnabled(): Boolean {
                return false
            }
        }

        recyclerView.setSpacing(DimenUtils.dp(12, this), 0)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // This latch makes one trip to the end of the list fire one `loadMore`; it is cleared
            // once the end scrolls out of view.
            private var loadTriggered = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount

                // Fires when the first visible index plus the visible count reaches the item
                // count; a count of zero, as before the first page arrives, is excluded below so
                // an empty list never loads more.
                val isScrollToEnd = firstVisibleItem + visibleItemCount >= totalItemCount
                if (!isScrollToEnd) {
                    loadTriggered = false
                } else if (!loadTriggered && totalItemCount > 0) {
                    loadMore()
                    loadTriggered = true
                }
            }
        })
    }

    /**
     * Requests the first page without a cursor. `onStart` replaces the whole list with a loading
     * placeholder, so a retry also starts from a clean list. An empty page shows the empty state,
     * and a short page gets a no-more footer. A failure shows the load-failure placeholder, whose
     * click calls this method again.
     */
    private fun loadHistory() {
        flow {
            val request = CorrectHistoryRequest(limit = pageSize, phaseId = phaseId)
            val result = CorrectCompositionApi.getCorrectHistory(request)
            emit(result)
        }.onEach {
            cursor = it.cursor
            hasMore = it.corrects.size == pageSize
            if (it.corrects.isEmpty()) {
                items.value = listOf(
                    EmptyStateData(
                        R.drawable.metis_thoth_icon_svg_composition_homework_empty,
                        "快去体验第一次作文批改吧",
                        "暂无批改记录"
                    )
                )
            } else {
                items.value = it.corrects
                if (!hasMore) {
                    items.value = items.value.plus(
                        LoadMoreItem(
                            loadState = LoadMoreItem.LoadState.NoMore,
                            text = "— 已显示全部 —"
                        )
                    )
                }
            }
        }.onStart {
            items.value = listOf(LoadingStateData())
        }.catchError {
            items.value = listOf(LoadFailStateData())
        }.launchIn(lifecycleScope)
    }

    /**
     * Returns early when the last page was short, or when a previous page request is still active.
     */
    private fun loadMore() {
        if (!hasMore) return
        if (loadJob != null && loadJob!!.isActive) return
        loadJob = flow {
            val request = CorrectHistoryRequest(limit = pageSize, cursor = cursor, phaseId = phaseId)
            val result = CorrectCompositionApi.getCorrectHistory(request)
            emit(result)
        }.onEach {
            cursor = it.cursor
            hasMore = it.corrects.size == pageSize
            // drop the trailing loading item before appending the new page
            items.value = items.value.minus(items.value.last())
            items.value = items.value.plus(it.corrects)
            if (!hasMore) {
                items.value = items.value.plus(
                    LoadMoreItem(
                        loadState = LoadMoreItem.LoadState.NoMore,
                        text = "— 已显示全部 —"
                    )
                )
            }
        }.onStart {
            // A failed footer is dropped before the loading footer is added, so a retry from that
            // footer never leaves two footers stacked.
            val last = items.value.lastOrNull()
            if (last is LoadMoreItem && last.loadState == LoadMoreItem.LoadState.Failed) {
                items.value = items.value.dropLast(1)
            }
            items.value = items.value.plus(
                LoadMoreItem(
                    loadState = LoadMoreItem.LoadState.Loading,
                )
            )
        }.catchError {
            // On failure, the loading footer added in `onStart` is swapped for a failed footer
            // whose retry calls `loadMore` again.
            items.value = items.value.minus(items.value.last())
            items.value = items.value.plus(
                LoadMoreItem(
                    loadState = LoadMoreItem.LoadState.Failed,
                    onRetryClick = { loadMore() }
                )
            )
        }.launchIn(lifecycleScope)
    }

    /**
     * The adapter is set up before the collector casts it, and the first load starts only after
     * the collector is listening.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        initView()
        observeItems()
        loadHistory()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
