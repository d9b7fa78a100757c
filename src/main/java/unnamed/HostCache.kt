package unnamed

interface HostCache {

    /**
     * Saves the entries for a host, replacing its cached list.
     */
    fun saveByHost(host: String?, entries: List<DnsEntry>)

    /**
     * Remove expired cache
     *
     * @param cacheEntities all cache
     * @return valid cache
     */
    fun removeExpired(cacheEntities: List<DnsEntry>?): List<DnsEntry?>

    /**
     * @param cacheEntities all cache
     * @return filtered valid cache
     */
    fun retainValid(cacheEntities: List<DnsEntry>?): List<DnsEntry?>
    /**
     * Returns the cached entries for a host, which may include null items as the return type
     * allows.
     */
    fun getByHost(host: String?): List<DnsEntry?>
    operator fun get(host: String?): List<DnsEntry?>?
}
