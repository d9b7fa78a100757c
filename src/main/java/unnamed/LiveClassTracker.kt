/*
 * Logs live-class events through LoggerHolder loggers, each as string key-value pairs under an
 * event path. Most calls log at once with a duration the caller measured. Keynote page loads are
 * timed here instead: markKeynotePageStart stores the page and a start time, and
 * trackKeynotePageLoaded logs the elapsed time only for that same page.
 */
package unnamed

import android.os.SystemClock
import com.vallenix.zebra.live.engine.interfaces.IPage

object LiveClassTracker {
    private var currentPage: IPage? = null
    private var pageStartTime: Long = 0L

    /**
     * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
     * difference between two reads is a valid duration.
     */
    private val elapsedTime: Long
        get() = SystemClock.elapsedRealtime()

    fun trackApplyMicSuccess(duration: Long) {
        LoggerHolder.createLogger().put("duration", duration.toString())
            .log("/event/liveClass/applyMicSuccess")
    }

    fun trackApplyMicFail(duration: Long, reason: Int) {
        LoggerHolder.createLogger().put("duration", duration.toString())
            .put("reason", reason.toString())
            .log("/event/liveClass/applyMicFail")
    }

    fun trackLecturerCameraOpened(duration: Long) {
        // The lecturer event always logs onVideoMic and isHd as true, whatever the actual camera
        // state.
        LoggerHolder.createLogger().put("duration", duration.toString())
            .put("onVideoMic", "true")
            .put("role", "lecturer")
            .put("isHd", "true")
            .log("/event/liveClass/openCameraSuccess")
    }

    fun trackAudienceCameraOpened(duration: Long, videoMid: Boolean, hd: Boolean = false) {
        LoggerHolder.createLogger().put("duration", duration.toString())
            .put("onVideoMic", videoMid.toString())
            .put("isHd", hd.toString())
            .put("role", "audience")
            .log("/event/liveClass/openCameraSuccess")
    }

    fun trackOpenCameraError(
        error: String,
        duration: Long,
        videoMid: Boolean,
        hd: Boolean = false
    ) {
        LoggerHolder.createLogger().put("duration", duration.toString())
            .put("onVideoMic", videoMid.toString())
            .put("isHd", hd.toString())
            .put("errorDescription", error)
            .log("/event/liveClass/openCameraError")
    }

    fun markKeynotePageStart(iPage: IPage) {
        currentPage = iPage
        pageStartTime = elapsedTime
    }

    fun trackKeynotePageLoaded(iPage: IPage) {
        // A load for any page other than the last one marked is ignored, and with no mark nothing
        // is logged. Example: a mark at 1000 ms and a load at 1350 ms log a duration of 350.
        if (currentPage == iPage) {
            var duration = (elapsedTime - pageStartTime)
            LoggerHolder.createLogger()
                .put("duration", duration.toString())
                .put("pageType", iPage.pageType.name)
                .put("page", iPage.toString())
                .log("/event/liveClass/loadKeynotePageSuccess")
        }
    }
}
