/*
 * Resolves a Uri to a local path. A file uri gives its path, a content uri gives the result of a
 * query on the data column, and any other scheme gives null.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriUtils {

    /**
     * The local path behind [uri]: a file uri's path, or the data column of a content uri (as
     * DownloadManager's own content uris give it); null when the provider has no such column.
     */
    fun getFilePath(uri: Uri, context: Context): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            // Any exception thrown by the query or the cursor becomes null rather than
            // propagating.
            ContentResolver.SCHEME_CONTENT -> runCatching {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // An empty cursor also gives null; use closes the cursor on every path.
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            }.getOrNull()
            else -> null
        }
    }
}
