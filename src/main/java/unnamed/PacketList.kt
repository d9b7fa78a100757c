/*
 * Parses a packet list from a ByteBuffer: an int index, an int count, then that many packets read
 * in order by StreamPacket.parseNptPacket.
 */
package unnamed

import java.nio.ByteBuffer

class PacketList(index: Int) : MediaPacket(index) {
    lateinit var packets: Array<StreamPacket>

    /**
     * Returns a shallow copy of the array; throws if packets was never assigned, as parse does.
     */
    override fun copyPackets(): Array<StreamPacket> = packets.copyOf()

    companion object {
        @Throws(PacketParseException::class)
        fun parse(buffer: ByteBuffer, type: ChunkType): PacketList {
            val packetList = PacketList(buffer.int)
            val count = buffer.int
            // Bounding count by the remaining bytes caps the array size before allocation; for
            // example count 50 with 40 bytes left throws.
            if (count < 0 || count > buffer.remaining()) {
                throw PacketParseException("packet count is $count, buffer remaining is ${buffer.remaining()}")
            }
            packetList.packets = Array(count) { StreamPacket.parseNptPacket(buffer, type) }
            return packetList
        }
    }
}
