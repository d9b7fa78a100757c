/*
 * Each method adds fields to the shared tagged logger and writes one info line. Start and result
 * lines carry the same resId and url so that they can be matched.
 */
package unnamed

/**
 * Logs the resource downloads of the live room (keynote pages, resource files): the start of a
 * download and its result code (ErrorCode), by resource id and URL.
 */
object DownloadLogger {
    private val logger: ReplayLogger = RateLimitedLogger.forTag("resourceDownload")

    @JvmStatic
    fun logStart(resId: Any?, url: String?) {
        logger.withField("resId", resId).withField("url", url).info("downloadStart")
    }

    @JvmStatic
    fun logResult(resId: Any?, url: String?, code: Int) {
        logger.withField("resId", resId).withField("url", url).withField("code", code).info("downloadResult")
    }

    /** The result of a resource shown without a download of its own (e.g. a keynote page loaded). */
    @JvmStatic
    fun reportResult(resId: Any?, code: Int) {
        // Same downloadResult message as logResult, but without a url field.
        logger.withField("resId", resId).withField("code", code).info("downloadResult")
    }
}
