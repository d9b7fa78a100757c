/*
 * A failure counter and a CdnSwitcher, updated together under the instance lock.
 */
package unnamed

/**
 * The queue's CDN fallback: each failed URL moves on to the next CDN source (main, backup 1,
 * backup 2); once every source failed, the CDN counts as unavailable, so DownloadTask stops
 * retrying and reports the error. reset() starts over on the main CDN.
 */
class DefaultCdnConfig : CdnConfig {
    private val switcher = CdnSwitcher()
    private var failures = 0

    /**
     * For example, with three CdnSource values, failure counts 0 to 2 are available; the third
     * markFailed makes it unavailable until reset.
     */
    @Synchronized
    override fun isAvailable(): Boolean = failures < CdnSource.values().size

    @Synchronized
    override fun markFailed(url: String?) {
        failures++
        switcher.elapsedMillis = System.currentTimeMillis()
        switcher.switched = true
        switcher.switchToNextCdn()
        logger.log("markFailed", "url", url, "cdnIndex", switcher.cdnIndex)
    }

    @Synchronized
    override fun reset() {
        failures = 0
        switcher.reset()
    }

    companion object {
        /**
         * One logger shared by all instances.
         */
        private val logger = RateLimitedLogger.forTag("cdnConfig")
    }
}
