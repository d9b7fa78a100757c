package unnamed

object CollectionUtils3 {

    /** Null or without elements. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
