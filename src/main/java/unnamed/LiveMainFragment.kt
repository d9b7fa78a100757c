/*
 * Shows a pull-to-refresh, paged list whose rows come from a view model, with a title bar that
 * fades in as the list scrolls. A pull-down calls loadData, which either shows an empty row when
 * there is no account info or asks the view model to refresh. The flows collected in
 * observeViewModel then rewrite the shared items list and notify the adapter. A full page replaces
 * the list behind a header row, extra pages are appended, and the state flow adds loading, failure
 * or empty rows. Each resume and each return from the create screen triggers another refresh.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.ca.databinding.FragmentLiveBinding
import com.bramenia.android.metis.ca.databinding.PopupViewLiveMainBinding
import com.bramenia.android.metis.ca.home.live.ClassCard
import com.bramenia.android.metis.list.ui.recyclerview.BaseRecyclerView
import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.util.ui.FixedPopupWindow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveMainFragment : BaseRefreshFragment<CheckableItem>() {
    private lateinit var viewBind: FragmentLiveBinding
    private val viewModel: PagedListViewModel by viewModel()
    /**
     * Kept as a field so onActivityResult and showItems can read and reset the offset it has
     * accumulated.
     */
    private var scrollListener: BaseRecyclerView.OnScrollListener? = null
    override fun createView(): View {
        viewBind = FragmentLiveBinding.inflate(layoutInflater)
        return viewBind.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Seeds a loading row before base setup and the first refresh. The LoadingStateData branch
        // in observeViewModel adds one only when items is empty, so no second row appears.
        items.add(LoadingStateData())
        super.initView(view, savedInstanceState)
        WindowHelper.fitStatusBar(view)
        scrollListener = object : BaseRecyclerView.OnScrollListener() {
            // Scroll distance over which the title bar fades in
            private val fadeDistance = dpToPx(40, requireContext())
            override fun onScrollOffsetChanged(recyclerView: RecyclerView?, scrollOffset: Int) {
                // Example: at density 2, fadeDistance is 80px, so an offset of 40 gives 0.5 and an
                // offset of 100 is clamped to 1.
                val ratio = if (scrollOffset > fadeDistance) {
                    1f
                } else {
                    scrollOffset.toFloat() / fadeDistance
                }
                viewBind.titleBar.alpha = ratio
                viewBind.statusBarReplacer.alpha = ratio
                // The menu button only takes taps once the bar is more than half opaque, so at
                // exactly 0.5 it is still disabled.
                viewBind.titleBar.rightView.isEnabled = ratio > 0.5f
            }
        }
        viewBind.listView.setOnScrollListener(scrollListener)
        viewBind.titleBar.setRightDrawable(getTitleIconRes())
        viewBind.titleBar.rightView.setOnClickListener {
            // The inner view found by id becomes the anchor for the popup in onMenuClick.
            onMenuClick(it.findViewById(ViewIds5.checked_right_view))
        }
        viewBind.listView.refresh()
    }

    private fun onMenuClick(view: View) {
        // A teacher gets a popup with create and join actions, and a student goes straight to
        // joining. Any other role does nothing.
        if (AppContainer.isTeacher()) {
            val popViewBinding = PopupViewLiveMainBinding.inflate(layoutInflater)
            val pop = FixedPopupWindow(
                popViewBinding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popViewBinding.createBtn.setOnClickListener {
                // 2000 is the request code handled in onActivityResult
                ActivityRouter.openLiveCreate(requireActivity(), 2000)
                pop.dismiss()
            }
            popViewBinding.joinBtn.setOnClickListener {
                pop.dismiss()
                ActivityRouter.openJoinLiveClass(requireActivity())
            }
            pop.isFocusable = true
            pop.isOutsideTouchable = true
            val screenWidth = requireContext().resources.displayMetrics.widthPixels
            // The popup is measured with UNSPECIFIED so its wrap-content width is known before it
            // is shown.
            popViewBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Example: with a 1080px screen and a 300px popup, xoff is 780, shifting the popup
            // right from the anchor's left edge. The -4dp y offset lifts it slightly over the
            // anchor.
            val xoff = screenWidth - popViewBinding.root.measuredWidth
            pop.showAsDropDown(view, xoff, -dpToPx(4, requireContext()))
        } else if (AppContainer.isStudent()) {
            ActivityRouter.openJoinLiveClass(requireActivity())
        }
    }

    private fun createHeaderItem(): LiveHeaderItem {
        // The header height is 37dp less the list's top margin. Example: at density 3 that is
        // 111px, and with a 30px margin the header is 81px tall.
        val headerHeight = dpToPx(37, requireContext())
        val currentHeight =
            (viewBind.listView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        return LiveHeaderItem(headerHeight - currentHeight, ::onMenuClick)
    }

    fun getTitleIconRes(): Int {
        return if (AppContainer.isTeacher()) {
            DrawableResIds.icon_add_lesson
        } else {
            DrawableResIds.icon_join
        }
    }

    /**
     * Collectors run in the view lifecycle scope, so they stop when the view is destroyed. This is
     * called from onViewCreated, after createView has set viewBind.
     */
    fun observeViewModel() {
        viewModel.itemsFlow
            .onEach {
                showItems(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.moreItemsFlow.onEach {
            appendItems(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.stateFlow.onEach {
            when (it) {
                is LoadingStateData -> {
                    // Existing rows stay visible while a reload runs, and only an empty list gets
                    // a placeholder.
                    if (items.isEmpty()) {
                        items.add(LoadingStateData())
                        adapter.notifyDataSetChanged()
                    }
                }

                is LoadFailStateData -> {
                    // A failure replaces everything with the header and a tall failure row.
                    // Tapping that row retries through onItemBound.
                    items.clear()
                    items.add(createHeaderItem())
                    items.add(LoadFailStateData(height = dpToPx(600, requireContext())))
                    adapter.notifyDataSetChanged()
                    viewBind.listView.onRefreshComplete(true)
                }

                is EmptyStateData -> {
                    // Repeated empty emissions add at most one empty row in a row. The row is
                    // appended to the current items, not swapped in for them.
                    if (items.lastOrNull() !is EmptyStateData) {
                        items.add(
                            EmptyStateData(
                                desc = "暂无课程",
                                height = dpToPx(500, requireContext())
                            )
                        )
                        adapter.notifyDataSetChanged()
                    }
                    viewBind.listView.onRefreshComplete(true)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loadStateFlow.onEach(adapter::setFootViewState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // launchWhenStarted suspends the collector while the view is below STARTED. collectLatest
        // drops the handling of an older event when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Reload the list whenever the event bus asks for a refresh
            LessonEventBus.refreshEvents().collectLatest {
                viewBind.listView.refresh()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The value 2000 matches the request code passed to openLiveCreate. Scrolling back by the
        // recorded offset and resetting it makes the title fade start again from transparent
        // before the reload.
        if (requestCode == 2000) {
            viewBind.listView.mRefreshableView.scrollBy(0, -(scrollListener?.getScrollOffset() ?: 0))
            scrollListener?.resetScrollOffset()
            viewBind.listView.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts a refresh event, which the collector in observeViewModel turns into a
        // list refresh.
        LessonEventBus.notifyRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun loadData() {
        // With no account info, no request is made. The list becomes a single default empty row
        // and the refresh indicator is stopped.
        if (!AccountManager.hasAccountInfo()) {
            items.clear()
            viewBind.listView.resetScroll()
            items.add(EmptyStateData())
            adapter.notifyDataSetChanged()
            viewBind.listView.onRefreshComplete(true)
            return
        }
        viewModel.refresh()
    }

    override fun createAdapter(): SelectableLoadMoreAdapter<CheckableItem> {
        // The pool maps each item class to its view binder, so every row type placed in items
        // needs an entry here.
        return object : BaseItemAdapter(
            MultiTypePool()
                .register(LiveCardInfo::class.java, LiveClassItemProvider())
                .register(StateData::class.java, StateViewBinder())
                .register(FooterTextItem::class.java, FooterItemDelegate())
                .register(LiveHeaderItem::class.java, LiveHeaderItemBinder())
                .register(HomePageBanner::class.java, HomePageBannerBinder())
        ) {
            override fun onItemBound(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Tapping the failure row acts as the retry: the list is reset to a single loading
                // row and the request is issued again.
                if (this@LiveMainFragment.items.getOrNull(position) is LoadFailStateData) {
                    this@LiveMainFragment.items.clear()
                    this@LiveMainFragment.items.add(LoadingStateData())
                    this@LiveMainFragment.adapter.notifyDataSetChanged()
                    viewBind.listView.refresh()
                }
            }

            override fun onFootStateChanged(foot: LoadState) {
                // A footer that is loading or has failed requests the next page, so a failed
                // footer also acts as a retry.
                if (foot.isLoadingOrFailed()) {
                    viewModel.loadMore()
                }
            }
        }
    }

    private fun showItems(data: List<CheckableItem>) {
        // An empty page leaves the current rows in place, because empty results are shown through
        // the EmptyStateData branch instead.
        if (data.isEmpty()) return
        val items = ArrayList<CheckableItem>()
        items.add(createHeaderItem())
        items.addAll(data.map {
            // Section titles become text rows with horizontal padding. Their top padding is chosen
            // from the last row of the list currently on screen, not the one being built: 18dp
            // after a ClassCard, otherwise 32dp.
            if (it is LiveListRepository.SectionTitle) {
                FooterTextItem(it.title, 18).apply {
                    paddingLeft = dpToPx(16, requireContext())
                    paddingRight = paddingLeft
                    paddingTop =
                        if (this@LiveMainFragment.items.lastOrNull() is ClassCard) dpToPx(
                            18, requireContext()
                        ) else dpToPx(32, requireContext())
                    paddingBottom = dpToPx(10, requireContext())
                }
            } else {
                it
            }
        })
        // The new list is built fully before the shared one is swapped, so the ClassCard check
        // above still sees the old rows.
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
        viewBind.listView.onRefreshComplete(true)
        scrollListener?.resetScrollOffset()
    }

    private fun appendItems(data: List<CheckableItem>) {
        if (data.isEmpty()) return
        // Example: with 10 rows and 5 appended, items 10 to 14 are reported as inserted.
        val startIndex = items.size
        items.addAll(data)
        // The insert notification starts at the old size, so the reported range begins at the
        // first appended item.
        adapter.notifyItemRangeInserted(startIndex, data.size)
    }

    override fun getRefreshAndLoadMoreRecyclerView(): RefreshAndLoadMoreRecyclerView = viewBind.listView
    override fun getPullDownListener(): PullToRefreshBase.OnPullDownListener<RecyclerView> =
        object : PullDownListenerBase(items, adapter) {
            override fun onPullDown(refreshView: PullToRefreshBase<RecyclerView>?) {
                loadData()
            }
        }

    override fun onLoadMore() {
        viewModel.loadMore()
    }
}
