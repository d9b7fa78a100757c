/*
 * Suspending persistence for Carp upload batches. Callers save raw bytes, read back a packed
 * selection bounded in count and size together with its entry ids, and then delete entries by id.
 */
package unnamed

/**
 * Where Carp keeps the batches that failed to upload, for a later retry (CarpPersistence).
 */
interface CarpStore {
    /**
     * Up to [requestCount] stored entries, packed into at most [limitSize] bytes, with the ids of
     * the entries packed.
     */
    suspend fun queryCarpEntries(requestCount: Int, limitSize: Int): Pair<ByteArray?, List<Long>>

    suspend fun deleteEntries(entryIds: List<Long>): Boolean

    suspend fun deleteEntry(entryId: Long): Boolean

    /** Stores a cached byte stream of header and entry records. */
    suspend fun saveEntries(entries: ByteArray): Boolean
}
