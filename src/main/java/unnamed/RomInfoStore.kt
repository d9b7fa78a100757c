/*
 * Persists one version-info record and a last-tip timestamp in the upgrade shared preferences. It
 * is bound in Koin as a named SessionHolder factory. Version info is stored as Gson JSON. When the
 * preferences are unavailable, writes are skipped and reads return null or 0.
 */
package unnamed

import androidx.core.content.edit
import com.google.gson.Gson
import com.bramenia.android.metis.upgrade.custom.UpgradeServiceProvider
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory(binds = [SessionHolder::class])
@Named("KOIN_NAME_ROM")
class RomInfoStore : SessionHolder {
    override fun setSession(versionInfo: NewAppVersionInfo) {
        UpgradeServiceProvider.getUpgradeSharedPreferences()?.edit {
            this.putString("KEY_SP_ROM_VERSION_INFO", Gson().toJson(versionInfo))
        }
    }

    override fun getSession(): NewAppVersionInfo? {
        val value = UpgradeServiceProvider.getUpgradeSharedPreferences()?.getString("KEY_SP_ROM_VERSION_INFO", "")
        // The empty-string default makes Gson return null instead of throwing when nothing has
        // been stored yet.
        return value?.let { Gson().fromJson(it, NewAppVersionInfo::class.java) }
    }

    override fun setTimestamp(t: Long) {
        UpgradeServiceProvider.getUpgradeSharedPreferences()?.edit {
            this.putLong("KEY_SP_ROM_LAST_TIP_TIME", t)
        }
    }

    override fun getTimestamp(): Long {
        return UpgradeServiceProvider.getUpgradeSharedPreferences()?.getLong("KEY_SP_ROM_LAST_TIP_TIME", 0L) ?: 0L
    }
}
