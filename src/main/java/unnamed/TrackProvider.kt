/*
 * Contract for looking up track info: all video tracks keyed by stream, or one audio or video
 * track per user.
 */
package unnamed

import com.vallenix.engine.sdk.api.AudioTrackInfo
import com.vallenix.engine.sdk.api.VideoTrackInfo
import com.vallenix.zebra.live.engine.conan.StreamKey

/**
 * 音视频轨道信息提供者
 */
interface TrackProvider {
    fun getVideoTracks(): Map<StreamKey?, VideoTrackInfo?>?
    fun getAudioTrack(userId: Int): com.vallenix.engine.sdk.api.AudioTrackInfo?
    fun getVideoTrack(userId: Int, videoTrackType: Int): VideoTrackInfo?
}
