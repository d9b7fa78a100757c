/*
 * A month-paged calendar: a ViewPager shows one page per month group from MonthlyScheduleAdapter,
 * with a title and previous/next arrows. setSchedules groups schedules by month into pages and
 * refreshes the header, and every page change updates the header again. Cell taps go through
 * dailyCellClick, which keeps a single highlighted selection and forwards the tap to
 * onDailyCellClick. scrollToToday and scrollToSchedule turn to a page and then click the matching
 * cell programmatically, so they reuse the same selection path. Month navigation is reported
 * through OnCalendarCallback.
 */
package com.bramenia.android.metis.ca.ui.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bramenia.android.metis.ca.databinding.MetisCalendarViewCalendarBinding
import kotlin.jvm.JvmOverloads
import unnamed.DateUtils
import unnamed.DimenUtils
import unnamed.MonthlyScheduleAdapter
import unnamed.TimeFormats

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The adapter's cell hooks are routed back into this view, so binding and clicks both pass
     * through the public lambdas below.
     */
    private val adapter by lazy {
        MonthlyScheduleAdapter().apply {
            onBindDailyCellView = { v, s -> bindDailyCellView(v, s) }
            onDailyCellClick = { dailyCellClick(it) }
        }
    }

    private val viewBind: MetisCalendarViewCalendarBinding


    /**
     * The schedule behind the currently highlighted cell; it is used to clear that highlight when
     * another cell is picked.
     */
    private var selectedSchedule: DailySchedule? = null

    init {
        viewBind = MetisCalendarViewCalendarBinding.inflate(LayoutInflater.from(context), this, true)
        viewBind.calendarPager.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(216, context))
        viewBind.calendarPager.adapter = adapter

        viewBind.calendarPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var lastPosition = 0
            // This stays true only during a user drag. Calls to setCurrentItem settle without
            // dragging, so arrow clicks and scrollTo calls do not fire the swipe callbacks.
            var isDragging = false

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> isDragging = false
                    ViewPager.SCROLL_STATE_DRAGGING -> isDragging = true
                }
            }

            override fun onPageSelected(position: Int) {
                if (isDragging) {
                    if (position > lastPosition) {
                        onCalendarCallback?.onSwipeToNextMonth()
                    } else if (position < lastPosition) {
                        onCalendarCallback?.onSwipeToPreviousMonth()
                    }
                }
                // The position is recorded even when no drag happened, so the next swipe compares
                // against the page actually shown.
                lastPosition = position
                updateMonthHeader(position)
            }
        })

        viewBind.previousMonth.setOnClickListener { onPreviousClick(it) }
        viewBind.nextMonth.setOnClickListener { onNextClick(it) }
    }

    var onCalendarCallback: OnCalendarCallback? = null

    // region click

    fun onPreviousClick(view: View) {
        // The callback fires even on the first month, where the pager does not move.
        onCalendarCallback?.onPreviousMonthClick()

        if (viewBind.calendarPager.currentItem > 0) {
            viewBind.calendarPager.setCurrentItem(viewBind.calendarPager.currentItem - 1, true)
        }
    }

    fun onNextClick(view: View) {
        onCalendarCallback?.onNextMonthClick()

        // Navigation stops at the last month group; the click is still reported.
        if (viewBind.calendarPager.currentItem < adapter.count - 1) {
            viewBind.calendarPager.setCurrentItem(viewBind.calendarPager.currentItem + 1, true)
        }
    }
    // endregion

    // region schedule click

    var onDailyCellClick: ((dailyCellView: DailyCellView) -> Unit)? = null

    fun dailyCellClick(view: DailyCellView) {
        // Clearing the previous cell first keeps at most one cell highlighted.
        selectedSchedule?.let { unhighlightCell(it) }

        view.highlight = true
        selectedSchedule = view.dailySchedule

        onDailyCellClick?.invoke(view)
    }

    private fun unhighlightCell(schedule: DailySchedule) {
        val groupIndex = adapter.findGroupIndex(schedule)
        // Any exception from the page or cell lookup is printed and swallowed, so the schedule
        // below is still marked unselected.
        runCatching {
            adapter.views[groupIndex]
                ?.findCellMatching { it.dailySchedule == schedule }
                ?.let { it.highlight = false }
        }.onFailure { it.printStackTrace() }
            .getOrNull()

        schedule.isSelected = false
    }
    // endregion

    // region schedule bind

    var onBindDailyCellView: ((view: DailyCellView, schedule: DailySchedule) -> Unit)? = null

    fun bindDailyCellView(view: DailyCellView, schedule: DailySchedule) {
        onBindDailyCellView?.invoke(view, schedule)
    }
    // endregion

    fun setSchedules(schedules: List<DailySchedule>) {
        // groupBy keeps the order in which months first appear, so page order follows the input
        // order. For example, schedules on 3 March, 20 March and 1 April form two pages: March,
        // then April.
        adapter.scheduleGroups = ArrayList(schedules.groupBy {
            TimeFormats.formatTimestamp(it.startDate, "yyyy.M")
        }.values)
        adapter.notifyDataSetChanged()

        // The current item may now point to a different month, so the header and arrows are
        // recomputed.
        updateMonthHeader(viewBind.calendarPager.currentItem)
    }

    private fun updateMonthHeader(groupIndex: Int) {
        viewBind.calendarTitle.text = adapter.getGroupTitle(
            position = groupIndex,
            format = "yyyy年M月",
        )

        // Each arrow is hidden at its end of the range but still takes up its space, which keeps
        // the title from shifting.
        viewBind.previousMonth.visibility = if (groupIndex > 0) View.VISIBLE else View.INVISIBLE
        viewBind.nextMonth.visibility = if (groupIndex < adapter.count - 1) View.VISIBLE else View.INVISIBLE
    }

    fun scrollToToday(withAnim: Boolean): Boolean {
        val groupIndex = adapter.findCurrentMonthIndex()
        if (groupIndex < 0) {
            return false
        }

        viewBind.calendarPager.setCurrentItem(groupIndex, withAnim)

        // The result is false when today's page view is not available yet or has no cell for
        // today.
        adapter.views[groupIndex]
            ?.findCellMatching { cell ->
                cell.dailySchedule?.let { DateUtils.isToday(it.startDate) } ?: false
            }
            ?.let {
                // This clicks the cell as if it were tapped, so the highlight and onDailyCellClick
                // happen as for a user tap.
                it.callOnClick()
                return true
            }
        return false
    }

    fun scrollToSchedule(schedule: DailySchedule, withAnim: Boolean): Boolean {
        // A negative index means the schedule belongs to no group, so nothing moves.
        val groupIndex = adapter.findGroupIndex(schedule)
        if (groupIndex < 0) {
            return false
        }

        viewBind.calendarPager.setCurrentItem(groupIndex, withAnim)

        adapter.views[groupIndex]
            ?.findCellMatching { it.dailySchedule == schedule }
            ?.let {
                it.callOnClick()
                return true
            }
        return false
    }

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    interface OnCalendarCallback {
        fun onPreviousMonthClick() {}
        fun onNextMonthClick() {}
        fun onSwipeToNextMonth() {}
        fun onSwipeToPreviousMonth() {}
    }
}
