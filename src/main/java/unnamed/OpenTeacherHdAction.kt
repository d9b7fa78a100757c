/*
 * Switches the HD view to the teacher's HD camera track, but only for a VideoController. The
 * shared HdHelper state is updated so that lastStudentId and lastTeacherId both hold the teacher
 * id.
 */
package unnamed

import com.vallenix.engine.sdk.api.EngineConstData

class OpenTeacherHdAction(val liveInfo: HdVideoData) : HdSwitchHandler() {

    override fun getName(): String {
        return "打开老师HD"
    }

    override fun update(hdView: HdVideoView, controller: VideoCtrl?) {
        if (controller !is VideoController) return
        hdView.onLoadingChanged(false)
        val peerId = liveInfo.teacherId
        val hdHelper = HdHelper
        refreshVideo(hdView, controller, hdHelper.lastStudentId)
        refreshVideo(hdView, controller, peerId)
        hdView.showVideo(controller, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD, peerId)
        hdHelper.lastStudentId = peerId
        controller.setTeacherId(peerId)
        hdHelper.lastTeacherId = peerId
    }
}
