/*
 * Counters live only in memory and restart with the process.
 */
package unnamed

/**
 * Outcome statistics of the student's mic applications in this process: how many succeeded or
 * failed and how long the teacher took to answer. Each result is also written to the live log.
 */
object MicApplyStats {
    private val logger = RateLimitedLogger.forTag("micApplyStats")

    var successCount = 0
        private set
    var failureCount = 0
        private set
    var totalSuccessMs = 0L
        private set

    /** Average wait of the successful applications, 0 before the first one. */
    val averageSuccessMs: Long
        get() = if (successCount == 0) 0 else totalSuccessMs / successCount

    /**
     * Synchronized so the count and the total change together and match in the log line.
     */
    @Synchronized
    fun recordSuccess(usedMs: Long) {
        successCount++
        totalSuccessMs += usedMs
        logger.info("applyMicSuccess", "usedMs", usedMs, "count", successCount)
    }

    /**
     * Failures only count; their wait is logged but not added to any total.
     */
    @Synchronized
    fun recordFailure(usedMs: Long, code: Int) {
        failureCount++
        logger.info("applyMicFailure", "usedMs", usedMs, "code", code, "count", failureCount)
    }
}
