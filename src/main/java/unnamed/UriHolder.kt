/*
 * Holds one Uri as a SerializableTag. Reading uri before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.net.Uri

class UriHolder : SerializableTag {

    lateinit var uri: Uri
}
