/*
 * Forwards config values and performance monitors to ApmManager and PerformanceMonitorHub, and
 * starts ApmManager with a config.
 */
package unnamed

import androidx.annotation.UiThread

object ApmHelper {
    /**
     * Reading this before initialize has run throws, because it is lateinit.
     */
    lateinit var apmInitialization: ApmSetup

    @JvmStatic
    fun putConfigValue(key: String, value: String) {
        ApmManager.putKeyValue(key, value)
    }

    @JvmStatic
    fun registerMonitor(monitor: PerformanceListener) {
        PerformanceMonitorHub.addMonitor(monitor)
    }

    @JvmStatic
    @UiThread
    @JvmOverloads
    fun initialize(config: ApmConfig, apmInitialization: ApmSetup = object : ApmSetup {}) {
        // Assigned before ApmManager.start runs, so the setup is already in place during start.
        ApmHelper.apmInitialization = apmInitialization
        ApmManager.start(config)
    }
}
