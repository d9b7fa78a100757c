package unnamed

abstract class HdSwitchHandler : SessionHandler {

    open fun refreshVideo(hdView: ItemChangeListener, videoCtrl: VideoCtrl, index: Int) {
        // Stopping the user's HD track (4) and then the normal track (0) makes the video reload when it is next started.
        videoCtrl.stopVideo(index, 4)
        videoCtrl.stopVideo(index, 0)
    }
}
