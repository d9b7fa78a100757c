/*
 * Holds an hour, minute and second, with data-class equality and copy.
 */
package unnamed

data class TimePickerRange(val hour: Int, val minute: Int, val second: Int)
