/*
 * A fun interface, so a lambda can supply the key.
 */
package unnamed

/**
 * Gives the key of the group an entry belongs to; EntryGrouper keeps one list per key.
 */
fun interface EntryKeyMapper<Plain : CacheEntry> {
    fun keyOf(entry: Plain): String
}
