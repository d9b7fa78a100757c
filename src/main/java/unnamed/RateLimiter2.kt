package unnamed

import kotlin.Unit

/**
 * count only grows between sleeps; once it reaches limit, every later call reads the clock until a
 * sleep resets it.
 */
class RateLimiter(@JvmField val limit: Long, @JvmField val interval: Long) {
    @JvmField
    var count = 0L
    @JvmField
    var windowEnd = -1L

    @Throws(InterruptedException::class)
    fun consume(i: Int, onSleepStart: (() -> Unit)?) {
        count += i
        if (count < limit) return

        val now = System.currentTimeMillis()
        if (now - windowEnd > interval) {
            return
        }

        onSleepStart?.invoke()
        // E.g. windowEnd 5000, now 5500, interval 1000: windowEnd becomes 6000 and the thread
        // sleeps 500 ms.
        windowEnd += interval
        Thread.sleep(windowEnd - now)
        count = 0
    }

    fun reset() {
        windowEnd = System.currentTimeMillis()
        count = 0L
    }
}
