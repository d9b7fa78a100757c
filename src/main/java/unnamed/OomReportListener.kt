/*
 * FileSink that logs the report content and passes the file to PerformanceReporter.
 */
package unnamed

import java.io.File

class OomReportListener : FileSink {
    override fun saveToFile(file: File, content: String) {
        AppLog.info("OOMMonitor", content)
        PerformanceReporter.reportOom(file)
    }

}
