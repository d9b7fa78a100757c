/*
 * Checkable item holding a participant name and a mutable last-position flag.
 */
package unnamed

data class ParticipantSelectIndicatorData(
    val name: String,
    var isLast: Boolean
) : CheckableItem()
