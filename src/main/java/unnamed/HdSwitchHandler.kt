package unnamed

import com.vallenix.engine.sdk.api.EngineConstData

abstract class HdSwitchHandler : HdSwitch {

    open fun refreshVideo(hdView: HdVideoView, videoCtrl: VideoCtrl, userId: Int) {
        // Stopping the user's HD track and then the normal track makes the video reload when it is next started.
        videoCtrl.stopVideo(userId, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD)
        videoCtrl.stopVideo(userId, EngineConstData.VIDEO_TRACK_TYPE_CAMERA)
    }
}
