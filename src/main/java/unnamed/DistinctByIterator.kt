/*
 * Lazily yields the source elements whose selected key has not been seen before, so the first
 * element for each key wins; seen keys stay in a hash set.
 */
package unnamed

internal class DistinctByIterator<T, K>(
    private val source: Iterator<T>,
    private val keySelector: (T) -> K,
) : AbstractIterator<T>() {
    private val seenKeys = hashSetOf<K>()
    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val k = keySelector(next)
            if (seenKeys.add(k)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
