/*
 * Shows the summary of one chat, chosen by the "chatId" extra, as a sectioned list with a tab
 * strip above it. onCreate checks the id, starts collecting the view model's summaryFlow and
 * itemsFlow, then asks the view model to load. The summaryFlow collector fills the header, and the
 * itemsFlow collector fills the list and rebuilds the tabs from its IconTitleItem entries. Tapping
 * a tab scrolls the list to that header, and scrolling the list moves the tab selection. The two
 * directions share isScrolling and currentTabIndex, and the idle scroll state ends a tab-driven
 * scroll.
 */
package com.bramenia.android.metis.thoth.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.list.ui.activity.BaseRecyclerViewActivity
import com.bramenia.android.metis.list.ui.recyclerview.BaseRecyclerView
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCompositionChatSummaryBinding
import com.bramenia.android.metis.ui.TitleBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.ActivityLifecycleTracker
import unnamed.BaseItemAdapter
import unnamed.CheckableItem
import unnamed.CompositionViewModel
import unnamed.FrogLoggerProvider
import unnamed.IconTitleItem
import unnamed.IconTitleItemBinder
import unnamed.JsonUtils
import unnamed.LoadFailStateData
import unnamed.SelectableLoadMoreAdapter
import unnamed.MultiTypePool
import unnamed.SwitchableLog
import unnamed.QueryBuilder
import unnamed.R
import unnamed.SectionItem
import unnamed.SectionItemBinder
import unnamed.StateViewBinder
import unnamed.SummaryContentBinder
import unnamed.SummaryContentData
import unnamed.SummaryMaterialBinder
import unnamed.SummaryMaterialData
import unnamed.dp
import unnamed.formatTimestamp
import unnamed.ifBlankDefault
import unnamed.resolveThemeColor
import unnamed.WindowHelper

/**
 * List activity whose rows come from the view model's itemsFlow, and whose title-bar right button
 * opens the chat sentences screen for the same chat.
 */
class CompositionChatSummaryActivity : BaseRecyclerViewActivity<CheckableItem>() {

    /**
     * The same view model instance is reloaded from three places: onCreate, pull-to-refresh and a
     * tap on the load-failure row.
     */
    private val viewModel by viewModels<CompositionViewModel>()

    /**
     * The screen's content comes from the view binding through getContentView, not from a layout
     * resource.
     */
    override fun getLayoutResId() = -1

    /**
     * Inflated on first use, which happens when the base class asks for getContentView or when a
     * setup step touches a view.
     */
    private val binding: MetisThothActivityCompositionChatSummaryBinding by lazy {
        MetisThothActivityCompositionChatSummaryBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View = binding.root

    /**
     * Pull-down reloads the whole summary with the same chatId, and canRefresh lets every pull
     * through.
     */
    override fun getPullDownListener(): PullToRefreshBase.OnPullDownListener<RecyclerView> {
        return object : PullToRefreshBase.OnPullDownListener<RecyclerView> {
            override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.initialize(application, chatId)
            }

            override fun canRefresh() = true
        }
    }

    override fun getRefreshRecyclerViewId(): Int {
        return binding.recyclerView.id
    }

    override fun onLoadMore() {

    }

