package unnamed

import android.util.Log

/** Debug and error logging to logcat under the caller's tag. */
object LogUtils {
    @JvmStatic fun log(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun d(tag: String, msg: String) { Log.d(tag, msg) }
    @JvmStatic fun error(tag: String, e: Throwable?) { Log.e(tag, e?.message.orEmpty(), e) }
}
