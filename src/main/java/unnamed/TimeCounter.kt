/*
 * Keeps start times per key in one synchronized map, using the elapsed-realtime clock so that
 * changes to the device clock do not skew results.
 */
package unnamed

import android.os.SystemClock

/** Measures how long something takes under a key: start, then stop gives the milliseconds since start. */
object TimeCounter {
    private val starts = HashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun start(key: String) {
        // Starting a key again overwrites its earlier start.
        starts[key] = SystemClock.elapsedRealtime()
    }

    /** Null when the key was not started. */
    @JvmStatic
    @Synchronized
    fun stop(key: String): Long? = starts.remove(key)?.let { SystemClock.elapsedRealtime() - it }
}
