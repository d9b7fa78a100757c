/*
 * Keeps DNS entries per host in a concurrent in-memory map, optionally backed by a disk store
 * whose contents are copied into memory at construction when disk caching is enabled. Saves write
 * to both layers, while reads use only memory: getByHost drops expired entries, and retainValid
 * keeps entries younger than three quarters of their ttl.
 */
package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import unnamed.TimeUtils.isExpired

/**
 * 内存/磁盘 缓存
 */
class DiskCacheStore(
    context: Context,
    diskCacheConfig: DiskCacheConfig
) : HostCache {
    private val cacheMap = ConcurrentHashMap<String, List<DnsEntry>>()

    //磁盘持久化
    private var diskStore: DnsDiskStore? = null

    init {
        //开启磁盘缓存
        if (diskCacheConfig.isEnabled()) {
            diskStore = DnsDiskStore(context, diskCacheConfig)
            diskStore?.let {
                cacheMap.putAll(it.loadAll())
            }
        }
    }

    /**
     * 持久化缓存
     */
    override fun saveByHost(host: String?, list: List<DnsEntry>) {
        //判空
        if (host.isNullOrEmpty()) return
        // Empty hosts and empty lists are ignored, so a save never clears an existing entry.
        if (list.isEmpty()) return

        //写入内存
        this.cacheMap[host] = list

        //写入磁盘
        diskStore?.save(host, list)
    }

    // 去除过期缓存
    override fun removeExpired(cacheEntities: List<DnsEntry>?): List<DnsEntry> {
        return cacheEntities?.filter {
            !isExpired(it.timestamp, it.ttl)
        } ?: emptyList()
    }

    /**
     * 保留尚未超过 75% 有效期的缓存
     */
    override fun retainValid(cacheEntities: List<DnsEntry>?): List<DnsEntry> {
        return cacheEntities?.filter {
            // Example: a ttl of 600 is cut to 450, so the entry stops counting as valid a quarter
            // of its lifetime early.
            !isExpired(it.timestamp, (it.ttl * 0.75).toLong())
        } ?: emptyList()
    }

    override operator fun get(host: String?): List<DnsEntry>? {
        if (host.isNullOrEmpty()) return null

        val entities = cacheMap[host]
        return entities
    }

    override fun getByHost(host: String?): List<DnsEntry> {
        return removeExpired(get(host))
    }
}
