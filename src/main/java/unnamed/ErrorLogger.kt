package unnamed

import android.util.Log

/** Logs caught failures to logcat. */
object ErrorLogger {
    @JvmStatic fun error(tag: String, e: Throwable?) { Log.e(tag, e?.message.orEmpty(), e) }
    @JvmStatic fun error(tag: String, msg: String, e: Throwable? = null) { Log.e(tag, msg, e) }
    @JvmStatic fun log(tag: String, msg: String) { Log.e(tag, msg) }
}
