package unnamed

import java.util.Calendar

/** Calendar-day checks of millisecond timestamps in the device's default time zone. */
object DateUtils {
    private fun cal(ms: Long): Calendar = Calendar.getInstance().apply { timeInMillis = ms }

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    @JvmStatic fun isToday(ms: Long): Boolean = sameDay(cal(ms), Calendar.getInstance())

    @JvmStatic fun isYesterday(ms: Long): Boolean = sameDay(cal(ms), Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) })

    @JvmStatic fun isCurrentYear(ms: Long): Boolean = cal(ms).get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
}
