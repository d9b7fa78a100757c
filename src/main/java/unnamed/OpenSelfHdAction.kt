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
     * Only VideoController items are handled. While the user's camera is unavailable, the view
     * only shows loading. Once it is available, the supervising camera is closed and the item's HD
     * track capture is restarted.
     */
    override fun update(hdView: ItemChangeListener, item: VideoCtrl?) {
        if (item !is VideoController) return
        val student = roomInterface.bundleStore.student
        if (!onVideoUser.isCameraAvailable) {
            hdView.onLoadingChanged(true)
        } else {
            hdView.onLoadingChanged(false)
            LivePlayEngine.closeCamera(EngineConstData.VIDEO_TRACK_TYPE_SUPERVISING)
            item.stopVideoCapture(EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD)
            hdView.onItemUpdated(item, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD, VideoFirstFrameListener(item, student))
        }
        // Runs in both branches, so the last teacher id is recorded even while still loading.
        HdHelper.lastTeacherId = student.id
    }
}
