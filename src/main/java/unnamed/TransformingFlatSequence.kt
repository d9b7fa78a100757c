/*
 * Lazily flattens a source: each element is mapped by transformer and then turned into an inner
 * iterator whose items are yielded in order. Inner iterators with no items are skipped.
 */
package unnamed

class TransformingFlatSequence<T, R, E>(
    private val sequence: IterableSource<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : IterableSource<E> {
    override fun iterator(): Iterator<E> = object : Iterator<E> {
        val sourceIterator = sequence.iterator()
        var currentIterator: Iterator<E>? = null

        // Makes sure currentIterator holds a pending item, dropping an exhausted one and pulling
        // source elements until one yields items. Both hasNext and next call it, so repeated
        // hasNext calls never skip an item.
        fun advance(): Boolean {
            if (currentIterator?.hasNext() == false) currentIterator = null
            while (currentIterator == null) {
                if (!sourceIterator.hasNext()) {
                    return false
                } else {
                    val element = sourceIterator.next()
                    val nextIterator = iterator(transformer(element))
                    if (nextIterator.hasNext()) {
                        currentIterator = nextIterator
                        return true
                    }
                }
            }
            return true
        }

        override fun next(): E {
            if (!advance()) throw NoSuchElementException()
            return currentIterator!!.next()
        }

        override fun hasNext(): Boolean {
            return advance()
        }
    }
}
