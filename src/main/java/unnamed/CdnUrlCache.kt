/*
 * Keeps a CdnSwitcher per CDN host prefix, recording the active CDN index and when it last
 * changed, and rewrites matching URLs to use that index. A URL is split at the CDN domain, and
 * digits are stripped from its host to form the cache key. The active index is then put back as a
 * host suffix. resolveCachedUrl trusts the rewrite only within a 600 000 ms window, and
 * refreshEntry moves an entry to its next CDN. All methods lock the instance, and nested calls
 * re-enter that lock.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.Lazy

class CdnUrlCache {

    companion object {

        private val DEFAULT_HOSTS = listOf(
            "https://media-online.static-assets.example",
            "https://img-pub.static-assets.example"
        )

    }

    /**
     * Filled on first access with each default host at the main CDN, marked unswitched and stamped
     * with that moment; keys hold the scheme and domain but no path.
     */
    private val cacheLazy: Lazy<ConcurrentHashMap<String, CdnSwitcher>> = lazy {
        ConcurrentHashMap<String, CdnSwitcher>().apply {
            putAll(
                DEFAULT_HOSTS.map {
                    it to CdnSwitcher().apply {
                        elapsedMillis = System.currentTimeMillis()
                        cdnIndex = CdnSource.MAIN_CDN.value
                        switched = false
                    }
                }.toMap()
            )
        }
    }

    val cache
        get() = cacheLazy.value

    @Synchronized
    fun findCacheKey(url: String?): String? {
        val target = url.normalizeUrl() ?: return null
        return cache.keys.find { target.startsWith(it, ignoreCase = true) }
    }

    @Synchronized
    fun buildCdnUrl(url: String?): String? {
        if (StringUtils3.isEmpty(url)) {
            return null
        }
        val (host, path) = url.splitUrl() ?: return null
        val switcher = cache[host + ".static-assets.example"] ?: return null
        val suffix = if (switcher.cdnIndex == CdnSource.MAIN_CDN.value) "" else "${switcher.cdnIndex}"
        return "$host${suffix}$path"
    }

    @Synchronized
    fun findCachedCdnUrl(url: String?): String? {
        val normalized = url.normalizeUrl() ?: return null
        val cached = cache.keys.any {
            normalized.startsWith(it, ignoreCase = true)
        }
        return if (cached) {
            buildCdnUrl(normalized)
        } else {
            null
        }
    }

    @Synchronized
    fun String?.normalizeUrl(): String? {
        if (StringUtils3.isEmpty(this)) {
            return null
        }
        val (host, path) = splitUrl() ?: return null
        return host + path
    }

    // Splits at the CDN domain into a digit-free host prefix and the rest of the URL.
    @Synchronized
    fun String?.splitUrl(): Pair<String, String>? {
        if (this == null || StringUtils3.isEmpty(this)) {
            return null
        }
        val index = indexOf(".static-assets.example")
        if (index < 0) {
            return null
        }
        val host = substring(0, index).replace(Regex("\\d+"), "")
        val path = substring(index)
        return host to path
    }

    @Synchronized
    fun getEntry(url: String?): CdnSwitcher? {
        val key = findCacheKey(url) ?: return null
        return cache[key]
    }

    @Synchronized
    fun resolveCachedUrl(url: String): Pair<Boolean, String> {
        var cachedUrl: String? = null
        val cached = findCachedCdnUrl(url).apply {
            cachedUrl = this
        }.let {
            // The cached URL counts only if it is non-empty and the input does not already start
            // with it, meaning the input still names a different CDN index.
            it?.isNotEmpty() == true && needsCdnReplacement(url)
        }.let {
            if (it) {
                val entry = getEntry(url)
                val elapsedMillis = entry?.elapsedMillis ?: System.currentTimeMillis()
                // A missing entry falls back to now, so it is never treated as expired; an expired
                // entry is reset and the caller gets its original URL back.
                val expired = TimeUtils.isExpired(elapsedMillis, 600_000L)
                if (expired) {
                    findCacheKey(url)?.let { key -> cache[key]?.reset() }
                }
                !expired
            } else {
                false
            }
        }
        return cached to (if (cached) cachedUrl!! else url)
    }

    @Synchronized
    fun isCached(url: String?): Boolean {
        return findCachedCdnUrl(url)?.run { !isBlank() } ?: false
    }

    @Synchronized
    fun refreshEntry(url: String?) {
        val key = findCacheKey(url) ?: return
        cache[key]?.apply {
            elapsedMillis = System.currentTimeMillis()
            switched = true
            switchToNextCdn()
        }
    }

    @Synchronized
    fun needsCdnReplacement(url: String?): Boolean {
        if (!StringUtils3.isEmpty(url) && url != null) {
            val cdnUrl = buildCdnUrl(url)
            return cdnUrl?.let {
                // True when the caller's URL differs from the rewrite for the current index, so
                // the caller should swap to it.
                !url.startsWith(it)
            } ?: false
        } else {
            return false
        }
    }
}
