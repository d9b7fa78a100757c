/*
 * update checks the on-video user's camera. If the camera is unavailable, it shows loading.
 * Otherwise it clears loading and puts the user's own HD camera track in the view, with a
 * first-frame listener built from the controller and the bundle store's student.
 */
package unnamed

import com.vallenix.engine.sdk.api.EngineConstData
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.zebra.live.engine.conan.UserEntry

/**
 * Shows the user's own video in HD.
 */
class OpenSelfHdAction(
    private val roomInterface: IRoomInterface<LiveRoom>,
    private val onVideoUser: UserEntry
) : HdSwitchHandler() {

    override fun getName(): String {
        return "打开自己HD"
    }

    /**
     * Only a VideoController is handled. While the user's camera is unavailable, the view only
     * shows loading. Once it is available, the supervising camera is closed and the controller's
     * HD track capture is restarted.
     */
    override fun update(hdView: HdVideoView, controller: VideoCtrl?) {
        // A null or any other kind of controller returns before the loading state or lastTeacherId
        // changes.
        if (controller !is VideoController) return
        // Read before the branch; this student's id is what gets recorded as the last teacher id.
        val student = roomInterface.bundleStore.student
        if (!onVideoUser.isCameraAvailable) {
            hdView.onLoadingChanged(true)
        } else {
            hdView.onLoadingChanged(false)
            LivePlayEngine.closeCamera(EngineConstData.VIDEO_TRACK_TYPE_SUPERVISING)
            controller.stopVideoCapture(EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD)
            hdView.showOwnVideo(controller, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD, VideoFirstFrameListener(controller, student))
        }
        // Runs in both branches, so the last teacher id is recorded even while still loading.
        HdHelper.lastTeacherId = student.id
    }
}
