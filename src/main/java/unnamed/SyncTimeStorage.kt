/*
 * Persists a clock offset in the syncTime MMKV store. isSynced is true once any value is saved,
 * and loadOffset returns 0 before then.
 */
package unnamed

import com.tencent.mmkv.MMKV

/** Keeps the offset of the server clock to the device clock across launches; synced once one is saved. */
object SyncTimeStorage {
    private const val KEY_OFFSET = "KEY_OFFSET"

    private val store: MMKV get() = MMKV.mmkvWithID("syncTime")

    fun loadOffset(): Long = store.getLong(KEY_OFFSET, 0L)

    fun saveOffset(offset: Long) {
        store.putLong(KEY_OFFSET, offset)
    }

    fun isSynced(): Boolean = store.contains(KEY_OFFSET)
}
