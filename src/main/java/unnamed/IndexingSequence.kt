/*
 * Wraps an IterableSource so that each element comes paired with its zero-based position, and the
 * count starts from 0 again for every new iterator.
 */
package unnamed

class IndexingSequence<out T>(
    private val sequence: IterableSource<T>
) : IterableSource<IteratorValue<T>> {
    override fun iterator(): Iterator<IteratorValue<T>> = object : Iterator<IteratorValue<T>> {
        private val iterator = sequence.iterator()
        private var index = 0
        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): IteratorValue<T> {
            val current = index++
            // the index wrapped past Int.MAX_VALUE
            if (current < 0) throwIndexOverflow()
            return IteratorValue(current, iterator.next())
        }
    }
}
