/*
 * Defines two internal sentinel markers with inline accessors, plus a saturating
 * milliseconds-to-nanoseconds conversion.
 */
package unnamed

@JvmField
internal val REMOVED_TASK = SentinelMarker("REMOVED_TASK")

@JvmField
internal val CLOSED_EMPTY = SentinelMarker("CLOSED_EMPTY")

internal inline val closedEmpty: SentinelMarker get() = CLOSED_EMPTY

internal inline val removedTask: SentinelMarker get() = REMOVED_TASK

internal fun toNanosSaturated(timeMillis: Long): Long =
    when {
        timeMillis <= 0L -> 0L
        // From Long.MAX_VALUE / 1,000,000 (9,223,372,036,854 ms) upward the multiplication would
        // overflow, so the result clamps; for example, 5 ms gives 5,000,000.
        timeMillis >= (Long.MAX_VALUE / 1_000_000L) -> Long.MAX_VALUE
        else -> timeMillis * 1_000_000L
    }
