/*
 * Holds a process-wide logger config and factory, and hands out loggers that bind to the factory
 * lazily. Each logger looks up its delegate on every call until it finds one. So loggers created
 * before init start working once init runs. Until then their calls are dropped and a stack trace
 * is logged instead.
 */
package unnamed

object LoggerHolder {
    private lateinit var cLoggerFactory: LoggerFactory
    lateinit var config: LoggerConfig
    /**
     * Only config is checked, which works because init always sets both fields together.
     */
    val isInitialized: Boolean
        get() = ::config.isInitialized

    fun init(config: LoggerConfig, cLoggerFactory: LoggerFactory) {
        LoggerHolder.config = config
        LoggerHolder.cLoggerFactory = cLoggerFactory
    }

    @JvmStatic
    @JvmOverloads
    fun createLogger(offline: Boolean = false): EventLogger {
        return SafeLogger(offline)
    }

    /** [createLogger] under the name some callers use. */
    @JvmStatic
    fun newEvent(): EventLogger = createLogger()

    @JvmStatic
    fun logEvent(key: Int, param: Map<String, String>?) {
        CommonStateManager.updateCommonStates(key, param)
    }

    fun interface LoggerFactory {
        fun create(offline: Boolean): EventLogger
    }

    private class SafeLogger(private val offline: Boolean) : EventLogger {
        private var delegate: EventLogger? = null

        override fun put(key: String, value: Any?): EventLogger {
            resolveDelegate()?.put(key, value)
            return this
        }

        override fun log(vararg values: String) {
            resolveDelegate()?.log(*values)
        }

        /**
         * Returns null until init has run, which makes callers skip the call rather than fail.
         */
        private fun resolveDelegate(): EventLogger? {
            if (delegate == null) {
                if (isInitialized) {
                    // The delegate is cached, so the offline flag chosen at creation is fixed for
                    // this logger's lifetime.
                    delegate = cLoggerFactory.create(offline)
                } else {
                    AppLog.logMessage(
                        "SafeCLoggerWrapper",
                        Throwable("Use CLoggerFactory without init").stackTraceToString()
                    )
                }
            }
            return delegate
        }
    }
}
