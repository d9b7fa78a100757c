/*
 * Shows a scrollable calendar of the signed-in account's schedules, with a list below it for the
 * schedules of whichever day is tapped. Pull-down refresh, or binding a load-failure row, leads
 * into loadData. loadData fetches through the subclass's loadSchedules and passes the result to
 * renderSchedules, which buckets it into daily cells. The shared items list is both the adapter's
 * data and the carrier of the loading, empty and failure state rows. Subclasses supply the fetch
 * and register their own row binders on top of the state-row binder.
 */
package com.bramenia.android.metis.ca.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.ca.R
import com.bramenia.android.metis.ca.databinding.ActivityLiveClassScheduleListBinding
import com.bramenia.android.metis.ca.ui.calendar.CalendarView
import com.bramenia.android.metis.ca.ui.calendar.DailySchedule
import com.bramenia.android.metis.list.ui.activity.BaseRecyclerViewActivity
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.ui.TitleBar
import kotlinx.coroutines.launch
import unnamed.AccountManager
import unnamed.BaseItemAdapter
import unnamed.CheckableItem
import unnamed.EmptyStateData
import unnamed.MultiTypePool
import unnamed.LoadFailStateData
import unnamed.SelectableLoadMoreAdapter
import unnamed.LoadingStateData
import unnamed.NetworkExceptionHandler
import unnamed.PullDownListenerBase
import unnamed.ScheduleHolder
import unnamed.StateViewBinder
import unnamed.TimeUtils
import unnamed.WindowHelper

abstract class BaseScheduleListActivity : BaseRecyclerViewActivity<CheckableItem>() {

    /**
     * Prefixing the save key with the concrete class name keeps each subclass's saved selection
     * under its own key.
     */
    private val activityName = this::class.java.simpleName

    private val scheduleRestoreKey = "$activityName.KEY_SCHEDULE_TO_RESTORE"

    // 绑定的布局
    private val viewBinding: ActivityLiveClassScheduleListBinding by lazy {
        ActivityLiveClassScheduleListBinding.inflate(layoutInflater)
    }

    private var selectedSchedule: DailySchedule? = null

    /**
     * The layout id is not used here; getContentView hands over the binding's root instead.
     */
    override fun getLayoutResId() = -1

    override fun getContentView(): ConstraintLayout = viewBinding.root

    override fun getRefreshRecyclerViewId() = R.id.list_view

    override fun getPullDownListener(): PullToRefreshBase.OnPullDownListener<RecyclerView>? {
        return object : PullDownListenerBase(items, adapter) {
            override fun onPullDown(base: PullToRefreshBase<RecyclerView>?) {
                loadData()
            }

            /**
             * Only pull-down refresh is offered; paging is disabled here and through the empty
             * onLoadMore.
             */
            override fun canLoadMore(): Boolean = false
        }
    }

    /**
     * The state binder is registered first, so the pool passed to createTypePool already handles
     * StateData rows.
     */
    override fun createAdapter(): SelectableLoadMoreAdapter<CheckableItem> {
        val pool = MultiTypePool()
            .register(StateData::class.java, StateViewBinder())
        return object : BaseItemAdapter(createTypePool(pool)) {
            override fun onItemBound(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // getOrNull leaves an out-of-range position as null, so that bind is simply
                // ignored.
                val data = items.getOrNull(position)
                // 数据为加载失败状态时重新加载
                if (data is LoadFailStateData) {
                    // Swapping the failure row for a loading row before refreshing keeps this
                    // branch from firing again for the same row.
                    this@BaseScheduleListActivity.items.clear()
                    this@BaseScheduleListActivity.items.add(LoadingStateData())
                    adapter.notifyDataSetChanged()
                    refreshAndLoadMoreRecyclerView.startRefreshing()
                }
            }
        }
    }

    override fun onLoadMore() {}

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

    protected abstract fun createTypePool(typePool: MultiTypePool): MultiTypePool

    protected abstract suspend fun loadSchedules(): List<ScheduleHolder>

