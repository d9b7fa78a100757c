/*
 * Routes debug and error logging through a replaceable Logger that defaults to android.util.Log;
 * JvmStatic lets Java call LogFacade.debug and LogFacade.error directly.
 */
package unnamed

import android.util.Log

object LogFacade {

    private var logger: Logger = DefaultLogger()

    @JvmStatic
    fun debug(tag: String? = null, message: String? = null, throwable: Throwable? = null) {
        logger.debug(tag, message, throwable)
    }

    @JvmStatic
    fun error(tag: String? = null, message: String? = null, throwable: Throwable? = null) {
        logger.error(tag, message, throwable)
    }

    /**
     * Null is ignored, so the current logger stays in place and logger is never null.
     */
    fun setLogger(logger: Logger?) {
        if (logger != null) {
            this.logger = logger
        }
    }

    interface Logger {
        fun error(tag: String?, message: String?, throwable: Throwable?)
        fun debug(tag: String?, message: String?, throwable: Throwable?)
    }

    /**
     * Passes tag, message and throwable straight to Log.e and Log.d.
     */
    class DefaultLogger : Logger {
        override fun error(tag: String?, message: String?, throwable: Throwable?) {
            Log.e(tag, message, throwable)
        }

        override fun debug(tag: String?, message: String?, throwable: Throwable?) {
            Log.d(tag, message, throwable)
        }
    }
}
