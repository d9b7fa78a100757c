/*
 * Forwards every call to AppLog. A volatile flag gates d, debug, i, info and log, while warn, e,
 * error and the exception variants always pass. exception, logException and logThrowable all map
 * to AppLog.error.
 */
package unnamed

/**
 * Log facade over [AppLog] with a switch: while disabled ([setEnabled] false) the debug and info
 * lines are dropped; warnings, errors and exceptions are always written.
 */
object SwitchableLog {

    /**
     * Volatile so a change made on one thread is seen by loggers on other threads; it starts
     * enabled.
     */
    @Volatile
    private var enabled = true

    @JvmStatic fun setEnabled(enabled: Boolean) { this.enabled = enabled }
    @JvmStatic fun isEnabled() = enabled

    /**
     * JvmOverloads gives Java callers a two-argument form with no throwable.
     */
    @JvmStatic @JvmOverloads fun d(tag: Any?, msg: Any?, t: Throwable? = null) { if (enabled) AppLog.d(tag, msg, t) }
    @JvmStatic @JvmOverloads fun debug(tag: Any?, msg: Any?, t: Throwable? = null) { if (enabled) AppLog.debug(tag, msg, t) }
    /**
     * i forwards to AppLog.info, the same target as info.
     */
    @JvmStatic @JvmOverloads fun i(tag: Any?, msg: Any?, t: Throwable? = null) { if (enabled) AppLog.info(tag, msg, t) }
    @JvmStatic @JvmOverloads fun info(tag: Any?, msg: Any?, t: Throwable? = null) { if (enabled) AppLog.info(tag, msg, t) }
    @JvmStatic @JvmOverloads fun log(tag: Any?, msg: Any?, t: Throwable? = null) { if (enabled) AppLog.log(tag, msg, t) }
    @JvmStatic @JvmOverloads fun warn(tag: Any?, msg: Any?, t: Throwable? = null) = AppLog.warn(tag, msg, t)
    @JvmStatic @JvmOverloads fun e(tag: Any?, msg: Any?, t: Throwable? = null) = AppLog.e(tag, msg, t)
    @JvmStatic @JvmOverloads fun error(tag: Any?, msg: Any?, t: Throwable? = null) = AppLog.error(tag, msg, t)
    @JvmStatic @JvmOverloads fun exception(tag: Any?, msg: Any?, t: Throwable? = null) = AppLog.error(tag, msg, t)
    @JvmStatic @JvmOverloads fun logException(tag: Any?, msg: Any?, t: Throwable? = null) = AppLog.error(tag, msg, t)
    @JvmStatic @JvmOverloads fun logThrowable(tag: Any?, msg: Any?, t: Throwable? = null) = AppLog.error(tag, msg, t)
}
