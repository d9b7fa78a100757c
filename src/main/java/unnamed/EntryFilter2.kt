package unnamed

/**
 * Predicate used to select cache entries of the given type.
 */
interface EntryFilter2<Plain : CacheEntry> {
    fun matches(entry: Plain): Boolean
}
