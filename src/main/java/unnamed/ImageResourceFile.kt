/*
 * Describes an image file by URL, size and type; checkable.
 */
package unnamed

data class ImageResourceFile(
    val url: String,
    val fileSize: Long,
    val imageType: String
) : CheckableItem()
