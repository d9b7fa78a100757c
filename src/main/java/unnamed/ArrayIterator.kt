/*
 * Walks an array front to back: hasNext compares one cursor with the size, and next returns the
 * element there and advances it.
 */
package unnamed

import java.util.NoSuchElementException

class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {

    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the failed increment so the cursor stays at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }

}
