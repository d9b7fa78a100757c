/*
 * update leaves both the HD view and the controller untouched, even when the controller is null.
 */
package unnamed

/** HD is on but neither the teacher nor an on-video student is to be shown: nothing changes. */
class NoHdAction : HdSwitchHandler() {

    override fun getName(): String {
        return "无HD"
    }

    override fun update(hdView: HdVideoView, controller: VideoCtrl?) {
    }
}
