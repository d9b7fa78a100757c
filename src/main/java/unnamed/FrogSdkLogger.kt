/*
 * Each call writes straight to logcat with nothing buffered; the empty companion object adds no
 * state.
 */
package unnamed

import android.util.Log

/**
 * Sends SDK text to logcat under the "FrogSDK" tag, one level per method.
 */
class FrogSdkLogger : TextCallback {
    override fun error(message: String) {
        Log.e("FrogSDK", message)
    }

    override fun warn(message: String) {
        Log.w("FrogSDK", message)
    }

    override fun info(message: String) {
        Log.i("FrogSDK", message)
    }

    companion object {
    }
}
