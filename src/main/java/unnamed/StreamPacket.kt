/*
 * A stream chunk with a time value (npt), a payload and a type, plus parsers that build chunks
 * from a ByteBuffer. Each parser reads a 4-byte length, rejects it if it is negative or larger
 * than the remaining bytes, then copies that many payload bytes. The head parser takes npt from
 * the caller, the npt parser reads an 8-byte npt before the length, and the routing parser takes
 * npt and routing key from RoutingPacket. Every parser moves the buffer position forward, so calls
 * must follow the buffer's layout in order.
 */
package unnamed

import java.nio.ByteBuffer

class StreamPacket(
    val npt: Long,
    val payload: ByteArray?,
    val type: ChunkType?,
    val isHeadPacket: Boolean = false,
    val radioChunkRoutingKey: RoutingKey? = null
) {
    companion object {
        /**
         * Its npt is the largest possible Long, and it has no payload or type.
         */
        val empty = StreamPacket(Long.MAX_VALUE, null, null)

        /**
         * Copies payload, type and head flag only; radioChunkRoutingKey falls back to null.
         */
        fun withNpt(packet: StreamPacket, newNpt: Long): StreamPacket {
            return StreamPacket(newNpt, packet.payload, packet.type, packet.isHeadPacket)
        }

        @Throws(PacketParseException::class)
        fun parseHeadPacket(buffer: ByteBuffer, specNpt: Long, type: ChunkType): StreamPacket {
            val length = buffer.int
            // Example: a length of 10 with 8 bytes remaining throws before any array is allocated.
            if (length < 0 || length > buffer.remaining()) {
                throw PacketParseException("packet size is $length, buffer remaining is ${buffer.remaining()}")
            }
            val payload = ByteArray(length)
            buffer.get(payload)
            return StreamPacket(specNpt, payload, type, true)
        }

        @Throws(PacketParseException::class)
        fun parseNptPacket(buffer: ByteBuffer, type: ChunkType): StreamPacket {
            // Layout here is 8-byte npt, then 4-byte length, then payload.
            val npt = buffer.long
            val length = buffer.int
            if (length < 0 || length > buffer.remaining()) {
                throw PacketParseException("packet size is $length, buffer remaining is ${buffer.remaining()}")
            }
            val payload = ByteArray(length)
            buffer.get(payload)
            return StreamPacket(npt, payload, type)
        }

        @Throws(PacketParseException::class)
        fun parseRadioChunk(buffer: ByteBuffer): RadioChunkData {
            val length = buffer.int
            if (length < 0 || length > buffer.remaining()) {
                throw PacketParseException("packet size is $length, buffer remaining is ${buffer.remaining()}")
            }
            val payload = ByteArray(length)
            buffer.get(payload)
            // Returns the decoded RadioChunkData rather than a StreamPacket.
            return RadioChunkData.fromBytes(payload)
        }

        @Throws(PacketParseException::class)
        fun parseRoutingPacket(buffer: ByteBuffer, type: ChunkType): StreamPacket {
            val length = buffer.int
            if (length < 0 || length > buffer.remaining()) {
                throw PacketParseException("packet size is $length, buffer remaining is ${buffer.remaining()}")
            }
            val payload = ByteArray(length)
            buffer.get(payload)
            val routingPacket = RoutingPacket.parse(payload)
            // The type comes from the caller, while npt, payload and routing key come from the
            // parsed routing packet.
            return StreamPacket(routingPacket.npt, routingPacket.payload, type, radioChunkRoutingKey = routingPacket.routingKey)
        }
    }
}
