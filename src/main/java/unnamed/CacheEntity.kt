/*
 * Caches resolved addresses with a creation time and a lifetime, both measured on SyncTimeHelper's
 * clock.
 */
package unnamed

import java.net.InetAddress

/**
 * 请求数据的缓存信息
 * @param timestamp 当前的时间戳
 * @param ttl 容许缓存的时长
 */
data class CacheEntity(
    val ttl: Long = 0L,
    var ip: List<InetAddress>? = null,
    val timestamp: Long = SyncTimeHelper.currentTime(),
) : CheckableItem() {

    private fun getCurrentTimeMillis(): Long {
        return SyncTimeHelper.currentTime()
    }

    /**
     * The bound is inclusive: with timestamp 1000 and ttl 500, the entry stays valid up to time
     * 1500.
     */
    fun notOutOfDate(): Boolean {
        // 如果当前的时间超过创建的时间+最大容许的缓存时间，则失效
        return (timestamp + ttl) >= getCurrentTimeMillis()
    }
}
