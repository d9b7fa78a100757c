/*
 * Persists one long start time under a fixed key in a lazily opened MMKV instance; reading it
 * returns 0 until a value has been stored.
 */
package unnamed

import com.tencent.mmkv.MMKV

object VideoKvStore {
    val mmkv by lazy { MMKV.mmkvWithID("VideoKvStore") }

    var playVideoWithoutWifiStartTime: Long
        get() = mmkv.getLong(KEY_ALLOW_PLAY_VIDEO_WITHOUT_WIFI_FOR_DAYS_START_TIME, 0)
        set(value) {
            mmkv.putLong(KEY_ALLOW_PLAY_VIDEO_WITHOUT_WIFI_FOR_DAYS_START_TIME, value)
        }

    const val KEY_ALLOW_PLAY_VIDEO_WITHOUT_WIFI_FOR_DAYS_START_TIME: String =
        "KEY_ALLOW_PLAY_VIDEO_WITHOUT_WIFI_FOR_DAYS_START_TIME"
}
