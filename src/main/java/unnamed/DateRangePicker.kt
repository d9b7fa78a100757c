/*
 * Drives three wheel pickers for year, month and day, kept within minCalendar and maxCalendar.
 * Selections cascade: a year rebuilds the month list, a month rebuilds the day list, and only a
 * day reports the whole state to onChangeListener. Each state field pairs the wheel index with the
 * real value, read from the range computed at that moment.
 */
package unnamed

import android.content.Context
import com.bramenia.android.metis.dialog.ui.picker.base.SimplePickerView
import java.util.Calendar
import kotlin.Unit

class DateRangePicker(context: Context) : PickerStyler<DatePickData>(context) {

    var onChangeListener: ((DatePickData) -> Unit)? = null

    var minCalendar = Calendar.getInstance().apply {
        setYear(1970)
    }

    var maxCalendar = Calendar.getInstance()

    /**
     * Starts with zero indexes and zero values until the wheels report selections.
     */
    private var state: DatePickData = DatePickData(IndexedValue(0, 0), IndexedValue(0, 0), IndexedValue(0, 0))

    /**
     * Appends a unit suffix to each number, so Month with 5 becomes "5" followed by the month
     * character.
     */
    var formatter: (DateUnit, Int) -> String = { type, value ->
        val unitChar = when (type) {
            DateUnit.Year -> "年"
            DateUnit.Month -> "月"
            DateUnit.Day -> "日"
        }
        "$value$unitChar"
    }

    private val yearPicker = SimplePickerView(context).apply {
        setOnSelectedListener { index ->
            onYearSelected(index)
        }
        applyStyle(this)
    }

    private val monthPicker = SimplePickerView(context).apply {
        setOnSelectedListener { index ->
            onMonthSelected(index)
        }
        applyStyle(this)
    }

    private val dayPicker = SimplePickerView(context).apply {
        setOnSelectedListener { index ->
            onDaySelected(index)
        }
        applyStyle(this)
    }

    private val pickers = listOf(yearPicker, monthPicker, dayPicker)

    override fun getItemHeight(): Int = yearPicker.cellHeight

    fun getPickers(): List<SimplePickerView> = pickers

    fun getState(): DatePickData = state

    /**
     * Days run from 1 to the month's length, narrowed at an end only when the selected year and
     * month equal that bound's; e.g. min 1970-03-15 with March 1970 selected starts at 15, with
     * April selected at 1.
     */
    private fun getDayRange(): List<Int> {
        val calendar = Calendar.getInstance()
        calendar.setYear(state.year.value)
        // State months are 1-based, so one is subtracted for the calendar.
        calendar.setMonth(state.month.value - 1)
        val minDay = when {
            !state.matchesYear(minCalendar) -> 1
            !state.matchesMonth(minCalendar) -> 1
            else -> minCalendar.getDayOfMonth()
        }
        val maxDay = when {
            !state.matchesYear(maxCalendar) -> calendar.getMaxDaysOfMonth()
            !state.matchesMonth(maxCalendar) -> calendar.getMaxDaysOfMonth()
            else -> maxCalendar.getDayOfMonth()
        }
        return (minDay..maxDay).toList()
    }

    /**
     * Months are 1-based: a bound's calendar month plus one applies only in that bound's own year,
     * otherwise the range is 1 through 12.
     */
    private fun getMonthRange(): List<Int> {
        val minMonth = when {
            !state.matchesYear(minCalendar) -> 1
            else -> minCalendar.getMonth() + 1
        }
        val maxMonth = when {
            !state.matchesYear(maxCalendar) -> 12
            else -> maxCalendar.getMonth() + 1
        }
        return (minMonth..maxMonth).toList()
    }

    private fun getYearRange(): List<Int> {
        val minYear = minCalendar.getYear()
        val maxYear = maxCalendar.getYear()
        return (minYear..maxYear).toList()
    }

    private fun onYearSelected(index: Int) {
        state = state.copy(year = IndexedValue(index, getYearRange()[index]))
        refreshMonthPicker()
    }

    private fun onMonthSelected(index: Int) {
        state = state.copy(month = IndexedValue(index, getMonthRange()[index]))
        refreshDayPicker()
    }

    private fun onDaySelected(index: Int) {
        state = state.copy(day = IndexedValue(index, getDayRange()[index]))
        onChangeListener?.invoke(state)
    }

    private fun refreshMonthPicker() {
        monthPicker.setDataWithKeepSelected(getMonthRange().map { formatter.invoke(DateUnit.Month, it) })
    }

    private fun refreshDayPicker() {
        dayPicker.setDataWithKeepSelected(getDayRange().map { formatter.invoke(DateUnit.Day, it) })
    }

}
