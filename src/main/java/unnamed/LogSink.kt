/*
 * Implementations receive the url string only and return nothing.
 */
package unnamed

/**
 * Writes a log entry under a url (see [UniLogBuilder], [UniLoggerAdapter]).
 */
interface LogSink {
    fun logUrl(url: String)
}
