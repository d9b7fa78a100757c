/*
 * Keeps this feature's preferences in two MMKV-backed stores: a common one that survives logout
 * and a per-user one that is cleared when logout is reported. Loading the object first moves the
 * help-center dialog key and the user-info timestamp out of an older shared store, then registers
 * the logout hook. Callers read and write through the getters and setters, and each key belongs to
 * one store.
 */
package unnamed

import com.tencent.mmkv.MMKV

object CaModulePrefs {
    private val commonStore: KvStore =
        KvStore(MMKV.mmkvWithID("caModuleCommonKvStore"))
    private val userStore: KvStore =
        KvStore(MMKV.mmkvWithID("caModuleUserKvStore"))

    /**
     * This block runs after both store fields above are set, since migrateStores reads and writes
     * them; moving it above those fields would touch uninitialised stores.
     */
    init {
        migrateStores()
        LoginMigrateManager.register(object : LoginMigrateAdapter() {
            override fun onLogout() {
                clearStore()
            }
        })
    }

    private const val KEY_HELP_CENTER_DIALOG_SHOWED_IDS = "KEY_HELP_CENTER_DIALOG_SHOWED_IDS"
    
    fun shouldShowHelpCenterDialog(): Boolean {
        val accountKey = AccountManager.getAccountKey()
        if (accountKey.isBlank()) {
            return false
        }

        // A missing set gives null, and null != true, so with no record the dialog shows; a
        // non-blank key listed in the set hides it.
        return commonStore.getStringSet(
            KEY_HELP_CENTER_DIALOG_SHOWED_IDS, null
        )?.contains(accountKey) != true
    }

    fun setHelpCenterDialogShowed(showed: Boolean) {
        commonStore.apply {
             val old = getStringSet(
                 KEY_HELP_CENTER_DIALOG_SHOWED_IDS,
                 null
             ) ?: mutableSetOf()
            if (showed) old.remove(AccountManager.getAccountKey()) else old.add(AccountManager.getAccountKey())
            putStringSet(KEY_HELP_CENTER_DIALOG_SHOWED_IDS, old)
        }
    }

    private const val KEY_PREF_VERSION = "KEY_PREF_VERSION"
    fun migrateStores() {
        val currentPrefVersion = getPrefVersion()
        // The copy runs only when the stored version is below 1, which is 0 by default on a fresh
        // store; setPrefVersion(1) below makes every later load skip it.
        if (currentPrefVersion < 1) {
            val commonKvStore = KvStore(MMKV.mmkvWithID("commonKvStore"))
            val userInfoKeys = listOf("KEY_LAST_TIME_UPDATE_USER_INFO")
            userStore.copyFrom(commonKvStore,
                UserInfoKeyFilter(userInfoKeys)
            )

            val dialogKeys = listOf(
                KEY_HELP_CENTER_DIALOG_SHOWED_IDS
            )
            commonStore.copyFrom(commonKvStore,
                DialogIdKeyFilter(dialogKeys)
            )
            // remove keys
            val allKeys = dialogKeys.union(userInfoKeys)
            // The two moved keys are deleted from the old store only after both copies have been
            // made.
            allKeys.forEach { commonKvStore.remove(it) }
        }
        setPrefVersion(1)
    }

    fun getPrefVersion(): Int {
        return commonStore.getInt(
            KEY_PREF_VERSION,
            0
        )
    }

    fun setPrefVersion(version: Int) {
        commonStore.putInt(
            KEY_PREF_VERSION,
            version
        )
    }

    /**
     * Only userStore is cleared, so the help-center set and the stored version in commonStore
     * outlive logout.
     */
    fun clearStore() {
        userStore.clear()
    }

    /**
     * base user info.
     */
    private const val KEY_LAST_TIME_UPDATE_USER_INFO: String = "KEY_LAST_TIME_UPDATE_USER_INFO"

    fun getLastUserInfoUpdateTime(): Long {
        return userStore.getLong(
            KEY_LAST_TIME_UPDATE_USER_INFO,
            0
        )
    }

    fun setLastUserInfoUpdateTime(updateTime: Long) {
        userStore.putLong(
            KEY_LAST_TIME_UPDATE_USER_INFO,
            updateTime
        )
    }

    private class UserInfoKeyFilter(private val keys: List<String>) : Function1<String, Boolean> {
        override fun invoke(it: String): Boolean {
            return keys.contains(it)
        }
    }

    private class DialogIdKeyFilter(private val keys: List<String>) : Function1<String, Boolean> {
        override fun invoke(it: String): Boolean {
            return keys.contains(it)
        }
    }
}
