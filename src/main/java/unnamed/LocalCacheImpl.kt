/*
 * Records which local file each upgrade download URL was saved to, under a prefixed key in the
 * upgrade preferences. Sizes are read back from that file, and names from the platform
 * DownloadManager. putMapping must run for a URL before getPathByUrl or getSizeByUrl can find it.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import com.bramenia.android.metis.upgrade.custom.UpgradeInitializer
import com.bramenia.android.metis.upgrade.custom.UpgradeServiceProvider
import java.io.File

/**
 * The upgrade's local file cache: which file a download URL was saved to, kept in the upgrade
 * preferences.
 */
class LocalCacheImpl : LocalCache {

    override fun getPathByUrl(url: String): String? {
        return UpgradeServiceProvider.getUpgradeSharedPreferences().getString(KEY_PREFIX + url, null)
    }

    override fun getSizeByUrl(url: String): Long {
        // An unknown URL counts as size 0. File.length also gives 0 when the mapped file no longer
        // exists.
        val path = getPathByUrl(url) ?: return 0
        return File(path).length()
    }

    /** The file name of the finished download [id], empty when DownloadManager has none. */
    override fun getNameById(id: Long): String {
        val downloadManager = UpgradeInitializer.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A null cursor falls through to the empty name, and use closes the cursor on every return
        // path.
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                if (localUri != null) {
                    // For example, a local uri ending in /Download/app.apk gives app.apk, and a
                    // uri with no path segment gives an empty string.
                    return Uri.parse(localUri).lastPathSegment.orEmpty()
                }
            }
        }
        return ""
    }

    override fun setLastModified(path: String, lastModified: Long) {
        File(path).setLastModified(lastModified)
    }

    override fun putMapping(url: String, filePath: String) {
        // The core-ktx edit applies by default, so the mapping is visible at once and written to
        // disk later.
        UpgradeServiceProvider.getUpgradeSharedPreferences().edit {
            putString(KEY_PREFIX + url, filePath)
        }
    }

    private companion object {
        /**
         * A URL's key is this prefix with the URL appended unchanged.
         */
        const val KEY_PREFIX = "KEY_SP_LOCAL_PATH_"
    }
}
