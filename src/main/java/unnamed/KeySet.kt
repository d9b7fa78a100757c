/*
 * Live key view over a BackingMap: size, lookup and iteration read the map directly, removals
 * write through to it, and adding is refused because a key alone carries no value.
 */
package unnamed

class KeySet<K>(val backing: BackingMap<K, *>) : CountedSet<K>() {
    override val count: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()
    override operator fun contains(element: K): Boolean = backing.containsKey(element)

    override fun iterator(): MutableIterator<K> = backing.keyIterator()

    override fun add(element: K): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<K>): Boolean = throw UnsupportedOperationException()

    /**
     * Finds the key by index, then deletes it through the map's key iterator, stopping at the
     * first equal key; a missing key returns false and changes nothing.
     */
    override fun remove(element: K): Boolean {
        backing.checkModifiable()
        val index = backing.indexOf(element)
        return if (index >= 0) {
            val keys = backing.keyIterator()
            while (keys.hasNext()) {
                if (keys.next() == element) {
                    keys.remove()
                    break
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Calls checkModifiable before delegating, so the check runs even when no element matches.
     */
    override fun removeAll(elements: Collection<K>): Boolean {
        backing.checkModifiable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        backing.checkModifiable()
        return super.retainAll(elements)
    }

    override fun clear() {
        backing.clear()
    }
}
