package unnamed

/** Untagged log lines of the live-room code, written through [Logger5] under the tag "Live". */
object Logger4 {
    private const val TAG = "Live"
    @JvmStatic fun i(msg: String?) = Logger5.info(TAG, msg)
    @JvmStatic fun log(msg: String?) = Logger5.log(TAG, msg)
    @JvmStatic fun e(msg: String?) = Logger5.error(TAG, msg)
    @JvmStatic fun error(msg: String?) = Logger5.error(TAG, msg)
    @JvmStatic fun error(msg: String?, e: Throwable) = Logger5.error(TAG, msg, e)
}
