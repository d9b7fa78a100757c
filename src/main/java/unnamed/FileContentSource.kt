/*
 * Tags a file by its content Uri, exposed read-only.
 */
package unnamed

import android.net.Uri

class FileContentSource(val fileContentUri: Uri) : SerializableTag
