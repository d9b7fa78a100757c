/*
 * Parses a radio data packet from a buffer in this order: an int index, a radio chunk header, a
 * packet count, then that many routing packets read one after another.
 */
package unnamed

import java.nio.ByteBuffer

class RadioDataPacket(index: Int) : MediaPacket(index) {
    /**
     * 数据包
     */
    lateinit var packets: Array<StreamPacket>

    /**
     * 封装头
     */
    lateinit var header: RadioChunkData

    override fun copyPackets(): Array<StreamPacket> = packets.copyOf()

    companion object Parser {
        @Throws(PacketParseException::class)
        fun parse(buffer: ByteBuffer): RadioDataPacket {
            val qv = RadioDataPacket(buffer.int)
            qv.header = StreamPacket.parseRadioChunk(buffer)

            val packetCount = buffer.int
            // The count must be at least 1 and at most the bytes left, so a count of 10 with 8
            // bytes remaining throws.
            if (packetCount <= 0 || packetCount > buffer.remaining()) {
                throw PacketParseException("packet count is $packetCount, buffer remaining is ${buffer.remaining()}")
            }

            val packets = arrayOfNulls<StreamPacket>(packetCount)
            for (i in packets.indices) {
                packets[i] = StreamPacket.parseRoutingPacket(buffer, ChunkType.RADIO_DATA)
            }

            // The loop fills every slot, so the nullable array can be cast.
            @Suppress("UNCHECKED_CAST")
            qv.packets = packets as Array<StreamPacket>

            return qv
        }
    }
}
