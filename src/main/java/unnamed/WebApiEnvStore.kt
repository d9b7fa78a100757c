/*
 * Reads and writes one nullable string key in a KvStore over the MMKV instance "WebApiKvStore".
 */
package unnamed

import com.tencent.mmkv.MMKV

object WebApiEnvStore {
    @JvmField
    val kvStore = KvStore(MMKV.mmkvWithID("WebApiKvStore"))

    fun getVirtualFrontendEnvList(): String? {
        return kvStore.getString("KEY_VIRTUAL_FRONTEND_ENV_LIST", null)
    }

    fun setVirtualFrontendEnvList(value: String?) {
        // No apply or commit follows, since KvStore's put writes straight to MMKV.
        kvStore.putString("KEY_VIRTUAL_FRONTEND_ENV_LIST", value)
    }
}
