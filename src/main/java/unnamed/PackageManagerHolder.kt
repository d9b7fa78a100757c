/*
 * Each call reads packageManager from the application AppContextHolder returns; nothing is cached
 * here.
 */
package unnamed

import android.content.pm.PackageManager

/** The app's PackageManager (e.g. to read its label for permission tips). */
object PackageManagerHolder {
    @JvmStatic
    fun getPackageManager(): PackageManager = AppContextHolder.getApplication().packageManager
}
