/*
 * Lazily skips the first count elements of a wrapped source: nothing is consumed until hasNext or
 * next is called, and each iterator skips on its own. Chained drops merge by adding counts.
 */
package unnamed

class DropSequence<T : Any>(
        private val sequence: IterableSource<T>,
        private val count: Int
) : IterableSource<T>, TakeableFlow<T> {

    init {
        if (count < 0) {
            throw IllegalArgumentException("count must be non-negative, but was $count.")
        }
    }

    override fun drop(i: Int): IterableSource<T> {
        val newCount = (count + i)
        // If the sum overflows Int.MAX_VALUE it turns negative, so this wrapper is wrapped again
        // instead; for example drop(3) on a drop of 2 becomes one drop of 5.
        return if (newCount < 0) DropSequence(this, i) else DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> {
        return DropIterator()
    }

    private inner class DropIterator : Iterator<T>, MarkerInterface {

        val iterator: Iterator<T> = sequence.iterator()
        var remaining = count

        fun skipRemaining() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }

        override fun hasNext(): Boolean {
            skipRemaining()
            return iterator.hasNext()
        }

        override fun next(): T {
            skipRemaining()
            return iterator.next()
        }
    }

}
