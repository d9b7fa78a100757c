/*
 * Wall-clock values come from System.currentTimeMillis, so they move when the device clock is
 * changed; the day bounds use the default time zone of Calendar.getInstance.
 */
package unnamed

import java.util.Calendar

/** Clock helpers in epoch milliseconds: the device clock, or the server-synced one. */
object TimeUtils {

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** Device time corrected by the offset to the server clock (SyncTimeHelper). */
    @JvmStatic
    fun getSyncedTime(): Long = SyncTimeHelper.currentTime()

    @JvmStatic
    fun offsetFromNow(deltaMillis: Long): Long = now() + deltaMillis

    /**
     * Negative when startMillis lies in the future.
     */
    @JvmStatic
    fun elapsedSince(startMillis: Long): Long = now() - startMillis

    /** True when more than [ttlMillis] have passed since [startMillis]. */
    @JvmStatic
    fun isExpired(startMillis: Long, ttlMillis: Long): Boolean = elapsedSince(startMillis) > ttlMillis

    /** 00:00:00.000 of the local day holding [millis]. */
    @JvmStatic
    fun startOfDay(millis: Long): Long = dayBound(millis, 0, 0, 0, 0)

    /** 23:59:59.999 of the local day holding [millis]. */
    @JvmStatic
    fun endOfDay(millis: Long): Long = dayBound(millis, 23, 59, 59, 999)

    /**
     * Keeps the date of millis and overwrites only the time fields, so any moment of a local day
     * maps to that day's midnight or to 23:59:59.999.
     */
    private fun dayBound(millis: Long, h: Int, m: Int, s: Int, ms: Int): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m); set(Calendar.SECOND, s); set(Calendar.MILLISECOND, ms)
    }.timeInMillis
}
