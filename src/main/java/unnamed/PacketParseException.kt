package unnamed

/**
 * Thrown by the replay packet parsers (StreamPacket, PacketList, RadioDataPacket, PacketChain) when a
 * chunk's framing is corrupt: a length or count that is negative or larger than the bytes left.
 */
class PacketParseException(message: String) : Exception(message)
