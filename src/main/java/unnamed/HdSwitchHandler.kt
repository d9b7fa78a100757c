package unnamed

abstract class HdSwitchHandler : SessionHandler {

    open fun refreshVideo(hdView: HdView, videoCtrl: VideoController, index: Int) {
        // Switching to mode 4 and then back to 0 forces the video at this index to reload.
        videoCtrl.setMode(index, 4)
        videoCtrl.setMode(index, 0)
    }
}
