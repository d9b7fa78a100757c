/*
 * Base for packets decoded from a typed chunk: parse wraps the raw bytes in a ByteBuffer and picks
 * a parser by ChunkType, sending user data to PacketChain, radio data to RadioDataPacket, and the
 * six audio and video RTP and RTCP types to PacketList, which also receives the type.
 */
package unnamed

import java.nio.ByteBuffer

abstract class MediaPacket(
    val index: Int
) {

    /**
     * 通道的每一个包
     */
    abstract fun copyPackets(): Array<StreamPacket>

    companion object {
        @JvmStatic
        fun parse(
            type: ChunkType,
            bytes: ByteArray
        ): MediaPacket? {
            val mediaPacket: MediaPacket? = when (type) {
                ChunkType.USER_DATA -> {
                    val buf = ByteBuffer.wrap(bytes)
                    PacketChain.parse(buf)
                }

                ChunkType.RADIO_DATA -> {
                    val buf = ByteBuffer.wrap(bytes)
                    RadioDataPacket.parse(buf)
                }

                ChunkType.AUDIO_RTP,
                ChunkType.AUDIO_RTCP,
                ChunkType.VIDEO_RTP,
                ChunkType.VIDEO_RTCP,
                ChunkType.VIDEO_SLIM_RTP,
                ChunkType.VIDEO_SLIM_RTCP -> {
                    val buf = ByteBuffer.wrap(bytes)
                    PacketList.parse(buf, type)
                }

                else -> return null
            }
            return mediaPacket
        }
    }
}
