/*
 * Implements TextSource with a fixed text value that never changes.
 */
package unnamed

class TextHolder : TextSource {
    override val text: String = ""
}
