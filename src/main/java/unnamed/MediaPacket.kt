package unnamed

import java.nio.ByteBuffer

abstract class MediaPacket(
    val index: Int
) {

    /**
     * 通道的每一个包
     */
    abstract fun getFields(): Array<StreamPacket>

    companion object {
        @JvmStatic
        fun parse(
            type: CacheKeyInfo,
            bytes: ByteArray
        ): MediaPacket? {
            // ByteBuffer.wrap starts at position 0 and shares the array without copying, so
            // parsers read from the start.
            val mediaPacket: MediaPacket? = when (type) {
                CacheKeyInfo.USER_DATA -> {
                    val buf = ByteBuffer.wrap(bytes)
                    StandardUserDataPacket.PARSER.parse(buf)
                }

                CacheKeyInfo.RADIO_DATA -> {
                    val buf = ByteBuffer.wrap(bytes)
                    RadioDataPacket.PARSER.parse(buf)
                }

                // All RTP and RTCP kinds go to one list parser, which receives the type to tell
                // them apart.
                CacheKeyInfo.AUDIO_RTP,
                CacheKeyInfo.AUDIO_RTCP,
                CacheKeyInfo.VIDEO_RTP,
                CacheKeyInfo.VIDEO_RTCP,
                CacheKeyInfo.VIDEO_SLIM_RTP,
                CacheKeyInfo.VIDEO_SLIM_RTCP -> {
                    val buf = ByteBuffer.wrap(bytes)
                    PacketList.parse(buf, type)
                }

                else -> return null
            }
            return mediaPacket
        }
    }
}
