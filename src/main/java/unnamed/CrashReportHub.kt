/*
 * Fans each report out to every registered reporter unless a filter claims it. Because it
 * implements CrashReporter itself, callers have one entry point. The reporters and filters are
 * kept in plain lists that all calls share.
 */
package unnamed

import java.io.File

object CrashReportHub : CrashReporter {

    private val reporters = ArrayList<CrashReporter>()
    private val filters = ArrayList<CrashFilter>()

    override fun setDeviceId(deviceId: String) {
        reporters.forEach {
            it.setDeviceId(deviceId)
        }
    }

    override fun sendReport(message: String, extras: Map<String, String>, e: Throwable?) {
        // any stops at the first filter that returns true, so later filters are not asked; with no
        // filters, nothing is dropped.
        val shouldFilter = filters.any {
            it.filter(e, message);
        }
        if (!shouldFilter) {
            reporters.forEach {
                it.sendReport(message, extras, e)
            }
        }
    }

    override fun reportThrowable(e: Throwable) {
        val shouldFilter = filters.any {
            // Reports that carry only a throwable pass a null message to the filters.
            it.filter(e, null);
        }
        if (!shouldFilter) {
            reporters.forEach {
                it.reportThrowable(e)
            }
        }
    }

    override fun reportWithFiles(message: String, extras: Map<String, String>, files: List<File>, e: Throwable?) {
        val shouldFilter = filters.any {
            it.filter(e, message);
        }
        if (!shouldFilter) {
            reporters.forEach {
                it.reportWithFiles(message, extras, files, e)
            }
        }
    }

    fun addReporter(crashReporter: CrashReporter) {
        // A reporter that is already present (by equals) is ignored, so each report reaches every
        // reporter only once.
        if (reporters.contains(crashReporter)) {
            return
        }
        reporters.add(crashReporter)
    }
}
