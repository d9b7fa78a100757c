/*
 * An arithmetic sequence of longs from first to last with a nonzero step. The last element is
 * computed by getProgressionLastElement, and iteration goes through LongProgressionIterator. A
 * step of Long.MIN_VALUE is rejected because negating it overflows.
 */
package unnamed

public open class LongProgression internal constructor(start: Long, endInclusive: Long, step: Long) : Iterable<Long> {

    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Long = start

    public val last: Long = getProgressionLastElement(start, endInclusive, step)

    public val step: Long = step


    override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

    public companion object
}
