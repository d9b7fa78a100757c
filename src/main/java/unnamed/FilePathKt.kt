/*
 * Resolves a content or file Uri to a filesystem path string and returns null whenever no path can
 * be found. getDocumentPath picks a route by the Uri's authority or scheme: external-storage
 * documents are rebuilt from the document id, downloads and media documents are looked up as rows,
 * other content Uris are queried directly, and file Uris yield their path. getDataColumn does
 * every row lookup by reading the DATA column of the first matching row.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.BaseColumns
import android.provider.DocumentsContract
import android.provider.MediaStore

fun Uri.getFilePath(context: Context) = getDocumentPath(context, this)

fun getDocumentPath(context: Context, uri: Uri): String? {
    if (DocumentsContract.isDocumentUri(context, uri)) {
        if (isExternalStorageDocument(uri)) {
            // ExternalStorageProvider
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":").toTypedArray()
            val type: String = split[0]

            // Only the primary volume maps to a path: an id like "primary:Download/a.pdf" gives
            // the external storage directory plus "/Download/a.pdf", and any other volume returns
            // null.
            return when {
                "primary".equals(type, ignoreCase = true) -> Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                else -> null
            }

        } else if (isDownloadsDocument(uri)) {
            // DownloadsProvider
            val id = DocumentsContract.getDocumentId(uri)
            // A non-numeric document id cannot be mapped to a row, so null is returned.
            val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    id.toLongOrNull() ?: return null)
            return getDataColumn(context, contentUri, null, null)
        } else if (isMediaDocument(uri)) {
            // MediaProvider
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":").toTypedArray()
            val type: String = split[0]

            var contentUri: Uri? = null
            // An id like "image:42" selects the images table and row 42; a type other than image,
            // video or audio leaves contentUri null, which getDataColumn turns into a null result.
            when (type) {
                "image" -> {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                "video" -> {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                "audio" -> {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            }

            val selection: String = BaseColumns._ID + "=?"
            val selectionArgs = arrayOf(split[1])

            return getDataColumn(context, contentUri, selection, selectionArgs)
        }
    } else if ("content".equals(uri.scheme, ignoreCase = true)) {

        // For this authority the last path segment is returned as is, without a query.
        return if (isGooglePhotosUri(uri)) {
            uri.lastPathSegment
        } else getDataColumn(context, uri, null, null)

    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
        return uri.path
    }

    // Document Uris from other authorities, and Uris with other schemes, end here.
    return null
}

fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
}

fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}

fun isGooglePhotosUri(uri: Uri): Boolean {
    return "com.google.android.apps.photos.content" == uri.authority
}

/**
 * Returns null when the query fails, finds no row or throws; the cursor is closed in every case.
 */
fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    var result: String? = null
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    var cursor: Cursor? = null
    try {
        // a null uri fails here and is treated like any other query failure
        cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            result = cursor.getString(column_index)
        }
    } catch (e: Exception) {

    } finally {
        cursor?.close()
    }
    return result
}
