/*
 * A mutable video track description that can be refreshed from a StreamInfo and converted into the
 * engine SDK's VideoTrackInfo.
 */
package unnamed

import com.vallenix.engine.sdk.api.VideoTrackInfo
import com.vallenix.zebra.live.engine.conan.StreamInfo

/**
 * 视频轨道信息
 */
data class VideoTrackData @JvmOverloads constructor(
    /**
     * 视频轨道类型
     */
    var type: Int = 0,

    /**
     * 视频轨道分组id
     */
    var groupId: Int = 0,

    /**
     * 流所属用户ID
     */
    var userId: Int = 0,

    /**
     * 流的ssrc值
     */
    var ssrc: Long = 0L,

    /**
     * 流的fec的ssrc值
     */
    var fecSsrc: Long = 0L,

    /**
     * 流的nack ssrc值
     */
    var nackSsrc: Long = 0L
) : CheckableItem() {
    /**
     * A non-null type overrides this.type only in the result: toEngineVideoTrackInfo(2) on type 0
     * yields type 2, while this object keeps 0.
     */
    fun toEngineVideoTrackInfo(type: Int? = null) =
        VideoTrackInfo(
            type ?: this.type,
            groupId,
            userId,
            ssrc,
            fecSsrc,
            nackSsrc
        )

    /**
     * Mutates and returns this same instance, so calls can be chained; a null streamInfo leaves it
     * unchanged.
     */
    fun updateWith(streamInfo: StreamInfo?): VideoTrackData = apply {
        streamInfo ?: return@apply
        // Only the user ID and the three SSRC values are copied; type and groupId keep their
        // current values.
        this.userId = streamInfo.streamKey.userId
        this.ssrc = streamInfo.ssrc
        this.fecSsrc = streamInfo.fecSsrc
        this.nackSsrc = streamInfo.nackSsrc
    }

    /**
     * The label reads VideoTrackInfo rather than the class name.
     */
    override fun toString(): String =
        "VideoTrackInfo(type=$type, groupId=$groupId, userId=$userId, ssrc=$ssrc, fecSsrc=$fecSsrc, nackSsrc=$nackSsrc)"
}
