package unnamed

/**
 * Holds a globally shared [LogListener].
 */
object LogHolder {

    interface LogListener {
        fun onLog(message: String)
    }

    /**
     * Volatile so that a listener set on one thread is seen by loggers on other threads.
     */
    @Volatile
    var listener: LogListener? = null
}
