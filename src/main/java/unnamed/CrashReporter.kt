/*
 * Reporting contract with a settable device id and three forms of report.
 */
package unnamed

import java.io.File

interface CrashReporter {
    fun setDeviceId(deviceId: String)
    fun reportThrowable(throwable: Throwable)
    /**
     * throwable defaults to null, so callers can post data without an error.
     */
    fun sendReport(
        label: String,
        data: Map<String, String>,
        throwable: Throwable? = null
    )

    /**
     * Unlike sendReport, throwable has no default here, so callers pass null explicitly.
     */
    fun reportWithFiles(
        label: String,
        data: Map<String, String>,
        files: List<File>,
        throwable: Throwable?
    )
}
