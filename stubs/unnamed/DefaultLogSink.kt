// Stand-in for the log SDK's default sink (the SDK, which also writes log files, is not served):
// lines go to logcat.
package unnamed

class DefaultLogSink : Logger {
    override fun log(priority: Int, tag: String, msg: String, e: Throwable?) {
        Logger.LogcatLogger.log(priority, tag, msg, e)
    }
}
