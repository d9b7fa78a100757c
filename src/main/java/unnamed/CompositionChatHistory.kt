/*
 * A checkable record with an id, text, and creation and update timestamps.
 */
package unnamed

data class CompositionChatHistory(
    val id:Long,
    val createdTime :Long,
    val text :String,
    val updatedTime:Long
) : CheckableItem()
