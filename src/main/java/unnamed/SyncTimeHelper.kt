/*
 * Provides a server-aligned clock by adding a persisted offset to device time, with the offset and
 * sync flag kept in SyncTimeStorage.
 */
package unnamed

import com.bramenia.android.metis.appconfig.AppConfig

/**
 * 同步时间工具
 */
object SyncTimeHelper {

    /**
     * 当前时间
     *
     */
    @JvmStatic
    fun currentTime(): Long {
        // When AppConfig is enabled and the time is marked synced, the raw device time is returned
        // with no offset.
        if (AppConfig.isEnabled && isSynced) return System.currentTimeMillis()
        return System.currentTimeMillis() + offset
    }

    private var offset: Long
        get() = SyncTimeStorage.loadOffset()
        set(value) {
            AppLog.logValue("SyncTimeHelp", value)
            SyncTimeStorage.saveOffset(value)
        }

    private val isSynced: Boolean
        get() = SyncTimeStorage.isSynced()

    fun setServerTime(serverTime: Long) {
        // For example, a server time of 1000 while the device reads 900 stores an offset of 100,
        // and later reads add 100.
        offset = serverTime - System.currentTimeMillis()
    }

}
