/*
 * The adapter turns each group of daily schedules into one MonthlyScheduleView page and keeps
 * every attached page in `views` under its position until it is destroyed. Pages read
 * `scheduleGroups` and the two callbacks only when they are created, so set these before the pager
 * builds pages, then call notifyDataSetChanged. The lookup and title helpers read the same
 * `scheduleGroups` list, so their indexes match the pages' positions.
 */
package unnamed

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bramenia.android.metis.ca.ui.calendar.DailyCellView
import com.bramenia.android.metis.ca.ui.calendar.DailySchedule
import com.bramenia.android.metis.ca.ui.calendar.MonthlyScheduleView
import java.util.Calendar
import kotlin.Unit

/**
 * Pager adapter that shows one MonthlyScheduleView per group of daily schedules.
 */
class MonthlyScheduleAdapter : PagerAdapter() {
    
    /**
     * Holds only pages that are currently created: instantiateItem adds each one and destroyItem
     * removes it.
     */
    val views = SparseArray<MonthlyScheduleView>()
    
    var scheduleGroups: List<List<DailySchedule>> = emptyList()
    
    /**
     * Copied onto each page when it is created, so replacing it later leaves existing pages
     * unchanged.
     */
    var onBindDailyCellView: ((DailyCellView, DailySchedule) -> Unit)? = null
    var onDailyCellClick: ((DailyCellView) -> Unit)? = null
    
    override fun getCount(): Int {
        return scheduleGroups.size
    }
    
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }
    
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as? View)
        views.remove(position)
    }
    
    override fun getItemPosition(item: Any): Int {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so pages for a
        // replaced `scheduleGroups` are never reused.
        return POSITION_NONE
    }
    
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view = MonthlyScheduleView(context)
        
        val publishedDates = scheduleGroups.getOrNull(position)
        // A position with no group still gets an empty view, so the pager always receives a page.
        if (publishedDates != null) {
            view.onBindDailyCellView = onBindDailyCellView
            view.onDailyCellClick = onDailyCellClick
            view.setSchedules(publishedDates)
        }
        
        container.addView(view)
        views.put(position, view)
        
        return view
    }
    
    /** Index of the group whose date range contains the schedule's start date, or -1. */
    fun findGroupIndex(schedule: DailySchedule): Int {
        scheduleGroups.forEachIndexed { i, list ->
            val firstDate = list.firstOrNull()
            val lastDate = list.lastOrNull()
            if (firstDate == null || lastDate == null) {
                return@forEachIndexed
            }
            // Both ends are inclusive: with group start dates on the 1st and the 31st, a schedule
            // starting on the 31st matches. The first matching group wins.
            if (schedule.startDate >= firstDate.startDate && schedule.startDate <= lastDate.startDate) {
                return i
            }
        }
        return -1
    }
    
    fun getGroupTitle(position: Int, format: String): String {
        val list = scheduleGroups.getOrNull(position)
        val date = list?.firstOrNull()
        if (date != null) {
            // Titles use the first day's start date; an empty or missing group yields "".
            return TimeFormats.formatTimestamp(date.startDate, format).orEmpty()
        }
        return ""
    }
    
    /** Index of the group whose first day falls in the current year and month, or -1. */
    fun findCurrentMonthIndex(): Int {
        // Both calendars use the same zone, so year and month agree near midnight; `calendar` is
        // reused for each group.
        val tz = TimeFormats.shanghaiZone
        val now = Calendar.getInstance(tz)
        val calendar = Calendar.getInstance(tz)
        scheduleGroups.forEachIndexed { i, list ->
            val date = list.firstOrNull()
            if (date != null) {
                calendar.timeInMillis = date.startDate
                if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                    return i
                }
            }
        }
        return -1
    }
    
}
