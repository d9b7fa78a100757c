/*
 * Checkable item identifying a whiteboard page by its integer pageId.
 */
package unnamed

data class Whiteboard(
    val pageId: Int
) : CheckableItem()
