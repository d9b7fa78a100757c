/*
 * Turns HD off: it resets the HD view, then clears the shared HD state.
 */
package unnamed

class CloseHdAction(private val roomInterface: IRoomInterface<LiveRoom>) : HdSwitchHandler() {
    override fun getName(): String {
        // The label this action shows, in Chinese.
        return "关闭HD"
    }

    override fun update(hdView: HdVideoView, controller: VideoCtrl?) {
        // Resets the view before clearing the shared HD state.
        hdView.onReset()
        HdHelper.reset()
    }
}
