package unnamed

import com.tencent.mmkv.MMKV

/**
 * Local record of the privacy-policy tip: whether the random tip is shown, and the time of the
 * policy version the user last saw (compared by UpdateChecker with the configured update time).
 */
object PrivacyTipConfig {
    private const val KEY_SHOW_RANDOM_TIP = "showRandomTip"
    private const val KEY_LAST_UPDATE_TIME = "lastUpdateTime"

    private val kv by lazy { KvStore(MMKV.mmkvWithID("privacyTipConfigKvStore")) }

    fun setShowRandomTip(showRandomTip: Boolean) {
        kv.edit().putBoolean(KEY_SHOW_RANDOM_TIP, showRandomTip).apply()
    }

    /** 0 when no time has been recorded yet. */
    fun getLastUpdateTime(): Long = kv.getLong(KEY_LAST_UPDATE_TIME, 0L)
}
