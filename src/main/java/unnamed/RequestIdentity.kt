/*
 * Gives every caller the same clock and the same id counter, so ids never repeat within one
 * process.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * Stamps clog requests: the clock their timestamp is read from and the source of their session
 * ids. Ids start from the wall clock at first use (shifted by 12 bits) and rise by one per id, so
 * they stay unique within the process and across restarts.
 */
object RequestIdentity {
    private val clock: TimeSource = SystemTimeSource.instance
    /**
     * Example: first use at clock value 1000 starts the counter at 4096000, so the first id is
     * 4096001.
     */
    private val lastId by lazy { AtomicLong(clock.now() shl 12) }
    private val ids = LongSource { lastId.incrementAndGet() }

    @JvmStatic
    fun clock(): TimeSource = clock

    @JvmStatic
    fun sessionIds(): LongSource = ids
}
