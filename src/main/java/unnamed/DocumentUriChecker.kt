/*
 * Identifies which system documents provider a Uri belongs to by comparing its authority string. A
 * null authority matches neither provider.
 */
package unnamed

import android.net.Uri

object DocumentUriChecker {
    private const val DOWNLOADS_PROVIDER = "com.android.providers.downloads.documents"
    private const val MEDIA_PROVIDER = "com.android.providers.media.documents"

    fun isMediaDocument(uri: Uri) = MEDIA_PROVIDER == uri.authority

    fun isDownloadsDocument(uri: Uri) = DOWNLOADS_PROVIDER == uri.authority
}
