/*
 * Divides by 1024 until the value is below 1024 or the unit is GB: 1,536,000 bytes is 1500 KB,
 * then 1.46 MB, shown as "1.5MB".
 */
package unnamed

import java.util.Locale

/** Formats a data amount in bytes for display: "512B", "3.4KB", "12.3MB", "1.2GB". */
object TrafficFormatter {
    @JvmStatic
    fun format(bytes: Long): String {
        if (bytes < 1024) return "${bytes}B"
        var value = bytes / 1024.0
        for (unit in arrayOf("KB", "MB", "GB")) {
            if (value < 1024 || unit == "GB") return String.format(Locale.US, "%.1f%s", value, unit)
            value /= 1024
        }
        return "${bytes}B"
    }
}
