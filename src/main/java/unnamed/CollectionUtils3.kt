/*
 * Holds null-tolerant emptiness checks for collections and maps.
 */
package unnamed

object CollectionUtils3 {

    /** Null or without elements. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /** Null or without entries (BaseLiveEngine's track map). */
    @JvmStatic
    fun isEmpty(map: Map<*, *>?): Boolean = map == null || map.isEmpty()
}
