package unnamed

object LoggerHolder {
    private lateinit var cLoggerFactory: LoggerFactory
    lateinit var config: LoggerConfig
    val isInitialized: Boolean
        get() = ::config.isInitialized

    /**
     * Must run before any logger writes; isInitialized only checks config, so both values are set
     * together.
     */
    fun init(config: LoggerConfig, cLoggerFactory: LoggerFactory) {
        LoggerHolder.config = config
        LoggerHolder.cLoggerFactory = cLoggerFactory
    }

    @JvmStatic
    @JvmOverloads
    fun createLogger(offline: Boolean = false): LogSink2 {
        return SafeLogger(offline)
    }

    /** [createLogger] under the name some callers use. */
    @JvmStatic
    fun newEvent(): LogSink2 = createLogger()

    @JvmStatic
    fun logEvent(key: Int, param: Map<String, String>?) {
        CommonStateManager.updateCommonStates(key, param)
    }

    fun interface LoggerFactory {
        fun create(offline: Boolean): LogSink2
    }

    private class SafeLogger(private val offline: Boolean) : LogSink2 {
        private var delegate: LogSink2? = null

        override fun put(key: String, value: Any?): LogSink2 {
            resolveDelegate()?.put(key, value)
            return this
        }

        override fun log(vararg values: String) {
            resolveDelegate()?.log(*values)
        }

        /**
         * The delegate is created lazily on first use, so loggers made before init still work once
         * init runs; until then calls are dropped and a trace is logged each time.
         */
        private fun resolveDelegate(): LogSink2? {
            if (delegate == null) {
                if (isInitialized) {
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
