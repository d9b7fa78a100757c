/*
 * update needs a VideoController; anything else, including null, changes nothing. Otherwise it
 * clears loading, refreshes two students' video and puts the HD camera track of liveInfo.studentId
 * in the view.
 */
package unnamed

import com.vallenix.engine.sdk.api.EngineConstData
import com.vallenix.zebra.live.engine.conan.UserEntry

/** Shows another student's (the on-video user's) video in HD. */
class OpenStudentHdAction(val liveInfo: HdVideoData, private val onVideoUser: UserEntry) : HdSwitchHandler() {

    override fun getName(): String {
        return "打开学生HD"
    }

    /**
     * The previous HD student and this student are refreshed before this student becomes the HD
     * user.
     */
    override fun update(hdView: HdVideoView, controller: VideoCtrl?) {
        if (controller !is VideoController) return
        hdView.onLoadingChanged(false)
        val peerId = liveInfo.studentId
        // When lastStudentId already equals peerId, the same student is refreshed twice.
        refreshVideo(hdView, controller, HdHelper.lastStudentId)
        refreshVideo(hdView, controller, peerId)
        hdView.showVideo(controller, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD, peerId)
        HdHelper.lastStudentId = peerId
    }
}
