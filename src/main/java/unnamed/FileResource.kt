/*
 * Three read-only values that download code reads; none is nullable.
 */
package unnamed

/** A file of the room to download (keynote PDF page, photo, avatar): where it comes from, its name and size in bytes. */
interface FileResource {
    val downloadUrl: String
    val fileName: String
    val size: Long
}
