/*
 * Splits an emitted duration in milliseconds into hours and minutes for display.
 */
package com.bramenia.android.metis.ca.live.activity

import unnamed.SuspendSink

/**
 * Flow 收集器——上课时长毫秒值变化时展示为时分文本。
 *
 * @param activity 宿主 Activity
 */
class DurationMillisCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<Long> {
    /**
     * 上课时长毫秒值变化时展示为时分文本。
     */
    override suspend fun send(value: Long) {
        // Example: 5,400,000 ms gives 1 hour and 90 % 60 = 30 minutes; leftover seconds are
        // dropped and hours are not capped.
        LiveCreateOrModifyActivity.showDurationOf(
            activity,
            (value / 3600_000L).toInt(),
            (value / 60_000L % 60).toInt(),
        )
    }
}
