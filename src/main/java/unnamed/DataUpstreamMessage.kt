/*
 * Carries one packet string and its index as a CheckableItem, with type defaulting to 2.
 */
package unnamed

data class DataUpstreamMessage(
    val type: Int = 2, val packet: String, val packetIndex: Int = 0
) : CheckableItem()
