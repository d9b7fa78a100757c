/*
 * Holds one flag set at construction, off by default.
 */
package unnamed

/**
 * Whether the HTTP DNS results are also kept on disk (DnsConfig, DiskCacheStore).
 */
class DiskCacheConfig(private val enabled: Boolean = false) {
    fun isEnabled(): Boolean = enabled
}
