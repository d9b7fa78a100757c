/*
 * Maps an engine track type int to the room proto's StreamType without throwing: any value not
 * listed here gives UNKNOWN.
 */
package unnamed

import com.vallenix.engine.sdk.api.EngineConstData
import com.vallenix.live.proto.userdata.root.UserDatasProto.StreamKeyProto.StreamType

/**
 * The room's stream type for an engine video track type: both camera tracks (normal and HD) carry
 * the default stream, the player and screen tracks their own.
 */
object StreamTypeConverter {

    @JvmStatic
    fun fromTrackType(videoTrackType: Int): StreamType = when (videoTrackType) {
        // Camera and HD camera both give DEFAULT, so the stream type alone does not tell them
        // apart.
        EngineConstData.VIDEO_TRACK_TYPE_CAMERA, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD -> StreamType.DEFAULT
        EngineConstData.VIDEO_TRACK_TYPE_PLAYER -> StreamType.VIDEO_PLAY
        EngineConstData.VIDEO_TRACK_TYPE_SCREEN -> StreamType.SCREEN_CAPTURE
        else -> StreamType.UNKNOWN
    }
}
