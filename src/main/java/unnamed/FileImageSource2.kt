/*
 * Wraps an image file as a SerializableTag and returns it unchanged through getFile.
 */
package unnamed

import java.io.File

class FileImageSource2(private val imageFile: File): SerializableTag {

    fun getFile(): File = imageFile
}
