/*
 * Keeps one window's start time and byte total. start must run before the first consume: while
 * windowStart is still 0, the elapsed time exceeds any interval and no sleep happens. consume
 * blocks the calling thread while it sleeps.
 */
package unnamed

/**
 * Paces a write loop to at most [limit] bytes per [interval] milliseconds: [consume] counts the
 * bytes written since the window began; once a window's worth is reached it calls the flush
 * callback and sleeps out the rest of the window before the next one starts.
 */
class ThrottleController(private val limit: Long, private val interval: Long) {
    private var windowStart = 0L
    private var consumed = 0L

    fun start() {
        windowStart = System.currentTimeMillis()
        consumed = 0L
    }

    fun consume(bytes: Int, onWindowFull: () -> Unit) {
        consumed += bytes
        if (consumed < limit) {
            return
        }
        onWindowFull()
        val rest = interval - (System.currentTimeMillis() - windowStart)
        if (rest > 0) {
            Thread.sleep(rest)
        }
        // Opens the next window, and bytes past the limit are not carried over. E.g. with limit
        // 1000 and interval 1000, reaching 1000 bytes at 400 ms sleeps for 600 ms.
        start()
    }
}
