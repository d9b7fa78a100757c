/*
 * Copies a collection's elements into an array by iterating rather than trusting size. When the
 * iterator yields more elements than size, both functions grow the array by about half; when it
 * yields fewer, they trim the array or null-terminate it. The typed variant keeps the given
 * array's component type, and fills that array in place when it is large enough.
 */
package unnamed

import java.lang.reflect.Array as ReflectArray
import java.util.Arrays

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    // Size can be stale, so an iterator with nothing to yield also gives the empty result.
    if (!iterator.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        val j = i + 1
        result[i] = iterator.next()
        if (j >= result.size) {
            if (!iterator.hasNext()) return result
            // the collection yields more than its size: grow by half
            var newCapacity = (j * 3 + 1) ushr 1
            if (newCapacity <= j) {
                newCapacity = Int.MAX_VALUE - 2
                if (j >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            result = Arrays.copyOf(result, newCapacity)
        } else if (!iterator.hasNext()) {
            // the collection yields less than its size: trim
            return Arrays.copyOf(result, j)
        }
        i = j
    }
}

fun collectionToTypedArray(collection: Collection<*>, a: Array<Any?>?): Array<Any?> {
    val r = a ?: throw NullPointerException()

    val size = collection.size
    if (size == 0) {
        if (r.isNotEmpty()) {
            // For an empty collection, only slot 0 of the caller's array is changed, to null.
            r[0] = null
        }
        return r
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (r.isNotEmpty()) {
            r[0] = null
        }
        return r
    }

    // reuse the given array if it is large enough, else make one of the same component type
    @Suppress("UNCHECKED_CAST")
    var r2 = if (size <= r.size) r else {
        ReflectArray.newInstance(r.javaClass.componentType, size) as Array<Any?>
    }

    var i = 0
    while (true) {
        val j = i + 1
        r2[i] = iterator.next()
        if (j >= r2.size) {
            if (!iterator.hasNext()) return r2
            var newCapacity = (j * 3 + 1) ushr 1
            if (newCapacity <= j) {
                newCapacity = Int.MAX_VALUE - 2
                if (j >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            r2 = Arrays.copyOf(r2, newCapacity)
        } else if (!iterator.hasNext()) {
            if (r2 === r) {
                // Example: a 5-slot array that gets only 3 elements has null put at index 3, and
                // slot 4 keeps its old value.
                r[j] = null
                return r
            }
            return Arrays.copyOf(r2, j)
        }
        i = j
    }
}
