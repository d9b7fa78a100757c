/*
 * Decides which chunk types the replay stream produces for a room: the fixed played list, narrowed
 * once at creation to the types the loaded replay info has chunks of. The resulting list never
 * changes. Callers read it through producers() and use streamFilter() when deciding whether the
 * stream may take its next packet.
 */
package unnamed

/**
 * What the replay packet stream plays: the producers (one chunk type per packet queue) and which
 * queues must be ready before the stream takes its earliest packet.
 */
class ReplayServices private constructor(private val producers: List<ChunkType>) {

    fun producers(): List<ChunkType> = producers

    /**
     * Every queue takes part in the npt merge, so each must hold its next packet (or its end)
     * before the earliest one is known.
     */
    fun streamFilter(): (ProducerPacketQueue) -> Boolean = { true }

    companion object {
        /**
         * The chunk types the packet dispatcher hands on: user data, radio data and the audio and
         * video RTP/RTCP streams. The slim video is left out; seeks read the full one.
         */
        private val PLAYED = listOf(
            ChunkType.USER_DATA, ChunkType.RADIO_DATA,
            ChunkType.AUDIO_RTCP, ChunkType.AUDIO_RTP,
            ChunkType.VIDEO_RTCP, ChunkType.VIDEO_RTP
        )

        /** The played types the room's replay has chunks of; all of them while the meta is not loaded. */
        @JvmStatic
        fun create(roomInterface: IRoomInterface<*>): ReplayServices {
            val replayInfo = roomInterface.replayContext?.replayInfo
            // Example: a replay with no VIDEO_RTP chunks yields five producers; when replayContext
            // or its replayInfo is null, all six are kept.
            return ReplayServices(PLAYED.filter { replayInfo == null || replayInfo.getChunkCount(it) > 0 })
        }
    }
}
