/*
 * Lookup adds a leading dot when it is missing, so "png" and ".png" hit one key.
 */
package unnamed

object FileTypeRegistry {
    private val byExtension = FileType.entries.associateBy { it.extension }.toMutableMap()

    @JvmStatic
    fun findByExtension(extension: String, default: FileType = FileType.DEFAULT): FileType {
        return byExtension[if (extension.startsWith(".")) extension else ".$extension"] ?: default
    }
}
