/*
 * Abstract set of map entries that hands membership tests and removal to two abstract hooks, which
 * each subclass implements.
 */
package unnamed

internal abstract class EntrySet<E : Map.Entry<K, V>, K, V> : CountedSet<E>() {
    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean

    fun containsEntry(element: E): Boolean = matchesEntry(element)

    override operator fun contains(element: E): Boolean = containsEntry(element)

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

    override fun remove(element: E): Boolean = removeEntry(element)
}
