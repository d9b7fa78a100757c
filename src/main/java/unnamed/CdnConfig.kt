/*
 * Shared CDN fallback state: an availability check, per-URL failure marking, and a reset.
 */
package unnamed

/**
 * The CDN fallback the download queue shares between its tasks: whether a CDN may still be tried,
 * which URLs failed, and a reset each time the queue changes.
 */
interface CdnConfig {
    fun isAvailable(): Boolean

    fun markFailed(url: String?)

    fun reset()
}
