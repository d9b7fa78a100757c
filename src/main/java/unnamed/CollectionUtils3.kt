package unnamed

/** Null-safe emptiness checks: null counts as empty. */
object CollectionUtils3 {
    @JvmStatic fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic fun isEmpty(map: Map<*, *>?): Boolean = map == null || map.isEmpty()
}
