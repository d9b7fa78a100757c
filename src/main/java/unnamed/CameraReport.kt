/*
 * Sends two camera events through the logger for the "cameraReport" tag. The first frame is logged
 * at info level and an error at warn level, each as key-value pairs that include the video-mic
 * flag.
 */
package unnamed

/** Logs how opening the camera for the video mic went: time to the first frame, or the error. */
object CameraReport {
    private val logger = RateLimitedLogger.forTag("cameraReport")

    @JvmStatic
    fun reportFirstFrame(firstFrameTime: Long, isOnVideoMic: Boolean) {
        logger.info("firstFrame", "duration", firstFrameTime, "isOnVideoMic", isOnVideoMic)
    }

    @JvmStatic
    fun reportError(errorDescription: String, errorTime: Long, isOnVideoMic: Boolean) {
        logger.warn("cameraError", "error", errorDescription, "duration", errorTime, "isOnVideoMic", isOnVideoMic)
    }
}
