package unnamed

import android.util.Log

/** Logcat logging; d without a tag logs under "LogUtil". */
object LogUtil {
    @JvmStatic fun d(msg: String) { Log.d("LogUtil", msg) }
    @JvmStatic fun info(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun error(tag: String, msg: String) { Log.e(tag, msg) }
}
