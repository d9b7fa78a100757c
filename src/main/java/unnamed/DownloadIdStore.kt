/*
 * Maps package urls to download ids and back through pairs of preference keys. updateDownloadId
 * edits both directions in one edit so that they stay consistent.
 */
package unnamed

import androidx.core.content.edit
import com.bramenia.android.metis.upgrade.custom.UpgradeServiceProvider

/**
 * Which DownloadManager download belongs to which package url, kept in the upgrade preferences so
 * a restarted app finds the download it queued before (and the completion broadcast, which only
 * carries the id, finds its url). -1 means no download.
 */
class DownloadIdStore {

    private val sp get() = UpgradeServiceProvider.getUpgradeSharedPreferences()

    fun getDownloadId(url: String): Long = sp.getLong(KEY_ID_PREFIX + url, -1L)

    fun updateDownloadId(url: String, downloadId: Long) {
        sp.edit {
            // Removes the old id's reverse key first, so a url moved from id 7 to id 9 no longer
            // resolves from 7.
            val oldId = sp.getLong(KEY_ID_PREFIX + url, -1L)
            if (oldId != -1L) remove(KEY_URL_PREFIX + oldId)
            putLong(KEY_ID_PREFIX + url, downloadId)
            // Passing -1 clears the url's download: its key holds -1 and no reverse key is
            // written.
            if (downloadId != -1L) putString(KEY_URL_PREFIX + downloadId, url)
        }
    }

    /** The url downloaded under [downloadId], empty when this app did not queue it. */
    fun getSourceUrl(downloadId: Long): String = sp.getString(KEY_URL_PREFIX + downloadId, null).orEmpty()

    private companion object {
        const val KEY_ID_PREFIX = "KEY_SP_DOWNLOAD_ID_"
        const val KEY_URL_PREFIX = "KEY_SP_DOWNLOAD_URL_"
    }
}
