/*
 * Holds a string-to-string map as a CheckableItem, with data-class value equality.
 */
package unnamed

data class BrainstormSummary(
    val other: Map<String, String>
) : CheckableItem()
