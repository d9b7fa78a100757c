/*
 * Holds a picked year, month and day with their indexes, where a month.value of 3 matches Calendar
 * month 2.
 */
package unnamed

import java.util.Calendar

data class DatePickData(val year: IndexedValue<Int>, val month: IndexedValue<Int>, val day: IndexedValue<Int>) {
    /** Calendar 的月份从 0 开始 **/
    fun matchesMonth(calendar: Calendar): Boolean = calendar.getMonth() == month.value - 1
    fun matchesYear(calendar: Calendar): Boolean = calendar.getYear() == year.value
}
