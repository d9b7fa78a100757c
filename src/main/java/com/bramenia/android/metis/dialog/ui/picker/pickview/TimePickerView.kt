/*
 * Time-only picker row that wraps a TimePicker and shows its wheels as equal-width columns. Its
 * selected time is the result, and its item height sets the highlight band.
 */
package com.bramenia.android.metis.dialog.ui.picker.pickview

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.metis.dialog.ui.picker.base.SimplePickerView
import unnamed.TimeSelection
import unnamed.TimePickerView as TimePicker

/**
 * 时间选择
 */
internal class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BasePickView<TimeSelection>(context, attrs) {

    private val timePicker = TimePicker(context)

    override val pickViews: List<SimplePickerView>
        get() = timePicker.pickers

    override val result: TimeSelection
        get() = timePicker.selectedTime

    init {
        timePicker.pickers.forEach {
            // Width 0 with weight 1 gives each time column an equal share of the row.
            addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    override val cellHeight: Int
        get() = timePicker.getItemHeight()
}
