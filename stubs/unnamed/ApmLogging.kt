// Stand-in for the APM SDK's logging hook (the SDK is not served): the app hands the SDK a Logger
// for its own messages.
package unnamed

object ApmLogging {
    interface Logger {
        fun error(tag: String?, message: String?, throwable: Throwable?)
        fun log(tag: String?, message: String?, throwable: Throwable?)
    }
}
