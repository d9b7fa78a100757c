/*
 * Overridable defaults: a disk-backed host cache from the subclass's context and disk cache
 * config, and a no-op event listener.
 */
package unnamed

import android.content.Context

abstract class ServiceFactory {
    internal abstract val context: Context

    internal abstract val config: DnsConfig

    internal abstract val isLoggingEnabled: Boolean

    open fun createDataSource(): HostCache =
        DiskCacheStore(
            context = context,
            diskCacheConfig = config.diskCacheConfig
        )

    open fun createOptions(): HttpDnsEventListener = HttpDnsEventListener.NoOpLogger()
}
