package unnamed

/**
 * A data class representing a pair of primitive long values.
 *
 * @property first The first long value.
 * @property second The second long value.
 */
internal data class LongLongPair(val first: Long, val second: Long)
