/*
 * Marks a local image file as a SerializableTag image source.
 */
package unnamed

import java.io.File

class FileImageSource(val imageFile: File) : SerializableTag
