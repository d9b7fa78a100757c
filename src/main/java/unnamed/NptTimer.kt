/*
 * Keeps a position value that, while elapsing, grows by elapsed realtime milliseconds times speed,
 * measured from a stored base and a start anchor. updateNpt folds the elapsed part into the base
 * and moves the anchor to now. Every method is synchronized, so the base, anchor and flags change
 * together.
 */
package unnamed

import android.os.SystemClock
import android.util.Log

class NptTimer(private var npt: Long = 0L, private var speed: Float = 1.0f, private var elapse: Boolean = false) {

    private var startRealtime = if (elapse) SystemClock.elapsedRealtime() else 0L

    @Synchronized
    fun getCurNpt(): Long {
        // Example: a base of 1000, 2000 ms since the anchor and speed 1.5 give 4000; while not
        // elapsing, the base is returned as is.
        val npt1 = if (elapse) npt + ((SystemClock.elapsedRealtime() - startRealtime) * speed).toLong() else npt
        Log.d("NptTimer", "getCurNpt: ${npt1}, time = ${TimeFormatUtils.format(npt1)}")
        return npt1
    }

    @Synchronized
    fun getSpeed(): Float {
        return speed
    }

    @Synchronized
    fun reset(npt: Long) {
        this.npt = npt
        elapse = false
        Log.d("NptTimer", "reset $npt")
    }

    @Synchronized
    fun setElapse(elapse: Boolean) {
        if (this.elapse == elapse) {
            return
        }
        this.elapse = elapse
        if (elapse) {
            startRealtime = SystemClock.elapsedRealtime()
        } else {
            // Folding in before stopping keeps the position reached so far; updateNpt itself does
            // not look at the elapse flag.
            updateNpt()
        }
        Log.d("NptTimer", "setElapse, $elapse")
    }

    @Synchronized
    fun setSpeed(speed: Float, updateFirst: Boolean) {
        if (updateFirst && elapse) {
            // Folding in first makes the old speed apply to the time before the change; without
            // it, the new speed covers the whole span since the anchor.
            updateNpt()
        }
        this.speed = speed
    }

    @Synchronized
    fun updateNpt() {
        val now = SystemClock.elapsedRealtime()
        npt += ((now - startRealtime) * speed).toLong()
        startRealtime = now
    }

    companion object
}
