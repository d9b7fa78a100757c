package unnamed

import com.tencent.mmkv.MMKV

/** Where SyncTimeHelper keeps the offset of the server clock to the device clock; synced once an offset is stored. */
object SyncTimeStorage {
    private const val KEY_OFFSET = "KEY_SERVER_TIME_OFFSET"

    private val mmkv by lazy { MMKV.mmkvWithID("SyncTimeStorage") }

    fun loadOffset(): Long = mmkv.getLong(KEY_OFFSET, 0L)

    fun saveOffset(offset: Long) {
        mmkv.putLong(KEY_OFFSET, offset)
    }

    fun isSynced(): Boolean = mmkv.contains(KEY_OFFSET)
}
