/*
 * Reads a media packet from a ByteBuffer as an index, one head packet and a counted run of payload
 * packets, and can hand them back as one array with the head first.
 */
package unnamed

import java.nio.ByteBuffer

class PacketChain(
    index: Int
) : MediaPacket(index) {

    override fun copyPackets(): Array<StreamPacket> {
        // Position 0 is the head and position i maps to payloadPackets[i - 1]; with 3 payloads the
        // array has 4 entries. Calling this before both lateinit properties are set throws.
        return Array(getPacketCount()) { index ->
            if (index == 0) {
                headPacket
            } else {
                payloadPackets[index - 1]
            }
        }
    }

    fun getPacketCount(): Int {
        return payloadPackets.size + 1
    }

    lateinit var headPacket: StreamPacket
    lateinit var payloadPackets: Array<StreamPacket>

    companion object {
        @Throws(PacketParseException::class)
        fun parse(buffer: ByteBuffer): PacketChain {
            // The reads below must follow the buffer layout in order: a 4-byte index, the head
            // packet, a 4-byte count, then the payloads.
            val chain = PacketChain(buffer.int)

            chain.headPacket = StreamPacket.parseHeadPacket(
                buffer = buffer,
                specNpt = -1,
                type = ChunkType.USER_DATA
            )

            val count = buffer.int
            // The count must be positive and no larger than the bytes left; for example, a count
            // of 10 with 6 bytes remaining throws.
            if (count <= 0 || count > buffer.remaining()) {
                throw PacketParseException("packet count is $count, buffer remaining is ${buffer.remaining()}")
            }
            chain.payloadPackets = Array(count) { index ->
                StreamPacket.parseNptPacket(
                    buffer = buffer,
                    type = ChunkType.USER_DATA
                )
            }
            // The head is rebuilt with the first payload's npt, and that payload exists because
            // the count is at least one.
            chain.headPacket =
                StreamPacket.withNpt(chain.headPacket, chain.payloadPackets[0].npt)
            return chain
        }
    }
}
