/*
 * The callback carries no data, so the listener must reach the queued samples itself.
 */
package unnamed

/**
 * Told by PerformanceQueue when the queued samples reach its threshold, so they can be sent.
 */
interface PerformanceFlushListener {
    fun onFlush()
}
