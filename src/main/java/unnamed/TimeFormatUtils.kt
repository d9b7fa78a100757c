/*
 * Both functions drop sub-second parts and clamp negatives to zero before splitting the time into
 * hours, minutes and seconds.
 */
package unnamed

import java.util.Locale

/** Clock-style texts for the room's timers (count-downs, class and record time, replay position). */
object TimeFormatUtils {
    /** Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on; negative times count as 0. */
    @JvmStatic
    fun format(timeInMs: Long): String {
        val s = maxOf(timeInMs, 0L) / 1000
        val h = s / 3600
        // E.g. 3,725,000 ms is 3725 s, giving "01:02:05", while 59,999 ms gives "00:59"; 100 hours
        // or more prints three hour digits.
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, s / 60 % 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    /** An elapsed time in milliseconds as "HH:mm:ss" (hours always shown), for the duration logs. */
    @JvmStatic
    fun formatElapsedTime(timeInMs: Long): String {
        val s = maxOf(timeInMs, 0L) / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }
}
