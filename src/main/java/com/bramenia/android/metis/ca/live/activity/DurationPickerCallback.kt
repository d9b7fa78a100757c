/*
 * Turns a picked hour and minute into milliseconds and stores them in the view model.
 */
package com.bramenia.android.metis.ca.live.activity


class DurationPickerCallback(
    val activity: LiveCreateOrModifyActivity,
) : Function2<Int, Int, Unit> {
    /**
     * 时长选择器确认回调，将时/分转为毫秒写入 ViewModel。
     */
    override fun invoke(
        hour: Int,
        minute: Int,
    ) {
        // Example: 1 h 30 min gives 5,400,000. Converting to Long first keeps large values from
        // overflowing Int.
        LiveCreateOrModifyActivity.getViewModelOf(activity).setDurationMillis(hour.toLong() * 3600_000L + minute.toLong() * 60_000L)
    }
}
