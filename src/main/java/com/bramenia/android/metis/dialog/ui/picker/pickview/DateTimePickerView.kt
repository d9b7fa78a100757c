package com.bramenia.android.metis.dialog.ui.picker.pickview

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.metis.dialog.ui.picker.base.SimplePickerView
import java.util.Calendar
import unnamed.DateRangePicker
import unnamed.TimePicker
import unnamed.day
import unnamed.hour
import unnamed.minute
import unnamed.month
import unnamed.second
import unnamed.year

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

    /**
     * Date columns come first and time columns after, the same order they are added in init.
     */
    override val pickViews: List<SimplePickerView>
        get() = datePicker.pickers + timePicker.pickers

    override val result: Calendar
        get() {
            val dateData = datePicker.state
            val timeData = timePicker.state
            return Calendar.getInstance().apply {
                year = dateData.year.value  // 年
                // Calendar months start at 0, so a picked month of 3 becomes 2.
                month = dateData.month.value - 1 // 月，Calendar里月份是从0开始的
                day = dateData.day.value  // 日
                hour = timeData.hour.value       //时
                minute = timeData.minute.value       //分
                second = timeData.second.value       //秒
            }
        }

    init {
        datePicker.pickers.forEach {
            addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // setup() must run before the time columns are added, since the assignment here is what
        // makes timePicker usable.
        timePicker = TimePicker(context).setup()
        timePicker.pickers.forEach {
            addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // Only time changes fire the callback, and the callback gets a freshly built Calendar each
        // time.
        timePicker.setOnChangeListener {
            callback?.invoke(result)
        }
    }

    /**
     * Uses the date picker row height for the whole band, so both pickers are expected to share
     * one row height.
     */
    override val cellHeight: Int
        get() = datePicker.itemHeight
}
