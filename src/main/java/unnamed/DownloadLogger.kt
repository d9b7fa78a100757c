package unnamed

/**
 * Logs the room's resource downloads (keynote pages, files): the start of a download and its
 * result code (an ErrorCode's code; SUCCESS when the file is in place).
 */
object DownloadLogger {

    private val logger: ReplayLogger = RateLimitedLogger.forTag("download")

    @JvmStatic
    fun logStart(resId: Any?, url: String?) {
        logger.log("downloadStart", "resId", resId, "url", url)
    }

    @JvmStatic
    fun logResult(resId: Any?, url: String?, code: Int) {
        logger.log("downloadResult", "resId", resId, "url", url, "code", code)
    }

    @JvmStatic
    fun reportResult(resId: Any?, code: Int) {
        logger.log("downloadResult", "resId", resId, "code", code)
    }
}
