/*
 * Stores the latest app version info and the time of the last tip in upgrade SharedPreferences.
 * The version info is stored as Gson JSON and the time as a long. Each call fetches the
 * preferences again. When they are null, setters do nothing, getSession returns null and
 * getTimestamp returns 0.
 */
package unnamed

import androidx.core.content.edit
import com.google.gson.Gson
import com.bramenia.android.metis.upgrade.custom.UpgradeServiceProvider
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

/**
 * Koin creates a new instance for each request and binds it as SessionHolder under this name.
 */
@Factory(binds = [SessionHolder::class])
@Named("KOIN_NAME_APK")
class UpgradeInfoStore : SessionHolder {

    /**
     * Overwrites any stored version info. The edit extension applies the change in the background.
     */
    override fun setSession(versionInfo: NewAppVersionInfo) {
        val sp = UpgradeServiceProvider.getUpgradeSharedPreferences()
        sp?.edit {
            val json = Gson().toJson(versionInfo)
            putString("KEY_SP_VERSION_INFO", json)
        }
    }

    override fun getSession(): NewAppVersionInfo? {
        val sp = UpgradeServiceProvider.getUpgradeSharedPreferences()
        val json = sp?.getString("KEY_SP_VERSION_INFO", "")
        // Unlike PushLogStore, this does not catch parse errors, so malformed JSON throws to the
        // caller.
        return json?.let { Gson().fromJson(it, NewAppVersionInfo::class.java) }
    }

    override fun setTimestamp(timestamp: Long) {
        val sp = UpgradeServiceProvider.getUpgradeSharedPreferences()
        sp?.edit {
            putLong("KEY_SP_LAST_TIP_TIME", timestamp)
        }
    }

    override fun getTimestamp(): Long {
        val sp = UpgradeServiceProvider.getUpgradeSharedPreferences()
        // Returns 0 when the key is missing and also when the preferences are null.
        return sp?.getLong("KEY_SP_LAST_TIP_TIME", 0) ?: 0
    }
}
