/*
 * Keeps a start time for each running key and a finished sum for each key; both are read and
 * written only inside synchronized methods.
 */
package unnamed

import android.os.SystemClock

/**
 * Sums the time between startDuration and endDuration per key (e.g. "teacherqaLive": the time the
 * room is visible, from onStart to onStop).
 */
object DurationTracker {
    private val totals = HashMap<String, Long>()
    private val starts = HashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun startDuration(key: String) {
        // Starting again before end restarts the span and drops the time since the first start.
        starts[key] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    @Synchronized
    fun endDuration(key: String) {
        // An end without a start is ignored.
        val start = starts.remove(key) ?: return
        totals[key] = (totals[key] ?: 0L) + SystemClock.elapsedRealtime() - start
    }

    /** The summed time in ms, including a running span; 0 for a key never started. */
    @JvmStatic
    @Synchronized
    fun getTotalDuration(key: String): Long =
        (totals[key] ?: 0L) + (starts[key]?.let { SystemClock.elapsedRealtime() - it } ?: 0L)
}
