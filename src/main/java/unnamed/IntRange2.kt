/*
 * A step-1 closed Int range that iterates through the standard IntRange and is empty when first
 * exceeds last.
 */
package unnamed

class IntRange2(start: Int, endInclusive: Int) : ClosedRange<Int>, Iterable<Int> {

    /** Step 1, so the last element is the end itself. */
    val first: Int = start
    val last: Int = endInclusive

    override fun iterator(): Iterator<Int> = (first..last).iterator()

    override val endInclusive: Int
        get() = last
    override val start: Int
        get() = first

    override fun isEmpty(): Boolean = first > last

    override fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * All empty ranges are equal whatever their bounds, so 5..2 equals EMPTY, and hashCode returns
     * -1 for all of them to match.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange2 && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY: IntRange2 = IntRange2(1, 0)
    }
}
