/*
 * Each iterator() call wraps a new source iterator in a DistinctByIterator using keySelector.
 */
package unnamed

class DistinctBySequence<T, K>(
    @JvmField val source: IterableSource<T>,
    @JvmField val keySelector: (T) -> K
) : IterableSource<T> {

    override fun iterator(): Iterator<T> {
        return DistinctByIterator(source.iterator(), keySelector)
    }
}
