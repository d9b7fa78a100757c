/*
 * Reads and writes three boolean flags in one private SharedPreferences file, each through a
 * getter and setter pair under its own key. A flag that was never set reads as false.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Per-agreement flags (user agreement, privacy, child privacy), kept in SharedPreferences; the
 * about screen sets one when the remote page differs from its local cache.
 */
object CacheStates {
    private const val KEY_USER_AGREEMENT = "user_agreement_checked"
    private const val KEY_PRIVACY = "privacy_checked"
    private const val KEY_CHILD_PRIVACY = "child_privacy_checked"

    /**
     * This is a getter, not a stored field: each access asks the application for the preferences,
     * so AppContextHolder must already hold the application.
     */
    private val prefs: SharedPreferences
        get() = AppContextHolder.getApplication().getSharedPreferences("agreement_cache_states", Context.MODE_PRIVATE)

    @JvmStatic fun isUserAgreementChecked(): Boolean = prefs.getBoolean(KEY_USER_AGREEMENT, false)
    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a
     * following read sees the new value.
     */
    @JvmStatic fun setUserAgreementChecked(checked: Boolean) = prefs.edit().putBoolean(KEY_USER_AGREEMENT, checked).apply()

    @JvmStatic fun isPrivacyChecked(): Boolean = prefs.getBoolean(KEY_PRIVACY, false)
    @JvmStatic fun setPrivacyChecked(checked: Boolean) = prefs.edit().putBoolean(KEY_PRIVACY, checked).apply()

    @JvmStatic fun isChildPrivacyChecked(): Boolean = prefs.getBoolean(KEY_CHILD_PRIVACY, false)
    @JvmStatic fun setChildPrivacyChecked(checked: Boolean) = prefs.edit().putBoolean(KEY_CHILD_PRIVACY, checked).apply()
}
