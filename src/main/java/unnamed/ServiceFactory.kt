package unnamed

import android.content.Context

abstract class ServiceFactory {
    internal abstract val context: Context

    internal abstract val config: HostCacheConfig

    internal abstract val isLoggingEnabled: Boolean

    /**
     * Open so subclasses can swap the store. The default keeps data on disk per
     * config.diskCacheConfig.
     */
    open fun createDataSource(): DataSource =
        DiskCacheStore(
            context = context,
            dataSource = config.diskCacheConfig
        )

    open fun createOptions(): Options = Options.NoOpLogger()
}
