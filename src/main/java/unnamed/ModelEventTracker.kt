/*
 * Each call builds a fresh logger from LoggerHolder. It puts the message first, then, for
 * reportError, the throwable's text and stack trace, then every extra. It writes the whole entry
 * once under path, and nothing is kept between calls.
 */
package unnamed

/**
 * Events and errors of the on-device model pipeline (model download cache, TFLite start-up), written
 * to the app's clog as one entry under the given path: the message, the extras and, for errors, the
 * exception.
 */
object ModelEventTracker {
    /**
     * Gives Java callers the object itself as a static field.
     */
    @JvmField
    val tracker: ModelEventTracker = this

    @JvmStatic
    fun log(path: String, message: String, extras: Map<String, Any?>) {
        val logger = LoggerHolder.createLogger(false).put("message", message)
        extras.forEach { (key, value) -> logger.put(key, value) }
        logger.log(path)
    }

    fun reportError(path: String, message: String, throwable: Throwable?, extras: Map<String, Any?>) {
        // A null throwable still puts both error keys, each with a null value.
        val logger = LoggerHolder.createLogger(false)
            .put("message", message)
            .put("errMsg", throwable?.toString())
            .put("stackTrace", throwable?.stackTraceToString())
        extras.forEach { (key, value) -> logger.put(key, value) }
        logger.log(path)
    }
}
