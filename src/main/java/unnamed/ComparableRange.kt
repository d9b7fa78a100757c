package unnamed

/**
 * A range of comparable values.
 */
interface ComparableRange<T : Comparable<T>> : ClosedRange<T> {
    /**
     * Checks whether [first] and [second] are in the order of this range.
     */
    fun isOrdered(first: T, second: T): Boolean

    /**
     * Checks whether the range is empty.
     */
    override fun isEmpty(): Boolean
}
