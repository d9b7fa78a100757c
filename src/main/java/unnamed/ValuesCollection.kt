/*
 * A live view of a backing map's values. Reads, iteration and removals go straight to the map,
 * while adding fails because a value needs a key.
 */
package unnamed

private class ValuesCollection<V>(
    private val backing: BackingMap<*, V>) : AbstractMutableCollection<V>() {
    override fun addAll(elements: Collection<V>): Boolean =
        throw UnsupportedOperationException()

    override fun removeAll(elements: Collection<V>): Boolean {
        // The check runs first, so an immutable map fails before the inherited code starts
        // iterating and removing.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override val size: Int get() = backing.size
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    /**
     * Clearing the values clears the whole map, keys included.
     */
    override fun clear() {
        backing.clear()
    }
    override fun contains(element: V): Boolean = backing.containsValue(element)
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<V> = backing.valueIterator()
    override fun remove(element: V): Boolean = backing.removeValue(element)
}
