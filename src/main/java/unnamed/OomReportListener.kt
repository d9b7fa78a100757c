package unnamed

import java.io.File

class OomReportListener : OomReportCallback {
    /**
     * Logs the report text first, then passes the file on.
     */
    override fun onReport(file: File, content: String) {
        Logger5.info("OOMMonitor", content)
        PerformanceReporter.reportOom(file)
    }

}
