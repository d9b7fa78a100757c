/*
 * e and the one-argument error both go to AppLog.error, so they are interchangeable, and the
 * two-argument error also passes the throwable.
 */
package unnamed

/** Untagged log lines of the live-room code, written through [AppLog] under the tag "Live". */
object LiveLog {
    private const val TAG = "Live"
    @JvmStatic fun i(msg: String?) = AppLog.info(TAG, msg)
    @JvmStatic fun log(msg: String?) = AppLog.log(TAG, msg)
    @JvmStatic fun e(msg: String?) = AppLog.error(TAG, msg)
    @JvmStatic fun error(msg: String?) = AppLog.error(TAG, msg)
    @JvmStatic fun error(msg: String?, e: Throwable) = AppLog.error(TAG, msg, e)
}
