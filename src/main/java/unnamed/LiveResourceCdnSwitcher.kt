/*
 * Builds CDN URLs for live resources and switches hosts after network errors. buildUrl starts from
 * the configured default host and, off domestic networks, uses the host cached by CdnUrlCache
 * instead. updateCdn refreshes the cache entry for the current host. One eager instance is shared,
 * so a refresh affects every URL built afterwards, including those from urlBuilder providers.
 */
package unnamed

class LiveResourceCdnSwitcher {
    interface UrlProvider {

        fun buildUrl(episodeId: Int, resourceId: String?): String
    }

    private val statistics: ReplayLogger =
        RateLimitedLogger.forTag("serverSwitch")
    /**
     * Holds the per-host cache that both buildUrl and updateCdn read, and it lives as long as the
     * singleton.
     */
    private val cdnSelector = CdnUrlCache()

    fun buildUrl(tailUrl: String?): String {
        // The default host is used unless the non-domestic path finds a cached entry.
        var cdn = AppContextHolder.cdnConfig.defaultHost()
        if (!AppContextHolder.networkState().isDomestic()) {
            // Throws if the default host is null when not domestic.
            val cachedUrl = cdnSelector.resolveCachedUrl(cdn!!)
            if (cachedUrl.first) {
                cdn = cachedUrl.second
            }
        }
        // For example host "h" and tail "a/b" give "h/metis-live/a/b"; a null tail becomes "null".
        return String.format("%s/metis-live/%s", cdn, tailUrl)
    }


    /**
     * Does nothing on a domestic network, matching buildUrl, which uses the default host there.
     */
    fun updateCdn() {
        if (AppContextHolder.networkState().isDomestic() || AppContextHolder.networkState().isDomestic()) {
            return
        }
        // Only a host already in the cache is refreshed and logged; others are ignored.
        val host = AppContextHolder.networkState().currentHost()
        if (!cdnSelector.isCached(host)) {
            return
        }
        cdnSelector.refreshEntry(host)
        // After the refresh, the resolved URL is read back only to be logged, since buildUrl does
        // its own look-up on the next call.
        val result = cdnSelector.resolveCachedUrl(host)
        if (result.first) {
            val currentCdn = result.second
            statistics.log(
                "changeUrl", "currentCdn", currentCdn
            )
        }
    }

    fun urlBuilder(): UrlProvider {
        return object : UrlProvider {
            /**
             * The episode id is ignored; only resourceId shapes the URL.
             */
            override fun buildUrl(episodeId: Int, resourceId: String?): String {
                return this@LiveResourceCdnSwitcher.buildUrl(resourceId)
            }
        }
    }

    companion object {
        /**
         * Created eagerly as a process-wide singleton.
         */
        private val instance = LiveResourceCdnSwitcher()

        @JvmStatic
        fun getInstance(): LiveResourceCdnSwitcher = instance
    }
}