    /**
     * Each of the five row classes registered here is paired with its own binder, so the list can
     * mix state, header, content, section and material rows.
     */
    override fun createAdapter(): SelectableLoadMoreAdapter<CheckableItem> {
        val adapter = MultiTypePool()
            .register(StateData::class.java, StateViewBinder())
            .register(IconTitleItem::class.java, IconTitleItemBinder())
            .register(SummaryContentData::class.java, SummaryContentBinder())
            .register(SectionItem::class.java, SectionItemBinder())
            .register(SummaryMaterialData::class.java, SummaryMaterialBinder())

        return object : BaseItemAdapter(adapter) {
            override fun onItemBound(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                // A position past the end of items gives null and does nothing.
                val item = items.getOrNull(position)
                if (item == null) {
                    return
                }

                // Tapping the load-failure item triggers a reload, so a failed state retries when
                // the user asks for it.
                if (item is LoadFailStateData) {
                    viewModel.initialize(application, chatId)
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // The right button logs a click with the page's extra params, then opens the sentences
        // screen, passing the same chatId under the same "chatId" key.
        binding.titleBar.setBarDelegate(object : TitleBar.TitleBarDelegate() {
            override fun onRightClick() {
                createFrogLogger().withValues("/click/CompositionTutorship/ChatHistory")
                ContextStartActivityGuard.startActivity(
                    activity,
                    Intent(
                        activity,
                        CompositionChatSentencesActivity::class.java
                    ).apply {
                        putExtra("chatId", chatId)
                    }
                )
            }
        })

        binding.titleBar.titleView.setTypeface(null, Typeface.BOLD)

        // No ViewPager drives this indicator, so the selection and the line position are set by
        // hand from the tab clicks and the list scroll below.
        binding.indicator.navigator = CommonNavigator(activity).also {
            it.adapter = object : CommonNavigatorAdapter() {

                // The colors are resolved once, when the adapter is made, and every title view
                // built later reuses them.
                private val normalColor = it.context.resolveThemeColor(R.color.common_level2_base_color)
                private val selectedColor = it.context.resolveThemeColor(R.color.common_level1_base_color)
                private val indicatorColor = Color.parseColor("#0071FD")

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineHeight = 4f.dp(context)
                        lineWidth = 24f.dp(context)
                        roundRadius = 2f.dp(context)
                        // MODE_EXACTLY draws the line at the fixed lineWidth of 24dp rather than
                        // at the width of the title text.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        setColors(indicatorColor)
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = object : ColorTransitionPagerTitleView(context) {
                        // Only the selected tab is bold, and the color fade between the two colors
                        // comes from ColorTransitionPagerTitleView.
                        override fun onDeselected(tabIndex: Int, totalCount: Int) {
                            super.onDeselected(tabIndex, totalCount)
                            setTypeface(null, Typeface.NORMAL)
                        }

                        override fun onSelected(tabIndex: Int, totalCount: Int) {
                            super.onSelected(tabIndex, totalCount)
                            setTypeface(null, Typeface.BOLD)
                        }
                    }
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    titleView.normalColor = normalColor
                    titleView.selectedColor = selectedColor
                    titleView.setOnClickListener {
                        // Set before scrolling so the scroll listener does not re-select a tab
                        // while the programmatic scroll runs; cleared only when scroll state
                        // returns to idle.
                        isScrolling = true
                        // Tabs map to list positions by identity of the same IconTitleItem
                        // objects, so tabItems must be rebuilt from the same list as
                        // itemsFlow.value; indexOf returns -1 if the list changed since the tab
                        // was built.
                        val position =
                            viewModel.itemsFlow.value
                                .indexOf(tabItems[index])
                        currentTabIndex = index
                        // onPageSelected changes the highlighted title, and onPageScrolled with
                        // offset 0 puts the line exactly under that tab.
                        binding.indicator.onPageSelected(index)
                        binding.indicator.onPageScrolled(
                            index,
                            0f,
                            0
                        )
                        scrollToPosition(position)
                    }
                    titleView.text = tabItems[index].title
                    return titleView
                }

                override fun getCount(): Int {
                    return tabItems.size
                }
            }

            // Adds 12dp of padding before the first tab and after the last one.
            it.leftPadding = 12.dp(it.context)
            it.rightPadding = 12.dp(it.context)
        }


        binding.recyclerView
            .setOnScrollListener(object : BaseRecyclerView.OnScrollListener() {
                override fun onScrollOffsetChanged(parent: RecyclerView?, scrollOffset: Int) {
                    // Skipped while a tab tap drives the scroll, and also at offset 0.
                    if (!isScrolling && scrollOffset != 0) {
                        // select the tab of the last section title at or above the visible position
                        val visiblePosition = (binding.recyclerView
                            .refreshableView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // Example: if the first visible position is 5, positions 0 to 5 are kept,
                        // and if the last header among them is at 3, that header's tab is chosen.
                        // When no header is at or above that point, findLast gives null and the
                        // index is -1, so the selection does not change.
                        val itemsSlice = viewModel.itemsFlow.value
                            .take(visiblePosition + 1)
                        val index = tabItems.indexOf(itemsSlice.findLast { it is IconTitleItem })

                        if (index >= 0 && currentTabIndex != index) {
                            currentTabIndex = index
                            binding.indicator.onPageSelected(index)
                        }

                        // Runs on every offset change, not only when the tab changes, so the line
                        // is redrawn at the chosen index each time.
                        binding.indicator.onPageScrolled(index, 0f, 0)
                    }
                }
            })


        binding.recyclerView.refreshableView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the last row gets extra space below it. With 10 items, the row at position
                // 9 gets a 24dp bottom offset and every other row gets 0.
                outRect.bottom = if (parent.getChildAdapterPosition(view) == adapter.items.size - 1) {
                    24.dp(parent.context)
                } else {
                    0
                }
            }
        })

        // Set after super.setupRecyclerView, so this layout manager replaces any that the base
        // setup installed.
        binding.recyclerView.refreshableView.layoutManager =
            object : LinearLayoutManager(activity) {
                // keeps focused children from scrolling the list on their own
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ): Boolean {
                    return false
                }
            }
    }


    /**
     * A missing extra gives -1, and onCreate then closes the screen.
     */
    private val chatId: Long by lazy {
        intent.getLongExtra("chatId", -1)
    }

    /**
     * Inside anonymous objects, this refers to the object itself, so they use activity to reach
     * the Activity.
     */
    private val activity get() = this

    /**
     * True from a tab tap until the list scroll goes idle. While it is true, scroll offsets do not
     * change the tab.
     */
    private var isScrolling = false
    /**
     * -1 means no tab has been selected yet, so the first header found always counts as a change.
     */
    private var currentTabIndex = -1

    /**
     * Reassigned in the itemsFlow collector, and read by the navigator adapter and both scroll
     * paths.
     */
    private var tabItems: List<IconTitleItem> = emptyList()

    /**
     * Parsed once from the JSON string extra "frogExtra". It may be null, and the safe call in
     * createFrogLogger then adds nothing.
     */
    private val frogExtras by lazy {
        JsonUtils.parseMap(
            intent.getStringExtra("frogExtra"),
            String::class.java,
            String::class.java
        )
    }

    /**
     * Made once, when the activity instance is constructed, and shared by every logging call.
     */
    private val frogLogger = FrogLoggerProvider
        .createLogger()


    /**
     * Returns the same FrogLoggerProvider instance each time rather than a new one.
     */
    fun createFrogLogger(): QueryBuilder {
        // Each call puts every frogExtras entry onto this same builder again, before the caller
        // adds its own values.
        return frogLogger
            .also {
                frogExtras?.forEach { (k, v) ->
                    it.putParam(k, v)
                }
            }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        // The tracker is told about creation before super.onCreate runs.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)

        // Ids of zero or below, including the -1 default, log a message and finish the screen
        // before any window setup, collection or load.
        if (chatId <= 0) {
            SwitchableLog.d(
                "CompositionChatSummaryActivity",
                "chatId is invalid, chatId = $chatId"
            )
            finish()
            return
        }

        WindowHelper.setupWindow(window)
        WindowHelper.setStatusBarMode(this, window.decorView, true)

        // Both collectors start before the first load is requested, and both run in
        // lifecycleScope, so they stop with the activity.
        onObserveData()
        viewModel.initialize(application, chatId)
    }

    private fun onObserveData() {
        viewModel.summaryFlow.onEach {
            // A null summary or a blank title falls back to a fixed default text, and a null
            // createdTime leaves the time empty.
            binding.tvTitle.text = it?.summary?.question?.title.ifBlankDefault("题目自拟")
            binding.tvTime.text =
                it?.createdTime?.formatTimestamp()
            // isValid() == true also treats a null summary as not valid, so the header is hidden
            // until a valid summary arrives.
            binding.topContainer.visibility = if (it?.isValid() == true) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)

        viewModel.itemsFlow.onEach {
            // Items are set, then tabItems is rebuilt from the same list, which keeps the identity
            // lookups in the tab click and scroll code matching.
            adapter.setItems(it)
            // tabItems is reassigned before notifyDataSetChanged and the navigator refresh, so
            // getCount and getTitleView read the new headers.
            tabItems = it.filterIsInstance<IconTitleItem>()
            adapter.notifyDataSetChanged()

            // The tab strip is shown only when the list has header items; notifyDataSetChanged()
            // on the navigator refreshes tabs against the new tabItems.
            if (tabItems.isNotEmpty()) {
                binding.indicator.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.indicator.navigator.notifyDataSetChanged()
            } else {
                binding.indicator.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        }.launchIn(lifecycleScope)

    }

    override fun onScrollStateChanged(parent: RecyclerView?, scrollState: Int) {
        // The idle scroll state ends a tab-driven scroll.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // Only the idle state clears the flag. Dragging or settling leaves a tab-driven scroll
            // in progress.
            isScrolling = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The tracker hears about resume after super.onResume has run, which is the reverse of the
        // order used in onCreate.
        ActivityLifecycleTracker.onActivityResume(this)
    }

    companion object
}
