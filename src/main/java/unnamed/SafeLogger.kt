/*
 * Default log methods write through android.util.Log only when RomUtils.isLogEnabled() is true,
 * and otherwise return -1.
 */
package unnamed

import android.util.Log

interface SafeLogger {
    fun i(tag: String, msg: String): Int {
        return if (RomUtils.isLogEnabled()) Log.i(tag, msg) else -1
    }

    fun e(tag: String, msg: String): Int {
        return if (RomUtils.isLogEnabled()) Log.e(tag, msg) else -1
    }
}
