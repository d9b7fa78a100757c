package unnamed

/**
 * Compares two values that may be null. Null value is considered to be less than
 * non-null value, and equal to another null value.
 */
public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identity check also covers both null, returning 0.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // The cast relies on T being comparable with itself; mismatched types fail at runtime with
    // ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns a comparator that compares values in their natural order.
 */
public fun <T : Comparable<in T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder<T>()
