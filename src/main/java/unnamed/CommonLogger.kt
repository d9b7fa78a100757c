/*
 * Writes messages to Android's error-level log under one fixed tag, but only while enabled is
 * true.
 */
package unnamed

import android.util.Log

object CommonLogger {
    var enabled = true

    fun log(message: String) {
        if (enabled) Log.e("CommonLog", message)
    }
}
