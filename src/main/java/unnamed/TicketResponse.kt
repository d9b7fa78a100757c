/*
 * Ticket string paired with its expireAt time, typed as a CheckableItem.
 */
package unnamed

data class TicketResponse(
    val expireAt: Long,
    val ticket: String,
) : CheckableItem()
