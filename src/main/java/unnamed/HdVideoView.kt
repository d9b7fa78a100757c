package unnamed

/**
 * Positions and counts refer to the adapter list of videos.
 */
interface HdVideoView {
    fun showOwnVideo(
        controller: VideoController,
        trackType: Int,
        firstFrameListener: VideoFirstFrameListener
    )

    fun onReset()

    fun onVideoKeyframe(userId: Int, trackType: Int)

    fun onItemInserted(controller: VideoController, trackType: Int, userId: Int)

    fun showVideo(controller: VideoController, trackType: Int, userId: Int)

    fun onLoadingChanged(isLoading: Boolean)
}
