/*
 * Picks a unit by thresholds of 1024: 1023 gives "1023B/s", 1536 gives "1.5KB/s", 1572864 gives
 * "1.5MB/s".
 */
package unnamed

import java.util.Locale

/** A download speed in bytes per second as text: "512B/s", "12.3KB/s", "1.5MB/s". */
object SpeedFormatter {
    @JvmStatic
    fun format(bytesPerSecond: Long): String {
        // Negative input prints as "0B/s".
        val speed = bytesPerSecond.coerceAtLeast(0)
        return when {
            speed < 1024 -> "${speed}B/s"
            // Locale.US keeps the decimal separator a dot on every device.
            speed < 1024 * 1024 -> String.format(Locale.US, "%.1fKB/s", speed / 1024.0)
            else -> String.format(Locale.US, "%.1fMB/s", speed / (1024.0 * 1024.0))
        }
    }
}
