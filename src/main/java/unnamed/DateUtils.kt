/*
 * Each check builds its Calendar at call time, in the default time zone.
 */
package unnamed

import java.util.Calendar

/** Calendar checks of an epoch-millisecond time against the current local date. */
object DateUtils {

    @JvmStatic fun isToday(millis: Long): Boolean = sameDay(millis, 0)

    /**
     * Calendar.add rolls across month and year boundaries, so on 1 January yesterday is 31
     * December of the previous year.
     */
    @JvmStatic fun isYesterday(millis: Long): Boolean = sameDay(millis, -1)

    /**
     * Compares YEAR only, so any time within the current calendar year qualifies, whether past or
     * future.
     */
    @JvmStatic fun isCurrentYear(millis: Long): Boolean =
        Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)

    /** Whether [millis] falls on the local day [dayOffset] days from today. */
    private fun sameDay(millis: Long, dayOffset: Int): Boolean {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, dayOffset) }
        return TimeUtils.startOfDay(millis) == TimeUtils.startOfDay(day.timeInMillis)
    }
}

/** Whether two epoch-millisecond times fall on the same local day. */
fun isSameDay(millis1: Long, millis2: Long): Boolean = TimeUtils.startOfDay(millis1) == TimeUtils.startOfDay(millis2)
