/*
 * Declares a logger with three abstract levels, debug, info and warn, plus withField to add a
 * field; every other method is a default that forwards to one of those four, so an implementation
 * writes only these four. Aliases such as logEvent, report, send and statClick all log at info,
 * and p, add, put, extra and the others all add a field, so switching among them changes nothing
 * in the output.
 */
package unnamed

/** Path logger of the live room: each call writes [path] with alternating key/value [args]. */
interface ReplayLogger : ServiceInterface {
    /**
     * args alternate key and value, e.g. debug("room/enter", "id", 7) logs key id with value 7.
     */
    fun debug(path: String, vararg args: Any?)

    fun info(path: String, vararg args: Any?)

    fun warn(path: String, vararg args: Any?)

    /** Adds a field to the following logs; returns the logger to chain on. */
    fun withField(key: String, value: Any?): ReplayLogger

    /** Plain log, at the debug level. */
    fun log(path: String, vararg args: Any?) = debug(path, *args)

    /**
     * p, withExtra, add, addParam, put and extra all return withField's result, so a chain behaves
     * the same whichever name is used.
     */
    fun p(key: String, value: Any?): ReplayLogger = withField(key, value)

    /** Error entries go out at the highest level the sink has, the warn level. */
    fun error(path: String, vararg args: Any?) = warn(path, *args)

    fun logEvent(path: String, vararg args: Any?) = info(path, *args)

    fun logInfo(path: String, vararg args: Any?) = info(path, *args)

    /**
     * Goes through error, so it ends up at the warn level too.
     */
    fun logError(path: String, vararg args: Any?) = error(path, *args)

    fun report(path: String, vararg args: Any?) = info(path, *args)

    fun send(path: String, vararg args: Any?) = info(path, *args)

    /** A click statistic: the path is the click event itself. */
    fun statClick(path: String, vararg args: Any?) = info(path, *args)

    fun withExtra(key: String, value: Any?): ReplayLogger = withField(key, value)

    fun add(key: String, value: Any?): ReplayLogger = withField(key, value)

    fun addParam(key: String, value: Any?): ReplayLogger = withField(key, value)

    fun put(key: String, value: Any?): ReplayLogger = withField(key, value)

    fun extra(key: String, value: Any?): ReplayLogger = withField(key, value)

    // Short names some callers use: a/d debug, b info, c warn.
    fun a(path: String, vararg args: Any?) = debug(path, *args)

    fun b(path: String, vararg args: Any?) = info(path, *args)

    fun c(path: String, vararg args: Any?) = warn(path, *args)

    fun d(path: String, vararg args: Any?) = debug(path, *args)
}
