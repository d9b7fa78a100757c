package unnamed

import android.util.Log

/** The app's logcat logger for info and failures. */
object AppLogger {
    @JvmStatic fun info(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun error(tag: String, e: Throwable?) { Log.e(tag, e?.message.orEmpty(), e) }
    @JvmStatic fun e(tag: String, msg: String, e: Throwable? = null) { Log.e(tag, msg, e) }
}
