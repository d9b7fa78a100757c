/*
 * Keeps host-module settings in an MMKV-backed KvStore and derives each service base URL from
 * them. Object initialisation runs the key migration before any getter is used. mode reads the
 * stored environment only when AppConfig.isEnabled and is otherwise always ONLINE. Each base URL
 * returns apiHost when it is set, the test host in debug mode, and the online host otherwise.
 */
package unnamed

import com.tencent.mmkv.MMKV
import com.bramenia.android.metis.appconfig.AppConfig

object HostConfig {
    private val store = KvStore(MMKV.mmkvWithID("metisHostModuleKvStore"))

    enum class Environment2 {
        DEBUG,
        ONLINE
    }

    init {
        migrateLegacyKeys()
    }

    // Moves the mode key out of the shared store into this module's store once
    private fun migrateLegacyKeys() {
        // prefVersion 0 means not yet migrated, so KEY_MODE is copied from the shared store and
        // then removed there. prefVersion is then set to 1, so later starts skip the copy.
        if (prefVersion < 1) {
            val oldStore = KvStore(MMKV.mmkvWithID("commonKvStore"))
            val copyKeys = listOf("KEY_MODE")
            // The filter keeps only keys in copyKeys, so no other entry of the shared store is
            // copied.
            store.copyFrom(oldStore) { it in copyKeys }
            copyKeys.forEach { oldStore.remove(it) }
        }
        prefVersion = 1
    }

    var prefVersion: Int
        get() = store.getInt("KEY_PREF_VERSION", 0)
        private set(value) {
            store.putInt("KEY_PREF_VERSION", value)
        }

    /** A host set here (e.g. the local backend replacement) replaces every host of the environment below and in ApiConfig. */
    var apiHost: String?
        get() = store.getString("KEY_API_HOST", null)
        set(value) {
            store.putString("KEY_API_HOST", value)
        }

    val isDebugMode: Boolean
        get() = AppConfig.isEnabled && mode == Environment2.DEBUG

    val mode: Environment2
        get() = (if (!AppConfig.isEnabled) "ONLINE"
        else (store.getString("KEY_MODE", "DEBUG") ?: "DEBUG").uppercase()).let {
            Environment2.valueOf(it)
        }

    val metisBaseUrl: String
        get() = apiHost ?: if (isDebugMode) "https://test.cdn.example"
        else "https://online.cdn.example"

    val opushBaseUrl: String
        get() = apiHost ?: if (isDebugMode) "https://opush.edu-test.example"
        else "https://opush.edu.example"

    val thothBaseUrl: String
        get() = apiHost ?: if (isDebugMode) "https://thoth.app-test.example"
        else "https://thoth.app.example"

    val mapiBaseUrl: String
        get() = apiHost ?: if (isDebugMode) "https://mapi.app-test.example"
        else "https://mapi.app.example"

    val zhixueBaseUrl: String
        get() = apiHost ?: if (isDebugMode) "https://zhixue.app-test.example"
        else "https://zhixue.app.example"

    val keBaseUrl: String
        get() = apiHost ?: if (isDebugMode) "https://ke.app-test.example"
        else "https://ke.app.example"

    val wwwBaseUrl: String
        get() = apiHost ?: if (isDebugMode) "https://www.edu-test.example"
        else "https://www.edu.example"
}
