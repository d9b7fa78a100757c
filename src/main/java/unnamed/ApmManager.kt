/*
 * Starts performance monitoring once from an ApmConfig. It returns early if already started or if
 * the remote config disables APM, and in that case initialized stays false, so a later call can
 * still start. Otherwise it sets the logger and reports the host version, stores the config and
 * registers the floating monitor. It then initializes the config holder, attaches page listeners
 * and routes queue flushes to PerformanceReporter. Finally it enables the sampling, lag, OOM and
 * TooLargeTool monitors according to the holder's flags.
 */
package unnamed

import com.gu.toolargetool.TooLargeTool

object ApmManager {

    private var config: ApmConfig? = null
    private var initialized = false

    fun start(configuration: ApmConfig) {
        if (initialized) return
        if (!configuration.remoteConfig.isApmEnable) {
            return
        }
        LogFacade.setLogger(configuration.logger)
        AnalyticsReporter.updateAppVersion(
            configuration.productId,
            configuration.category.analyticsId,
            NetworkUtils3.getHostVersionName()
        )
        TrackerHub.setAppVersion(
            configuration.productId,
            configuration.category.trackerId,
            NetworkUtils3.getHostVersionName()
        )

        this.config = configuration
        registerDefaults()
        // This runs before the holder's threshold and flag getters below are read.
        ApmConfigHolder.init(configuration)

        PageTracker.apply {
            addListener(FloatingPerformanceMonitor)
            addListener(PerformanceReporter)
        }

        PerformanceQueue.apply {
            setThreshold(ApmConfigHolder.getUploadThreshold())
            // When the queue flushes, PerformanceReporter sends the queued samples.
            setFlushListener(object : PerformanceFlushListener {
                override fun onFlush() {
                    PerformanceReporter.onFlush()
                }
            })
        }

        if (ApmConfigHolder.isSampleEnabled()) {
            PerformanceMonitor.ensureStarted()
        }
        if (ApmConfigHolder.isLagEnabled()) {
            PageTracker.addStateListener(LagMonitor)
        }
        if (ApmConfigHolder.isOomEnabled()) {
            OomMonitorManager.startMonitor()
        }
        if (ApmConfigHolder.isTooLargeToolEnabled()) {
            TooLargeTool.startLogging(
                configuration.application,
                FragmentPageLogger(),
                TooLargeToolConfig()
            )
        }
        initialized = true
    }

    private fun registerDefaults() {
        PerformanceMonitorHub.addMonitor(FloatingPerformanceMonitor)
    }

    /**
     * The value is stored in the config holder's cache.
     */
    fun putKeyValue(key: String, value: String) {
        ApmConfigHolder.cache.put(key, value)
    }

}
