/*
 * Persists the DNS cache per host as JSON strings in SharedPreferences. save rewrites one host's
 * key, and loadAll reads every key back into DnsEntry lists. Only the first address of an entry
 * survives the round trip.
 */
package unnamed

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The disk half of [DiskCacheStore] (磁盘持久化): each host's DNS entries kept in one
 * SharedPreferences file, a JSON array of {ip, timestamp, ttl} per host. Entries whose address
 * could not be resolved are not written.
 */
class DnsDiskStore(context: Context, diskCacheConfig: DiskCacheConfig) {

    /**
     * Opened through the application context, so every instance reads and writes the same store
     * under this file name.
     */
    private val prefs = context.applicationContext.getSharedPreferences("http_dns_cache", Context.MODE_PRIVATE)

    /** Every host stored so far with its entries; a host whose stored text cannot be read is skipped. */
    fun loadAll(): Map<String, List<DnsEntry>> {
        val result = HashMap<String, List<DnsEntry>>()
        for ((host, value) in prefs.all) {
            val text = value as? String ?: continue
            try {
                val array = JSONArray(text)
                result[host] = (0 until array.length()).map {
                    val item = array.getJSONObject(it)
                    DnsEntry(item.getString("ip"), item.getLong("timestamp"), item.getLong("ttl"))
                }
            } catch (e: Exception) {
                continue
            }
        }
        return result
    }

    /** Replaces the stored entries of [host]. */
    fun save(host: String, list: List<DnsEntry>) {
        val array = JSONArray()
        list.forEach { entry ->
            val ip = entry.addresses?.firstOrNull()?.hostAddress ?: return@forEach
            array.put(JSONObject().put("ip", ip).put("timestamp", entry.timestamp).put("ttl", entry.ttl))
        }
        // apply commits in the background, but reads through prefs see the new value at once.
        prefs.edit().putString(host, array.toString()).apply()
    }
}
