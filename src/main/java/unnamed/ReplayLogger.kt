package unnamed

/** Path logger of the live room: each call writes [path] with alternating key/value [args]. */
interface ReplayLogger {
    fun debug(path: String, vararg args: Any?)

    fun info(path: String, vararg args: Any?)

    fun warn(path: String, vararg args: Any?)

    /** Adds a field to the following logs; returns the logger to chain on. */
    fun withField(key: String, value: Any?): ReplayLogger

    /** Plain log, at the debug level. */
    fun log(path: String, vararg args: Any?) = debug(path, *args)

    fun p(key: String, value: Any?): ReplayLogger = withField(key, value)
}
