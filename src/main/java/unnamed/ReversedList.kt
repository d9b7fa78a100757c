/*
 * Presents a mutable list in reverse order as a live view: reads, writes, inserts, removals and
 * iteration all map positions onto the backing list through reversedIndex, reversedInsertionIndex
 * and reversedIteratorIndex. Changes made through either list show in the other.
 */
package unnamed

internal class ReversedList<T>(
    private val delegate: MutableList<T>
) : AbstractMutableList<T>() {
    override val size: Int
        get() = delegate.size

    override fun add(index: Int, element: T) {
        delegate.add(reversedInsertionIndex(index), element)
    }

    override fun clear() {
        delegate.clear()
    }

    private inner class ReversedListIterator(
        index: Int
    ) : MutableListIterator<T> {
        /**
         * The backing iterator starts at the mirrored insertion point, so stepping forward here
         * steps backward through the backing list.
         */
        val delegate = this@ReversedList.delegate.listIterator(reversedInsertionIndex(index))
        override fun hasNext(): Boolean = delegate.hasPrevious()

        override fun hasPrevious(): Boolean = delegate.hasNext()

        override fun next(): T = delegate.previous()

        override fun nextIndex(): Int = reversedIteratorIndex(delegate.previousIndex())

        override fun previous(): T = delegate.next()

        override fun previousIndex(): Int = reversedIteratorIndex(delegate.nextIndex())

        override fun add(element: T) {
            // The backing add leaves its cursor after the new element. Stepping back puts the
            // cursor before it, so the next next() here skips the new element and previous()
            // returns it, as a list iterator's add requires.
            delegate.add(element)
            delegate.previous()
        }

        override fun set(element: T) {
            delegate.set(element)
        }

        override fun remove() {
            delegate.remove()
        }
    }

    override fun get(index: Int): T = delegate[reversedIndex(index)]

    override fun removeAt(index: Int): T = delegate.removeAt(reversedIndex(index))

    override fun iterator(): MutableIterator<T> = listIterator(0)

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> = ReversedListIterator(index)

    override fun set(index: Int, element: T): T = delegate.set(reversedIndex(index), element)
}
