/*
 * A self-reposting Runnable on a main-looper Handler drives the ticks, and running gates both
 * start and the runnable.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Calls [onTick] on the main thread every [period] ms from [start] until [stop] (the replay
 * progress tick). Starting a running timer does nothing; a new period applies from the next tick.
 */
abstract class CountTimer(private var period: Long = 1000L) {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            // Needed when stop is called from onTick: the repost below still happens, and this
            // check ends the chain on the next run.
            if (!running) return
            onTick()
            handler.postDelayed(this, period)
        }
    }

    abstract fun onTick()

    fun start() {
        if (running) return
        running = true
        // The first tick comes one period after start, not at once; a period of 0 reposts with no
        // delay.
        handler.postDelayed(tick, period)
    }

    fun stop() {
        running = false
        // Removes a tick that is still waiting, so onTick does not run again until the next start.
        handler.removeCallbacks(tick)
    }

    fun setPeriod(period: Long) {
        this.period = period
    }
}
