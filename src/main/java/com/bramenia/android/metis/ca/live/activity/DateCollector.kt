/*
 * Forwards each picked calendar date to the activity's begin-time display as epoch milliseconds.
 */
package com.bramenia.android.metis.ca.live.activity

import java.util.Calendar
import unnamed.SuspendSink

/**
 * Flow 收集器——日期选择变化时更新开课时间展示。
 *
 * @param activity 宿主 Activity
 */
class DateCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<Calendar> {
    /**
     * 日期选择变化时更新开课时间展示文本。
     */
    override suspend fun send(value: Calendar) {
        // Only the instant is passed on; the calendar's zone and fields are dropped.
        LiveCreateOrModifyActivity.showBeginTimeOf(activity, value.timeInMillis)
    }
}
