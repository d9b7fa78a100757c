/*
 * Set builders that keep insertion order by filling a LinkedHashSet presized with mapCapacity for
 * the element count.
 */
package unnamed

open class SetFactory : SetsBase() {

    companion object {
        public inline fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))

        public fun <T> setOf(vararg elements: T): Set<T> = elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))

        public fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()

        /**
         * Size 0 gives emptySet, size 1 gives a fresh single-element set from SetsBase, and larger
         * sets are returned as the same instance.
         */
        public fun <T> Set<T>.toSingletonOrEmptySet(): Set<T> = when (size) {
            0 -> emptySet()
            1 -> SetsBase.setOf(iterator().next())
            else -> this
        }

        public fun <T> readOnlySetOf(vararg elements: T): Set<T> =
            if (elements.size > 0) elements.toSet() else emptySet()
    }
}
