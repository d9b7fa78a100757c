/*
 * A checkable item carrying only a numeric id, which alone drives its data-class equality.
 */
package unnamed

data class CorrectResult(
    val id: Long,

) : CheckableItem()
