package unnamed

import kotlin.Unit

// Once `limit` units are consumed, sleeps until the current interval window has passed.
class RateLimiter(private val limit: Long, private val interval: Long) {
    private var windowStart: Long = -1
    private var count: Long = 0

    @Throws(InterruptedException::class)
    fun consume(n: Int, count: (() -> Unit)?) {
        this.count += n.toLong()
        // Below the limit there is no callback and no sleep.
        if (this.count < limit) return
        count?.invoke()

        val now = System.currentTimeMillis()
        // Past the window, a new window starts now and the count is cleared without sleeping.
        if (now - windowStart > interval) {
            windowStart = now
            this.count = 0
            return
        }
        // Sleeps until the window end, e.g. start 1000, interval 500, now 1200 sleeps 300 ms.
        windowStart += interval
        Thread.sleep(windowStart - now)
        this.count = 0
    }

    fun reset() {
        windowStart = System.currentTimeMillis()
        count = 0
    }
}
