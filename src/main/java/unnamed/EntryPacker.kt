/*
 * Contract for packing, checking and storing lists of cache entries under a string key.
 */
package unnamed

interface EntryPacker<Plain : CacheEntry, SelfContained : PackedEntry> {

    fun packEntries(key: String, entries: List<Plain>): SelfContained
    fun canStore(entry: Plain): Boolean
    fun storeEntries(key: String, entries: List<Plain>): Boolean

}
