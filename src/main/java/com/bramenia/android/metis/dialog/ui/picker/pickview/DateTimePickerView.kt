/*
 * Date-and-time picker row: the date wheels come first and the time wheels follow in one
 * horizontal row, all the same width. The result merges both selections into a Calendar, and a
 * time change pushes that merged value to the callback.
 */
package com.bramenia.android.metis.dialog.ui.picker.pickview

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.metis.dialog.ui.picker.base.SimplePickerView
import java.util.Calendar
import unnamed.DateRangePicker
import unnamed.TimePickerView as TimePicker
import unnamed.setDayOfMonth
import unnamed.setHour24
import unnamed.setMinute
import unnamed.setMonth
import unnamed.setSecond
import unnamed.setYear

/**
 * 日期`&`时间选择
 */
internal class DateTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BasePickView<Calendar>(context, attrs) {

    private val datePicker = DateRangePicker(context)
    private var timePicker: TimePicker

    private var callback: ((result: Calendar) -> Unit)? = null

    override val pickViews: List<SimplePickerView>
        get() = datePicker.getPickers() + timePicker.pickers

    override val result: Calendar
        get() {
            val dateData = datePicker.getState()
            val timeData = timePicker.selectedTime
            // This starts from the current moment, so fields not set below, such as milliseconds,
            // keep that moment's values; a picked month value of 3, for example, becomes Calendar
            // month 2.
            return Calendar.getInstance().apply {
                setYear(dateData.year.value)  // 年
                setMonth(dateData.month.value - 1) // 月，Calendar里月份是从0开始的
                setDayOfMonth(dateData.day.value)  // 日
                setHour24(timeData.hour.value)       //时
                setMinute(timeData.minute.value)       //分
                setSecond(timeData.second.value)       //秒
            }
        }

    init {
        datePicker.getPickers().forEach {
            addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        timePicker = TimePicker(context).setup()
        // These are added after the date columns, so the time wheels sit to their right.
        timePicker.pickers.forEach {
            addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // Each time change rebuilds the whole result, date included, before passing it on.
        timePicker.onTimeChanged = {
            callback?.invoke(result)
        }
    }

    /**
     * The band height comes from the date wheels but is drawn across the time wheels too.
     */
    override val cellHeight: Int
        get() = datePicker.getItemHeight()
}
