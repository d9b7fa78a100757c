/*
 * Builds unique Long ids by packing a millisecond timestamp from the injected clock, the data
 * center id, the worker id and a per-millisecond sequence. next is synchronized because it reads
 * and updates sequence and lastTimestamp together. When the sequence wraps within one millisecond,
 * it calls waitNextMillis to spin until the clock moves past the last timestamp. The init block
 * rejects worker and data center ids outside 0 to 31.
 */
package unnamed

/**
 * 雪花算法生成器
 *
 */
class SnowflakeIdGenerator(
    private val clock: TimeSource = SystemTimeSource.instance,
    private val workerId: Long = 0,
    private val dataCenterId: Long = 0,
) : LongSource {

    /**
     * 序列号(12位)
     */
    private var sequence = 0L

    /**
     * 上次生成id的时间戳
     */
    private var lastTimestamp = -1L

    init {
        if (workerId > MAX_WORKER_ID || workerId < 0) {
            throw IllegalArgumentException("The value of workerId is out of range!")
        }
        if (dataCenterId > MAX_DATA_CENTER_ID || dataCenterId < 0) {
            throw IllegalArgumentException("The value of dataCenterId is out of range!")
        }
    }

    /**
     * If the clock is already behind, it logs and returns that earlier time at once instead of
     * spinning.
     */
    fun waitNextMillis(lastTimeStamp: Long): Long {
        var nowTimestamp = clock.now()
        if (nowTimestamp < lastTimeStamp) {
            FrogLogger.logWarning("Snowflake: clock time is still behind last records when sequence saturated, reset it. last: $lastTimeStamp, current: $nowTimestamp")
            return nowTimestamp
        }

        // block wait
        while (nowTimestamp <= lastTimeStamp) {
            nowTimestamp = clock.now()
        }

        return nowTimestamp
    }

    @Synchronized
    override fun next(): Long {
        // 获取当前时间戳，若小于上次生成id的时间戳则判定为时钟回拨，校正之
        var nextTimestamp = clock.now()
        // A clock that has moved backwards is pinned to lastTimestamp, so the call is treated as
        // the same millisecond and uses up sequence numbers.
        if (nextTimestamp < lastTimestamp) {
            FrogLogger.logWarning("Snowflake: clock time leap backward. last: $lastTimestamp, current: $nextTimestamp")
            nextTimestamp = lastTimestamp
        }

        // The mask wraps 4095 + 1 to 0, which is the signal to wait for the next millisecond.
        if (lastTimestamp == nextTimestamp) {
            // 当前毫秒内，则新增序列号
            sequence = (sequence + 1) and MAX_SEQUENCE

            // 当前毫秒内序列号已用完，等待下一个毫秒
            if (sequence == 0L) nextTimestamp = waitNextMillis(lastTimestamp)
        } else {
            // 不在同一毫秒内，序列号重置
            sequence = 0L
        }

        // Bits layout: timestamp from bit 22, data center at 17, worker at 12, and the sequence in
        // the low 12 bits. For timestamp 1, worker 1 and sequence 3, the id is 4194304 + 4096 + 3
        // = 4198403.
        lastTimestamp = nextTimestamp

        // 左移构造id
        return (nextTimestamp shl TIMESTAMP_LEFT_SHIFT) or (dataCenterId shl DATA_CENTER_ID_SHIFT) or (workerId shl WORKER_ID_SHIFT) or sequence
    }

    companion object {
        private const val MAX_WORKER_ID = 31L
        private const val MAX_DATA_CENTER_ID = 31L
        private const val MAX_SEQUENCE = 0xFFFL
        private const val WORKER_ID_SHIFT = 12
        private const val DATA_CENTER_ID_SHIFT = 17
        private const val TIMESTAMP_LEFT_SHIFT = 22
    }
}
