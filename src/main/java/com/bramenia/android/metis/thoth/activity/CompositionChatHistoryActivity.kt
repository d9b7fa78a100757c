/*
 * Shows a paged list of composition-correction chat histories fed by HistoryChatViewModel flows.
 * onCreate passes the intent to the view model, starts two lifecycle-bound collectors, stores a
 * footer item in the view model and requests the first page. One collector replaces the adapter
 * items with the message list. The other turns (flag, StateData) pairs into footer states or a
 * full-page state item. Pull-to-refresh and failure items call loadHistory, and onLoadMore calls
 * loadMore. Choosing a history or the title bar's right action opens CompositionChatActivity and
 * finishes this screen.
 */
package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.list.ui.activity.BaseRecyclerViewActivity
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCompositionChatHistoryBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatHistoryItemBinding
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase
import com.bramenia.android.metis.ui.TitleBar
import unnamed.ActivityLifecycleTracker
import unnamed.BaseItemAdapter
import unnamed.CheckableItem
import unnamed.CompositionChatHistory
import unnamed.formatTimestamp
import unnamed.DimenUtils
import unnamed.EmptyStateData
import unnamed.FooterItemDelegate
import unnamed.FooterTextItem
import unnamed.FrogLoggerProvider
import unnamed.HistoryChatViewModel
import unnamed.ItemDelegate
import unnamed.LoadFailStateData
import unnamed.SelectableLoadMoreAdapter
import unnamed.LoadState
import unnamed.LoadingStateData
import unnamed.MultiTypePool
import unnamed.QueryBuilder
import unnamed.StateViewBinder
import unnamed.WindowHelper
import unnamed.repeatOnActivityLifecycle

/**
 * 作文批改历史页面。
 */
