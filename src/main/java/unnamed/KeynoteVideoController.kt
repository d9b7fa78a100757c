/*
 * Shows video in a keynote container by replacing its single VideoView, which carries id 1, before
 * starting a remote user's stream or local camera capture. Remote playback records which user was
 * started, so the first keyframe from that user hides the cover. Local capture instead hides the
 * cover from a first-frame callback that also reports startup time. Camera errors are reported
 * with their elapsed time, and reset empties the container.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import com.vallenix.zebra.live.ui.videoview.VideoView
import kotlin.Unit

class KeynoteVideoController(private val rootView: View) : HdVideoView {
    private val container: ViewGroup = rootView.findViewById(R.id.liveKeynoteZoneLiveContainer)

    /**
     * User id and track type of the video started by the last insert or remove; -1 to -1 means no
     * cover is waiting to be hidden.
     */
    private var startedVideo = -1 to -1

    // The video view inside the container always carries the fixed id 1.
    fun findVideoView() = container.findViewById<VideoView?>(1)

    /**
     * Any existing id-1 view is removed first so the container never holds two; index 0 draws the
     * new view beneath the other children.
     */
    fun recreateVideoView(): VideoView {
        container.findViewById<VideoView?>(1)?.let(container::removeView)

        val videoView = VideoView(rootView.context, null)
        videoView.hideCover()
        videoView.setCoverShown(false)
        videoView.id = 1
        container.addView(videoView, 0)
        return videoView
    }

    override fun onVideoKeyframe(userId: Int, trackType: Int) {
        // The cover is hidden only once a keyframe comes from the user whose video was started
        // last; the pair is then reset so later keyframes do nothing.
        if (startedVideo.first == userId) {
            findVideoView()?.hideCover()
            startedVideo = -1 to -1
        }
    }

    override fun onItemInserted(videoCtrl: VideoController, trackType: Int, userId: Int) {
        // Recorded before the view is replaced and the stream started, so a keyframe arriving for
        // this user matches and hides the cover.
        startedVideo = userId to trackType
        val keynoteVideoView = recreateVideoView()
        keynoteVideoView.hideTip()
        videoCtrl.startVideo(userId, trackType, keynoteVideoView.videoView)
    }

    override fun showVideo(videoCtrl: VideoController, trackType: Int, userId: Int) {
        startedVideo = userId to trackType
        val keynoteVideoView = recreateVideoView()
        keynoteVideoView.hideTip()
        videoCtrl.startVideo(userId, trackType, keynoteVideoView.videoView)
    }

    /**
     * startedVideo is not set here; for own video the cover is hidden by ReportVideoShown on the
     * first frame.
     */
    override fun showOwnVideo(liveCtrl: VideoController, trackType: Int, handler: VideoFirstFrameListener) {
        liveCtrl.setCaptureDevice(true)
        liveCtrl.enableBeautify(false, 0.0, 0.0)
        val videoView = recreateVideoView()
        videoView.hideTip()
        // Taken before capture starts, so the reported duration, measured on the monotonic elapsed
        // clock, covers camera startup up to the first frame or error.
        val startTime = SystemClock.elapsedRealtime()
        handler.onFirstFrame = ReportVideoShown(videoView, startTime)
        handler.onCameraError = ReportVideoError(videoView, startTime)

        liveCtrl.startVideoCapture(trackType, videoView.videoView, handler, true)
    }

    override fun onReset() {
        container.removeAllViews()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // A view is created when none exists, so the release or hideCover call always has a
        // target.
        val videoView = findVideoView() ?: recreateVideoView()
        if (isLoading) {
            videoView.release()
        } else {
            videoView.hideCover()
        }
    }

    class ReportVideoShown(private val view: VideoView, private val startTime: Long) : Function0<Unit> {
        override fun invoke() {

            // Posting defers the report and the cover change to the view's UI thread, whatever
            // thread fires the callback.
            view.post {
                reportShowDuration(startTime, view)
            }
        }

        companion object {
            fun reportShowDuration(startTime: Long, view: VideoView) {
                val endTime = SystemClock.elapsedRealtime()
                val duration = endTime - startTime
                CameraReport.reportFirstFrame(duration, true)

                view.hideCover()
            }
        }

    }

    class ReportVideoError(private val view: VideoView, private val startTime: Long) : Function1<String, Unit> {
        override fun invoke(errorDesc: String) {

            view.post {
                reportErrorDuration(startTime, errorDesc)
            }
        }

        companion object {
            fun reportErrorDuration(startTime: Long, errorDesc: String) {
                val endTime = SystemClock.elapsedRealtime()
                val duration = endTime - startTime
                CameraReport.reportError(errorDesc, duration, true)
            }
        }
    }
}
