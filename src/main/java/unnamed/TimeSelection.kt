package unnamed

/**
 * The time picked in TimePickerView: for each column the picker index and the value shown at it.
 */
data class TimeSelection(val hour: IndexedValue<Int>, val minute: IndexedValue<Int>, val second: IndexedValue<Int>) {
    /** Whether the picked hour is the bound's hour. */
    fun hourMatches(range: TimePickerRange): Boolean = hour.value == range.hour

    /** Whether the picked minute is the bound's minute. */
    fun minuteMatches(range: TimePickerRange): Boolean = minute.value == range.minute
}
