/*
 * Wraps an iterator and pairs each element with its zero-based index. The index passes through
 * checkIndexOverflow before it is incremented.
 */
package unnamed

class IndexingIterator<out T>(iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    private val iterator = iterator

    override final fun next(): IndexedValue<T> {
        return IndexedValue(checkIndexOverflow(index++), iterator.next())
    }

    override final fun hasNext(): Boolean {
        return iterator.hasNext()
    }
}
