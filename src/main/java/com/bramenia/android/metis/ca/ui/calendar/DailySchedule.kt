/*
 * A day's schedules keyed by startDate, which alone decides equality against any ScheduleHolder.
 */
package com.bramenia.android.metis.ca.ui.calendar

import unnamed.ScheduleHolder

/**
 * 关联每日的排课시간信息
 */
class DailySchedule @JvmOverloads constructor(val datas: MutableList<ScheduleHolder> = mutableListOf()): ScheduleHolder() {

    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean {
        return if (other is ScheduleHolder) {
            other.startDate == startDate
        } else super.equals(other)
    }

    /**
     * The millisecond startDate is cut to 32 bits, so equal start dates still hash alike.
     */
    override fun hashCode(): Int = startDate.toInt()

    /**
     * 是否包含课程信息
     */
    fun hasSchedule(): Boolean {
        return datas.isNotEmpty()
    }
}
