package unnamed

import java.util.Calendar

data class DatePickData(val year: PickerValue<Int>, val month: PickerValue<Int>, val day: PickerValue<Int>) {
    /** Calendar 的月份从 0 开始 **/
    fun matchesMonth(calendar: Calendar): Boolean = calendar.month() == month.value - 1
    fun matchesYear(calendar: Calendar): Boolean = calendar.year() == year.value
}
