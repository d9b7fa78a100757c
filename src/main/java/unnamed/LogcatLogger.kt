/*
 * A MessageLogger writing messages to Logcat at a chosen priority, debug by default, and logging
 * errors as warnings with their stack trace.
 */
package unnamed

import android.util.Log

class LogcatLogger(private val priority: Int = Log.DEBUG,
                   private val tag: String = "TooLargeTool") : MessageLogger {
    override fun onMessage(msg: String) {
        Log.println(priority, tag, msg)
    }

    override fun onError(e: Exception) {
        Log.w(tag, e.message, e)
    }
}