class CompositionChatHistoryActivity :
    BaseRecyclerViewActivity<CheckableItem>() {

    companion object {

        /**
         * 启动。
         * @param activity 启动方。
         * @param userPhase 用户选择的学段年级。
         */
        fun launch(
            activity: Activity,
            userPhase: CompositionUserPhase?
        ) {
            // The phase extra is added only for a non-null userPhase; the Parcelable cast picks
            // the Parcelable overload of putExtra.
            val intent = Intent(activity, CompositionChatHistoryActivity::class.java).apply {
                userPhase?.let {
                    putExtra("ctx_user_phase", it as android.os.Parcelable)
                }
            }

            activity.startActivity(intent)
        }

    }

    /**
     * 作文批改视图模型。
     */
    private val viewModel: HistoryChatViewModel by viewModels()

    /**
     * 打点帮助类。
     */
    private val helper: QueryBuilder by lazy {
        // Built on first use; it logs clicks on history entries and on the new-chat action.
        FrogLoggerProvider.createLogger()
    }

    /**
     * 页面视图绑定类。
     */
    private val viewBind by lazy {
        MetisThothActivityCompositionChatHistoryBinding.inflate(layoutInflater)
    }

    /**
     * No layout resource is given; the view comes from getContentView's inflated binding.
     */
    override fun getLayoutResId(): Int = -1

    override fun getRefreshRecyclerViewId(): Int {
        return R.id.recycler_view
    }


    override fun getContentView(): View {
        return this.viewBind.root
    }

    override fun createAdapter(): SelectableLoadMoreAdapter<CheckableItem> {
        // Each item class maps to one delegate: history rows, footer text, and StateData for
        // loading, empty and failure views.
        val pool = MultiTypePool()
            .register(CompositionChatHistory::class.java, HistoryItemAdapter())
            .register(FooterTextItem::class.java, FooterItemDelegate())
            .register(StateData::class.java, StateViewBinder())

        return object : BaseItemAdapter(pool) {
            override fun onItemBound(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                // A position outside the current items does nothing.
                val bindItem = this.items.getOrNull(position) ?: return
                if (bindItem is CompositionChatHistory) {
                    this@CompositionChatHistoryActivity.helper.putParam(
                        "compositionturtorid",
                        bindItem.id
                    ).withValues("/click/CompositionTutorship/TutorHistory")

                    // Opens the chat for this history id with the view model's phase, and
                    // finishing removes this list from the back stack.
                    CompositionChatActivity
                        .startHistory(this@CompositionChatHistoryActivity, bindItem.id, viewModel.getUserPhase())

                    this@CompositionChatHistoryActivity.finish()
                } else if (bindItem is LoadFailStateData) {
                    // A failure state item reloads the first page.
                    this@CompositionChatHistoryActivity.viewModel.loadHistory()
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // The right title-bar action logs, opens a new chat with the current phase and finishes
        // this screen.
        this.viewBind.titleBar.setBarDelegate(object : TitleBar.TitleBarDelegate() {
            override fun onRightClick() {
                this@CompositionChatHistoryActivity.helper.withValues("/click/CompositionTutorship/HistoryTutoringNew")
                CompositionChatActivity
                    .startNew(this@CompositionChatHistoryActivity, viewModel.getUserPhase())

                this@CompositionChatHistoryActivity.finish()
            }
        })
    }

    private fun launchDataCollectors() {
        this.repeatOnActivityLifecycle {
            this@CompositionChatHistoryActivity.viewModel.messagesFlow.collect { messages ->
                this@CompositionChatHistoryActivity.adapter.setItems(messages)
                this@CompositionChatHistoryActivity.adapter.notifyDataSetChanged()
                this@CompositionChatHistoryActivity.viewBind.recyclerView.onRefreshComplete(true)
            }
        }

        this.repeatOnActivityLifecycle {
            this@CompositionChatHistoryActivity.viewModel.stateFlow.collect { pair ->
                if (pair == null) return@collect
                this@CompositionChatHistoryActivity.viewBind.recyclerView.onRefreshComplete(true)
                // A true first component is treated as a load-more state and only changes the
                // footer; false means a page-level state.
                if (pair.first) {
                    val stateData = pair.second
                    if (stateData is LoadFailStateData) {
                        // 加载更多失败
                        this@CompositionChatHistoryActivity.adapter.setFootViewState(LoadState.Failed)
                        this@CompositionChatHistoryActivity.adapter.notifyDataSetChanged()
                    } else if (stateData is EmptyStateData) {
                        // selectedMessage holds the footer item from onCreate, so NoMore shows
                        // only if the view model has cleared it.
                        this@CompositionChatHistoryActivity.adapter.setFootViewState(
                            if (this@CompositionChatHistoryActivity.viewModel.selectedMessage == null) LoadState.NoMore else LoadState.None
                        )
                    } else if (stateData is LoadingStateData) {
                        this@CompositionChatHistoryActivity.adapter.setFootViewState(LoadState.Loading)
                    }
                } else {
                    this@CompositionChatHistoryActivity.adapter.setFootViewState(LoadState.None)
                    // A state item replaces the list only when the list does not end in a history
                    // entry. Loaded rows [h1, h2] stay, while [] or [LoadingStateData] become
                    // [state]; a null state gives an empty list.
                    if (this@CompositionChatHistoryActivity.adapter.items.lastOrNull() !is CompositionChatHistory) {
                        this@CompositionChatHistoryActivity.adapter.setItems(listOfNotNull(pair.second))
                        this@CompositionChatHistoryActivity.adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Scroll state changes are ignored here.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

    override fun getPullDownListener(): PullToRefreshBase.OnPullDownListener<RecyclerView> {
        return object : PullToRefreshBase.OnPullDownListener<RecyclerView> {
            override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                this@CompositionChatHistoryActivity.viewModel.loadHistory()
            }

            override fun canRefresh(): Boolean {
                // The inner return leaves canRefresh directly. An empty list allows refresh, and
                // so does a last item that is not StateData; a StateData item allows it only when
                // isPullDownEnable is set.
                return this@CompositionChatHistoryActivity.adapter.items.lastOrNull()?.let { stateData ->
                    return stateData !is StateData || stateData.isPullDownEnable
                } ?: true
            }
        }
    }

    override fun onLoadMore() {
        // Requests the next page from the view model.
        this.viewModel.loadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)

        // The view model reads the intent before super.onCreate, so its data is there for the
        // base-class setup.
        this.viewModel.bindIntent(intent)
        super.onCreate(savedInstanceState)

        WindowHelper.setupWindow(this.window)
        WindowHelper.setStatusBarMode(this, this.window.decorView, true)

        // The collectors are running before the first load is requested at the end of onCreate.
        launchDataCollectors()

        val footerItem = FooterTextItem("— 已显示全部 —", 12)
        footerItem.textColor = Color.parseColor("#66000000")
        footerItem.gravity = Gravity.CENTER
        footerItem.paddingTop = DimenUtils.dpToPx(24, this)
        // The bottom padding matches the top padding, which is 24dp converted to pixels.
        footerItem.paddingBottom = footerItem.paddingTop
        // Stores the "all shown" footer in the view model; the empty-state branch also reads this
        // field.
        this.viewModel.selectedMessage = footerItem

        this.viewModel.loadHistory()
    }

    override fun onResume() {
        super.onResume()
        // The tracker is told after the base onResume has run.
        ActivityLifecycleTracker.onActivityResume(this)
    }

    /**
     * 历史记录视图适配器。
     */
    class HistoryItemAdapter :
        ItemDelegate<CompositionChatHistory, HistoryItemAdapter.HistoryItemViewHolder>() {

        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): HistoryItemViewHolder {
            val binding =
                MetisThothViewCompositionChatHistoryItemBinding.inflate(inflater, parent, false)
            // The holder gets only the root view and builds its own binding from it.
            return HistoryItemViewHolder(binding.root)
        }

        override fun bind(
            holder: HistoryItemViewHolder,
            item: CompositionChatHistory,
            index: Int,
            isSelected: Boolean,
            isMaxRound: Boolean
        ) {
            holder.binding.apply {
                this.tvTitle.text = item.text
                // updatedTime is shown through the formatTimestamp extension.
                this.tvTime.text = item.updatedTime.formatTimestamp()
            }
        }

        /**
         * 单项 ViewHolder。
         */
        class HistoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The binding is bound again from the item view, so its views belong to this row.
             */
            val binding = MetisThothViewCompositionChatHistoryItemBinding.bind(itemView)
        }

    }

}
