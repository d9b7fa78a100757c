/*
 * Lazily yields the items of a source whose predicate result equals sendWhen, so true keeps
 * matches and false drops them. The iterator looks ahead one item: hasNext and next both run
 * calcNext while the state is unknown, and next resets the state after handing the item out.
 */
package unnamed

internal class FilteringSequence<T>(
    private val sequence: IterableSource<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean
) : IterableSource<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            // The cast is used instead of a null check so that null items still pass, since
            // nextState, not nextItem, records whether an item is waiting.
            val result = nextItem as T
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
