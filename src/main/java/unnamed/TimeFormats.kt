/*
 * Formats timestamps, chat times and durations, rendering wall-clock times in the Asia/Shanghai
 * zone regardless of the device zone.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeFormats {
    @JvmField
    val shanghaiZone = TimeZone.getTimeZone("Asia/Shanghai")

    fun formatTimestamp(stamp: Long, dtf: String?): String? {
        // A new SimpleDateFormat per call avoids sharing one across threads, since the class is
        // not thread-safe.
        val sdf = SimpleDateFormat(dtf).apply {
            timeZone = shanghaiZone
        }
        return sdf.format(Date(stamp))
    }

    /**
     * 格式化时间，今天、昨天显示为相对日期
     */
    fun formatChatTime(timestamp: Long): String? {
        // Zero or negative timestamps give an empty string instead of a formatted date.
        if (timestamp <= 0) {
            return ""
        }

        // Today/yesterday are decided by DateUtils; the time is formatted in the Shanghai zone, as
        // formatTimestamp does.
        val sdf = when {
            DateUtils.isToday(timestamp) -> SimpleDateFormat(
                "今天 HH:mm",
                Locale.CHINA
            )

            DateUtils.isYesterday(timestamp) -> SimpleDateFormat(
                "昨天 HH:mm",
                Locale.CHINA
            )

            else -> SimpleDateFormat(
                "yyyy/MM/dd HH:mm",
                Locale.CHINA
            )
        }.apply { timeZone = shanghaiZone }
        return sdf.format(Date(timestamp))
    }

    /**
     * Returns the duration formatted as "mm:ss"
     */
    fun formatDuration(durationInMs: Long): String {
        val totalSeconds = durationInMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        // Integer division truncates and minutes are not capped: 125999 ms gives 125 s, "02:05";
        // 3600000 ms gives "60:00".
        return if (minutes > 0) {
            String.format("%02d:%02d", minutes, seconds)
        } else {
            String.format("00:%02d", seconds)
        }
    }
}
