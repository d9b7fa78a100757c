/*
 * Shows the message history of one chat, identified by a chat id passed in the launching intent,
 * as a list with a strip of tag tabs above it. onCreate checks the id, starts collecting the view
 * model's flows, then asks for the history. The items flow refills the adapter, and the tagIndexes
 * flow shows or hides the tab strip and rebuilds its tabs. Tapping a tab scrolls the list to that
 * tag's position. Scrolling by hand moves the selected tab to match, using positionIndex.
 * isTabClickScrolling keeps these two paths from fighting until the list comes to rest.
 */
package com.bramenia.android.metis.thoth.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.list.ui.activity.BaseRecyclerViewActivity
import com.bramenia.android.metis.list.ui.recyclerview.BaseRecyclerView
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCompositionChatSentencesBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.ActivityLifecycleTracker
import unnamed.ActivityUtils
import unnamed.AIComplexChatItem
import unnamed.AIImageChatItem
import unnamed.AITextChatItem
import unnamed.AiTextChatItemProvider
import unnamed.BaseItemAdapter
import unnamed.CheckableItem
import unnamed.ChatComplexAdapter
import unnamed.ChatImageDelegate
import unnamed.HistoryViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import unnamed.LoadFailStateData
import unnamed.SelectableLoadMoreAdapter
import unnamed.MultiTypePool
import unnamed.R
import unnamed.ReferItem
import unnamed.StateViewBinder
import unnamed.TextReferItem
import unnamed.TextReferAdapter
import unnamed.ThemeAttributeUtils
import unnamed.dp
import unnamed.DimenUtils
import unnamed.WindowHelper

class CompositionChatSentencesActivity: BaseRecyclerViewActivity<CheckableItem>(){

    /**
     * Built lazily from the layout inflater; its root becomes the screen content through
     * getContentView.
     */
    private val binding: MetisThothActivityCompositionChatSentencesBinding by lazy {
        MetisThothActivityCompositionChatSentencesBinding.inflate(layoutInflater)
    }

    private val viewModel: HistoryViewModel by viewModels()

    /**
     * Falls back to -1 when the extra is missing, which isChatIdValid rejects.
     */
    private val chatId: Long by lazy {

        intent.getLongExtra(BUNDLE_CHAT_ID, -1L)
    }

    /**
     * Tab currently shown as selected; -1 means none yet, so the first tab reached by scrolling
     * always fires onPageSelected.
     */
    private var selectedIndex = -1

    // Set while a tab click scrolls the list, so scrolling doesn't re-select tabs.
    private var isTabClickScrolling = false

    /**
     * Registers one view binder per row type, so every item class put into the list needs an entry
     * here.
     */
    override fun createAdapter(): SelectableLoadMoreAdapter<CheckableItem> {
        return object :
            BaseItemAdapter(
                MultiTypePool().register(StateData::class.java, StateViewBinder()).register(
                    AITextChatItem::class.java,
                    AiTextChatItemProvider()
                ).register(
                    AIImageChatItem::class.java,
                    ChatImageDelegate()
                ).register(
                    AIComplexChatItem::class.java,
                    ChatComplexAdapter()
                ).register(
                    TextReferItem::class.java, TextReferAdapter()
                )
            ) {
            override fun onItemBound(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                val itemData = items.getOrNull(position)
                // A load-failure row retries the history load each time it is bound, so a retry
                // happens whenever that row scrolls into view.
                if(itemData is LoadFailStateData) {
                    viewModel.loadHistory(chatId)
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding.titleBar.titleView.setTypeface(null, Typeface.BOLD)

        binding.indicator.let { indicator ->
            val commonNavigator = CommonNavigator(ActivityUtils.getContext(this@CompositionChatSentencesActivity))
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                // Both text colors are resolved once per adapter, not once per tab.
                val normalTextColor = ThemeAttributeUtils.resolveColorAttr(ActivityUtils.getContext(commonNavigator), R.color.common_level2_base_color)
                val selectedTextColor = ThemeAttributeUtils.resolveColorAttr(ActivityUtils.getContext(commonNavigator), R.color.common_level1_base_color)
                val indicatorColor = Color.parseColor("#0071FD")

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = object : ColorTransitionPagerTitleView(context) {
                        override fun onDeselected(index: Int, totalCount: Int) {
                            super.onDeselected(index, totalCount)
                            setTypeface(null, Typeface.NORMAL)
                        }

                        override fun onSelected(index: Int, totalCount: Int) {
                            super.onSelected(index, totalCount)
                            setTypeface(null, Typeface.BOLD)
                        }
                    }
                    // Titles are the current tag keys in map order, so a tab's index, getCount and
                    // the key looked up on click all rely on that same order.
                    val titles = viewModel.tagIndexes.value.keys.toList()
                    titleView.apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        this.normalColor = normalTextColor
                        this.selectedColor = selectedTextColor
                    }.setOnClickListener {
                        isTabClickScrolling = true
                        selectedIndex = index
                        // There is no view pager, so selection and a zero-offset scroll are sent
                        // by hand to move the indicator line straight onto the tapped tab.
                        indicator.onPageSelected(index)
                        indicator.onPageScrolled(index, 0f, 0)
                        viewModel.tagIndexes.value
                            .get(titles[index])?.let {
                            scrollToPosition(it)
                        }
                    }
                    titleView.setText(titles[index])
                    return titleView
                }

                override fun getCount() = viewModel.tagIndexes.value.size

                override fun getIndicator(context: Context) : IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    // A fixed 24dp by 4dp line in MODE_EXACTLY; the 2dp radius is half the height,
                    // so the ends are fully round.
                    linePagerIndicator.lineHeight = DimenUtils.dpToPxF(4f, context)
                    linePagerIndicator.lineWidth = DimenUtils.dpToPxF(24f, context)
                    linePagerIndicator.roundRadius = DimenUtils.dpToPxF(2f, context)
                    linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                    linePagerIndicator.setColors(indicatorColor)
                    return linePagerIndicator
                }

            }

            commonNavigator.leftPadding = 12.dp(ActivityUtils.getContext(commonNavigator))
            commonNavigator.leftPadding = 12.dp(ActivityUtils.getContext(commonNavigator))

            indicator.setNavigator(commonNavigator)
        }

