/*
 * Declares an iterator operator, so implementers can be used directly in Kotlin for-loops.
 */
package unnamed

interface IterableSource<out T> {
    operator fun iterator(): Iterator<T>
}
