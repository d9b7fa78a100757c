/*
 * Callers pass a VideoController and a track type to each show method; the remaining methods
 * report resets, keyframes, inserted items and loading changes to the view.
 */
package unnamed

/**
 * The HD video view: shows a user's video or the user's own capture on a given track type.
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