    private fun buildDailySchedules(datas: List<ScheduleHolder>): List<DailySchedule> {
        // 以当前时间为中心，前后各 180 天
        val startTime = TimeUtils.now() - 15552000000L
        val endTime = TimeUtils.now() + 15552000000L
        val fStartTime = TimeUtils.startOfDay(startTime)
        val fEndTime = TimeUtils.endOfDay(endTime)
        // IntRange is inclusive, so a span of 361 days less a millisecond divides to 360 and gives
        // 361 cells, indices 0 to 360.
        val intCount =
            IntRange(0, ((fEndTime - fStartTime) / 86400000L).toInt())
        val schedules =
            intCount.map { DailySchedule().apply { startDate = fStartTime + it * 86400000L } }
        datas.forEach {
            // The offset is truncated to whole days; for example, a start 2.5 days after
            // fStartTime gives index 2, and that schedule is added to the third cell.
            val index = ((it.startDate - fStartTime) / 86400000L).toInt()
            // Schedules whose index falls outside the built range are dropped.
            if (index in intCount) {
                schedules[index].datas.add(it)
            }
        }
        return schedules
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowHelper.setupWindow(this)
        WindowHelper.setStatusBarMode(this, window.decorView)

        // The day restored here is applied only after the calendar's next layout, in
        // renderSchedules.
        savedInstanceState?.apply {
            selectedSchedule = getSerializable(scheduleRestoreKey) as? DailySchedule
        }

        setupViews()
    }

    private fun setupViews() {
        viewBinding.titleBar.setBarDelegate(object : TitleBar.TitleBarDelegate() {
            override fun onRightClick() {
                viewBinding.calendarView?.scrollToToday(true)
            }
        })
        viewBinding.calendarView.onBindDailyCellView = { dailyCellView, _ ->
            dailyCellView.setIndicatorColor(ContextCompat.getColor(this, R.color.text_hint))
        }
        // The !! assumes every clicked cell carries a dailySchedule, which holds for cells built
        // from buildDailySchedules.
        viewBinding.calendarView.onDailyCellClick = { showSchedule(it.dailySchedule!!) }
        viewBinding.calendarView.onCalendarCallback = object : CalendarView.OnCalendarCallback {}

        // The loading row is placed before refreshing starts, so the list never shows blank while
        // the first load runs.
        items.add(LoadingStateData())
        refreshAndLoadMoreRecyclerView.startRefreshing()
    }

    private fun showSchedule(schedule: DailySchedule) {
        items.clear()
        items.addAll(schedule.datas)
        if (items.isEmpty()) {
            // A day with no schedules shows the empty-state row in place of an empty list.
            items.add(EmptyStateData())
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadData() {
        // Without account info nothing is fetched, and the refresh still completes so the pull
        // indicator stops.
        if (!AccountManager.hasAccountInfo()) {
            items.clear()
            items.add(EmptyStateData())
            adapter.notifyDataSetChanged()
            refreshAndLoadMoreRecyclerView.onRefreshComplete(true)
            return
        }
        // Exceptions thrown by loadSchedules reach this handler, which replaces the list with a
        // failure row and ends the refresh unsuccessfully.
        lifecycleScope.launch(NetworkExceptionHandler(true) { _, _, _ ->
            items.clear()
            items.add(LoadFailStateData())
            refreshAndLoadMoreRecyclerView.onRefreshComplete(false)
            adapter.notifyDataSetChanged()
        }) {
            // 加载课表
            val subscribeList = loadSchedules()
            // 更新课界面
            renderSchedules(subscribeList)
            refreshAndLoadMoreRecyclerView.onRefreshComplete(true)
        }
    }

    private fun renderSchedules(list: List<ScheduleHolder>) {
        // The "今天" (today) action only appears once data has loaded; onRightClick scrolls the
        // calendar to today.
        viewBinding.titleBar.setRightText("今天")
        viewBinding.calendarView.visibility = View.VISIBLE
        viewBinding.calendarView.setSchedules(buildDailySchedules(list))
        viewBinding.calendarView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the scroll runs on one layout pass only,
                // after setSchedules has been laid out.
                viewBinding.calendarView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val schedule = selectedSchedule
                // 无可恢复的日程或定位失败时回到今天
                if (schedule == null || !viewBinding.calendarView.scrollToSchedule(schedule, false)) {
                    viewBinding.calendarView.scrollToToday(false)
                }
            }
        })
    }
}
