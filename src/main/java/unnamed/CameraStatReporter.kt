/*
 * Reports two camera events as alternating key and value arguments to a "cameraStat" logger, which
 * lazy creates on first use. An error report also carries the teacher and send flags, and its
 * error text may be null.
 */
package unnamed

/**
 * Reports how opening the teacher's camera went: the time to the first frame, or the error and the
 * time it took to fail.
 */
object CameraStatReporter {
    private val logger: ReplayLogger by lazy { RateLimitedLogger.forTag("cameraStat") }

    @JvmStatic
    fun reportFirstFrame(durationMs: Long) {
        logger.report("firstFrame", "duration", durationMs)
    }

    @JvmStatic
    fun reportCameraError(error: String?, durationMs: Long, isTeacher: Boolean, isSend: Boolean) {
        logger.report("cameraError", "error", error, "duration", durationMs, "isTeacher", isTeacher, "isSend", isSend)
    }
}
