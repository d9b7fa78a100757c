/*
 * Formats a millisecond timestamp as Chinese text: today or yesterday with the time, otherwise
 * month, day, weekday and time, adding the year outside the current year.
 */
package unnamed

import java.text.SimpleDateFormat

// 格式化时间戳
internal fun Long.formatTimestamp(): String {
    return when {
        DateUtils.isToday(this) -> "今天 ${SimpleDateFormat("HH:mm").format(this)}"
        DateUtils.isYesterday(this) -> "昨天 ${SimpleDateFormat("HH:mm").format(this)}"
        DateUtils.isCurrentYear(this) -> "${
            SimpleDateFormat("MM月dd日").format(this)
        }(${getWeekdayName(this)}) ${SimpleDateFormat("HH:mm").format(this)}"

        else -> "${
            SimpleDateFormat("yyyy年MM月dd日").format(this)
        }(${getWeekdayName(this)}) ${SimpleDateFormat("HH:mm").format(this)}"
    }
}
