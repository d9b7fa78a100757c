/*
 * Single-method filter: matches returns true for each entry to keep.
 */
package unnamed

/**
 * Predicate used to select cache entries of the given type.
 */
interface EntryValidator<Plain : CacheEntry> {
    fun matches(entry: Plain): Boolean
}
