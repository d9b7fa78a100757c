/*
 * Decides whether a bundle size reaches the remote megabyte threshold, and sends the event with
 * caller-supplied labels.
 */
package unnamed

/**
 * Reports saved-state bundles (a page's transaction) too large for the binder, as the
 * transactionTooLarge APM event.
 */
object SizeLogger {

    /** A size is logged once it reaches the remote bundle-size threshold, in megabytes. */
    fun shouldLog(bytes: Int): Boolean =
        ByteFormatter.toMegabytes(bytes) >= ApmConfigHolder.getBundleSizeThreshold()

    /**
     * Sends the labels unchanged and does not check the threshold itself.
     */
    fun log(labels: Map<String, String>) {
        EventTracker.track("/event/performance/track/transactionTooLarge", labels)
    }
}
