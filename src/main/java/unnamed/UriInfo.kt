/*
 * Holds a Uri together with a file name that callers may set later.
 */
package unnamed

import android.net.Uri

class UriInfo(val uri: Uri) : SerializableTag {

    var fileName: String? = null
}
