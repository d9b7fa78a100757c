/*
 * Three display styles a text element can take.
 */
package unnamed

/** How a text element of a chat sentence is shown: plain, weakened (grey) or clickable. */
enum class ElementStyle {
    TEXT_NORMAL,
    TEXT_WEAK,
    TEXT_CLICK,
}
