/*
 * Predicate on cache entries; contravariance lets a broader filter serve narrower entry types.
 */
package unnamed

fun interface EntryFilter<in Plain : CacheEntry> {

    fun test(entry: Plain): Boolean
}
