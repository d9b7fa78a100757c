/*
 * Writes error-level Android log messages under one fixed tag.
 */
package unnamed

import android.util.Log

object CarpLog {

    /**
     * All messages are logged under the "Carp" tag.
     */
    fun logError(message: String) {
        Log.e("Carp", message)
    }
}
