package unnamed

import java.io.File

interface AudioSource {
    fun logMessage(message: String)
    fun reportException(throwable: Throwable)
    /**
     * throwable defaults to null, so callers can post data without an error.
     */
    fun post(
        label: String,
        data: Map<String, String>,
        throwable: Throwable? = null
    )

    fun postReportWithFiles(
        label: String,
        data: Map<String, String>,
        files: List<File>,
        throwable: Throwable?
    )
}
