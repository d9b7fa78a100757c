/*
 * Gets a logger from LoggerHolder.createLogger on every call and logs path alone.
 */
package unnamed

/** Writes a plain event, with no parameters, through the app's event logger. */
object EventRouter {
    @JvmStatic
    fun logEvent(path: String) = LoggerHolder.createLogger().log(path)
}
