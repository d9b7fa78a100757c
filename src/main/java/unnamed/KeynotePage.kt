/*
 * Checkable item holding one page id; equality compares only that id.
 */
package unnamed

data class KeynotePage(
    val pageId: Int
) : CheckableItem()
