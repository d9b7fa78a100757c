/*
 * Every level method funnels into write, which names the tag and passes the priority, tag, message
 * text and throwable to the current sink. The many aliases differ only in the Log priority they
 * use, with ASSERT for f.
 */
package unnamed

import android.util.Log

/**
 * App-wide log facade. The tag may be a String, a Class or the calling object (its class name is
 * used); the message may be any value, and a Throwable message is logged with its stack trace.
 * Lines go to the installed [Logger] sink, logcat until [setSink] replaces it.
 */
object AppLog {

    @JvmStatic
    val instance: AppLog get() = this

    /**
     * Volatile so a sink set on one thread is used by log calls on every other.
     */
    @Volatile
    private var sink: Logger = Logger.LogcatLogger

    fun setSink(sink: Logger) {
        this.sink = sink
    }

    @JvmStatic @JvmOverloads fun log(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.INFO, tag, msg, t)
    @JvmStatic @JvmOverloads fun d(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.DEBUG, tag, msg, t)
    @JvmStatic @JvmOverloads fun debug(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.DEBUG, tag, msg, t)
    @JvmStatic @JvmOverloads fun info(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.INFO, tag, msg, t)
    @JvmStatic @JvmOverloads fun logInfo(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.INFO, tag, msg, t)
    @JvmStatic @JvmOverloads fun logMessage(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.INFO, tag, msg, t)
    @JvmStatic @JvmOverloads fun logValue(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.INFO, tag, msg, t)
    @JvmStatic @JvmOverloads fun warn(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.WARN, tag, msg, t)
    @JvmStatic @JvmOverloads fun e(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.ERROR, tag, msg, t)
    @JvmStatic @JvmOverloads fun error(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.ERROR, tag, msg, t)
    @JvmStatic @JvmOverloads fun logError(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.ERROR, tag, msg, t)
    @JvmStatic @JvmOverloads fun logThrowable(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.ERROR, tag, msg, t)
    @JvmStatic @JvmOverloads fun logFailure(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.ERROR, tag, msg, t)
    @JvmStatic @JvmOverloads fun f(tag: Any?, msg: Any?, t: Throwable? = null) = write(Log.ASSERT, tag, msg, t)

    private fun write(priority: Int, tag: Any?, msg: Any?, t: Throwable?) {
        // E.g. the tag "Net" stays as it is, and String::class.java gives "String". An object
        // gives its class's simple name, an anonymous one an empty name, and a null tag becomes
        // "Logger5".
        val name = when (tag) {
            null -> "Logger5"
            is String -> tag
            is Class<*> -> tag.simpleName
            else -> tag.javaClass.simpleName
        }
        // A null message logs "null". Without an explicit throwable, a Throwable given as the
        // message is passed as the throwable too, so e(tag, exception) keeps its stack trace.
        sink.log(priority, name, msg?.toString() ?: "null", t ?: msg as? Throwable)
    }
}
