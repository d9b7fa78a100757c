/*
 * Turns a millisecond time into its Chinese weekday name.
 */
package unnamed

import java.util.Calendar

private val WEEKDAY_NAMES = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

/** The short Chinese weekday name (周一 … 周日) of an epoch-millisecond time, in local time. */
fun getWeekdayName(millis: Long): String {
    val calendar = Calendar.getInstance().apply { timeInMillis = millis }
    // DAY_OF_WEEK runs from SUNDAY (1) to 7, so a Wednesday gives 4 - 1 = 3, 周三.
    return WEEKDAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY]
}
