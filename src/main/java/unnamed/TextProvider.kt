/*
 * Exposes a read-only text string for implementers to supply.
 */
package unnamed

interface TextProvider {
    val text: String
}
