package unnamed

/**
 * Keeps the same 64 bits as a Long, and comparison and text go through the unsigned helpers.
 */
@SinceKotlin("1.3")
@JvmInline
value class ULong @PublishedApi internal constructor(@PublishedApi internal val data: Long) : Comparable<ULong> {

    companion object

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    public override operator fun compareTo(other: ULong): Int = ulongCompare(this.data, other.data)

    public override fun toString(): String = ulongToString(this.data)
}
