package unnamed

/**
 * Each iterator() call invokes the factory again and wraps the new iterator in an
 * IndexingIterator.
 */
internal class IteratorSequence<T>(@JvmField val iteratorFactory: () -> Iterator<T>) : Iterable<IteratorValue<T>> {
    override fun iterator(): Iterator<IteratorValue<T>> {
        return IndexingIterator(iteratorFactory())
    }
}
