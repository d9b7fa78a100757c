/*
 * Contract for items exposing read-only text and whether they are selected.
 */
package unnamed

interface TextSelectable {
    val text: String
    val isSelected: Boolean
}
