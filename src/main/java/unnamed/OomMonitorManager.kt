/*
 * Entry points for OOM monitoring: start passes the application to MonitorInitializer, and
 * startMonitor builds a config with hprof dump analysis and an OomReportListener, then starts the
 * OOMMonitor loop.
 */
package unnamed

import android.app.Application
import com.kwai.koom.base.MonitorManager
import com.kwai.koom.javaoom.monitor.OOMMonitor

object OomMonitorManager {

    @JvmStatic
    fun start(application: Application) {
       MonitorInitializer.init(application);
    }

    fun startMonitor() {
        MonitorManager.a(
            OomMonitorConfig.Builder()
                .setEnableHprofDumpAnalysis(true)
                .setReportUploader(OomReportListener())
                .build()
        )
        OOMMonitor.startLoop(true, false, 15 * 1000L)
    }
}