        binding.recyclerView.setOnScrollListener(object : BaseRecyclerView.OnScrollListener(){
            override fun onScrollOffsetChanged(recyclerView: RecyclerView?, offset: Int) {
                // Skipped while a tab tap is driving the scroll, so tabs between start and target
                // don't flash; a zero offset carries no movement to follow.
                if(isTabClickScrolling || offset == 0) {
                    return
                }
                binding.recyclerView.refreshableView.let { rv ->
                    val firstCompleteVisibleItemPosition: Int =
                        (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Keeps every entry whose start position is at or before the first visible
                    // row, then takes the value of the last one in map order. For example, with
                    // {0:0, 5:1, 12:2} and first visible row 7, entries 0 and 5 remain, so tab 1
                    // is selected.
                    val keyWithOffsetStart =
                        viewModel.positionIndex.filter { firstCompleteVisibleItemPosition >= it.key }
                    keyWithOffsetStart.values.lastOrNull()?.let { position ->
                        if(selectedIndex != position) {
                            selectedIndex = position
                            binding.indicator.onPageSelected(selectedIndex)
                        }
                        binding.indicator.onPageScrolled(position, 0f, 0)
                    }
                }
            }

        })

        binding.recyclerView.refreshableView.addItemDecoration(object : RecyclerView.ItemDecoration(){

            val topSpacing = 16.dp(ActivityUtils.getContext(this@CompositionChatSentencesActivity))
            val bottomSpacing = 4.dp(ActivityUtils.getContext(this@CompositionChatSentencesActivity))

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The first row gets 16dp above it. Each row gets 4dp below when the next item is
                // a ReferItem, otherwise 16dp, so a refer item sits close under the row before it.
                // For example, row 3 followed by a ReferItem gets 4dp below.
                val position = parent.getChildAdapterPosition(view)
                val nextItemIsRefer = (adapter.items.getOrNull(position + 1) is ReferItem)
                outRect.top = if(position == 0) {
                    topSpacing
                } else {
                    0
                }
                outRect.bottom = if(nextItemIsRefer) {
                    bottomSpacing
                }else {
                    topSpacing
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told before super.onCreate runs, and it is told even when the activity
        // finishes at once for a bad id.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // Any id of zero or less, including the -1 default, closes the screen before window setup
        // or any loading.
        if (!isChatIdValid()) {
            finish()
            return
        }
        WindowHelper.setupWindow(window)
        WindowHelper.setStatusBarMode(this, window.decorView, true)

        // Collectors are started before the load, so its results reach the tab strip and the list.
        observeData()
        viewModel.loadHistory(chatId)
    }

    private fun observeData() {
        viewModel.tagIndexes.onEach { indexes ->
            binding.topContainer.isVisible = indexes.isNotEmpty()
            binding.indicator.navigator.notifyDataSetChanged()
        }.launchIn(lifecycleScope)

        viewModel.items.onEach { items ->
            adapter.setItems(items)
            // Every emission rebinds the whole list instead of changing individual rows.
            adapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)
    }

    override fun getContentView(): View = binding.root

    override fun getLayoutResId(): Int  = 0

    override fun getPullDownListener()= object : PullToRefreshBase.OnPullDownListener<RecyclerView> {
        override fun canRefresh() = false

        // Refreshing only reloads the same chat's history.
        override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
            viewModel.loadHistory(chatId)
        }

    }

    override fun getRefreshRecyclerViewId() = binding.recyclerView.id

    override fun onLoadMore() {

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        // Clearing the flag only when scrolling stops lets a tap's scroll finish before
        // scroll-driven tab tracking resumes.
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
            isTabClickScrolling = false
        }

    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    private fun isChatIdValid() = chatId > 0L

    companion object {
        /**
         * Intent extra key read into chatId.
         */
        private const val BUNDLE_CHAT_ID = "chatId"
    }
}
