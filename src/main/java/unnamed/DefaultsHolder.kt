/*
 * Every read and write goes straight to the metis_defaults preferences file.
 */
package unnamed

import android.content.Context

/**
 * The app's small stored settings ([defaults]): whether the page redress (keystone correction)
 * runs outside the pages that force it, and the last redress duration.
 */
class DefaultsHolder {
    private val prefs
        get() = AppContextHolder.getContext().getSharedPreferences("metis_defaults", Context.MODE_PRIVATE)

    fun isRedressEnabled(): Boolean = prefs.getBoolean("redress_enabled", false)

    fun saveRedressTime(duration: Long) {
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        prefs.edit().putLong("redress_time", duration).apply()
    }
}
