/*
 * Lays out one month as a grid of rows with seven columns, with Monday first. setSchedules counts
 * the blank cells before the first day, then picks five or six rows. It fills each slot with a
 * DailyCellView or an empty View. Created cells are kept for findCellMatching. Their clicks go to
 * onDailyCellClick through one shared listener.
 */
package com.bramenia.android.metis.ca.ui.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import unnamed.DimenUtils
import unnamed.TimeFormats
import java.util.Calendar

/**
 * 功能区域：月加载所有排课时间轴，月区域内每一天代表一个单位的时间轴。
 */
class MonthlyScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Every setSchedules call appends to this list, and nothing here clears it.
     */
    private val dailyCells = mutableListOf<DailyCellView>()
    private val fiveRowCellSize = DimenUtils.dpToPx(43, context)
    private val sixRowCellSize = DimenUtils.dpToPx(36, context)

    var onDailyCellClick: ((DailyCellView) -> Unit)? = null
    /**
     * This is invoked while cells are built, so set it before setSchedules.
     */
    var onBindDailyCellView: ((DailyCellView, DailySchedule) -> Unit)? = null

    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setSchedules(schedules: List<DailySchedule>) {
        var blankCellCount = 0
        val firstSchedule = schedules.firstOrNull()
        if (firstSchedule != null) {
            // 以周一为每周第一天，计算首日之前的空白格数
            blankCellCount = Calendar.getInstance(TimeFormats.shanghaiZone).run {
                timeInMillis = firstSchedule.startDate
                (get(Calendar.DAY_OF_WEEK) + 5) % 7
            }
        }
        // A 31-day month starting Saturday needs 31+5=36 cells, which is more than 35, so it takes
        // six shorter rows.
        val (rowCount, rowHeight) = if (schedules.size + blankCellCount <= 35) {
            5 to fiveRowCellSize
        } else {
            6 to sixRowCellSize
        }
        for (calendarRow in 0 until rowCount) {
            val rowLayout = LinearLayout(context)
            for (calendarCol in 0 until 7) {
                // Indices below zero or past the last day return null and become blank placeholder
                // Views.
                val schedule = schedules.getOrNull(calendarRow * 7 + calendarCol - blankCellCount)
                val dayCell = if (schedule == null) {
                    View(context)
                } else {
                    DailyCellView(context).apply {
                        dailySchedule = schedule
                        onBindDailyCellView?.invoke(this@apply, schedule)
                        setOnClickListener(cellClickListener)
                    }
                }
                rowLayout.addView(dayCell, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
                if (dayCell is DailyCellView) {
                    dailyCells.add(dayCell)
                }
            }
            addView(rowLayout, LayoutParams(LayoutParams.MATCH_PARENT, rowHeight))
        }
    }

    fun findCellMatching(predicate: (DailyCellView) -> Boolean): DailyCellView? {
        return dailyCells.find(predicate)
    }

    private val cellClickListener = View.OnClickListener { v ->
        if (v is DailyCellView) {
            onDailyCellClick?.invoke(v)
        }
    }
}
