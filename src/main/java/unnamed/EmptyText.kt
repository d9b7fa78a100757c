/*
 * Supplies a TextProvider whose text is a fixed empty string.
 */
package unnamed

class EmptyText : TextProvider {
    override val text: String = ""
}
