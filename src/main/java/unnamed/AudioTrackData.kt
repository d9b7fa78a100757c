/*
 * Describes one audio track as type, group, user and ssrc, and converts it to the engine SDK's
 * track info in that same argument order. updateWith refreshes the user and ssrc from a stream
 * info and keeps type and group.
 */
package unnamed

import com.vallenix.engine.sdk.api.AudioTrackInfo as EngineAudioTrackInfo
import com.vallenix.zebra.live.engine.conan.StreamInfo

/**
 * 音频轨道数据
 */
data class AudioTrackData @JvmOverloads constructor(
		var type: Int = 0,
		var groupId: Int = 0,
		var userId: Int = 0,
		var ssrc: Long = 0
) : BaseData2() {

    /**
     * A null stream info leaves the track unchanged; otherwise userId and ssrc are overwritten in
     * place and this same instance is returned for chaining.
     */
    fun updateWith(streamInfo: StreamInfo?): AudioTrackData {
        if (streamInfo == null) return this
        userId = streamInfo.streamKey.userId
        ssrc = streamInfo.ssrc
        return this
    }

    fun toEngineAudioTrackInfo() = EngineAudioTrackInfo(type, groupId, userId, ssrc)
}
