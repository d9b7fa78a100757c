/*
 * Date-only picker row that wraps a DateRangePicker and shows its wheels as equal-width columns.
 * Its state is the result, and its item height sets the highlight band.
 */
package com.bramenia.android.metis.dialog.ui.picker.pickview

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.metis.dialog.ui.picker.base.SimplePickerView
import unnamed.DatePickData
import unnamed.DateRangePicker

/**
 * 日期选择
 */
internal class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BasePickView<DatePickData>(context, attrs) {

    private val datePicker = DateRangePicker(context)

    override val pickViews: List<SimplePickerView>
        get() = datePicker.getPickers()

    override val result: DatePickData
        get() = datePicker.getState()

    init {
        datePicker.getPickers().forEach {
            // Width 0 with weight 1 splits the row evenly among the date columns.
            addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    override val cellHeight: Int
        get() = datePicker.getItemHeight()
}
