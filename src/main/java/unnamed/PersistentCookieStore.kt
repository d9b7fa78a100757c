/*
 * Wraps the JDK's in-memory CookieStore from a CookieManager and mirrors it into one MMKV key as a
 * JSON array. A side map keeps each cookie's absolute expiry, so a reload can rebuild the
 * remaining max age. Every change rewrites the whole array, and only the constructor reads it
 * back. Public methods are synchronized on the instance, which also guards that map, and
 * getInstance hands out one lazily built store.
 */
package unnamed

import com.tencent.mmkv.MMKV
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's cookie store for java.net clients: cookies are held in memory and written to MMKV on
 * every change, so they outlive the process (until they expire).
 */
class PersistentCookieStore private constructor(private val kv: KvStore) : CookieStore {

    private val memory: CookieStore = CookieManager().cookieStore

    /**
     * HttpCookie equality uses name, domain and path, so re-adding a cookie replaces its old
     * expiry entry.
     */
    private val expiries = HashMap<HttpCookie, Long>()

    init {
        load()
    }

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        memory.add(uri, cookie)
        // maxAge is in seconds: a cookie with maxAge 3600 added at time T expires at T + 3,600,000
        // ms, and a negative maxAge is stored as -1.
        expiries[cookie] = if (cookie.maxAge < 0) -1L else System.currentTimeMillis() + cookie.maxAge * 1000
        save()
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> = memory.get(uri)

    @Synchronized
    override fun getCookies(): List<HttpCookie> = memory.cookies

    @Synchronized
    override fun getURIs(): List<URI> = memory.urIs

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        val removed = memory.remove(uri, cookie)
        if (removed) save()
        return removed
    }

    @Synchronized
    override fun removeAll(): Boolean {
        val removed = memory.removeAll()
        save()
        return removed
    }

    private fun save() {
        val now = System.currentTimeMillis()
        val array = JSONArray()
        for (uri in memory.urIs) {
            for (cookie in memory.get(URI("https", uri.schemeSpecificPart, uri.fragment))) {
                array.put(JSONObject().apply {
                    put("uri", uri.toString())
                    put("name", cookie.name)
                    put("value", cookie.value)
                    put("domain", cookie.domain)
                    put("path", cookie.path)
                    put("secure", cookie.secure)
                    put("httpOnly", cookie.isHttpOnly)
                    put("version", cookie.version)
                    // A session cookie (max age -1) is kept without an expiry time.
                    put("expiresAt", expiries[cookie] ?: if (cookie.maxAge < 0) -1L else now + cookie.maxAge * 1000)
                })
            }
        }
        kv.putString(KEY_COOKIES, array.toString())
    }

    private fun load() {
        // With nothing saved yet, the store starts empty.
        val json = kv.getString(KEY_COOKIES, null) ?: return
        val now = System.currentTimeMillis()
        // A malformed entry stops the load at that point and is logged; entries read before it
        // stay in memory.
        runCatching {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val expiresAt = item.getLong("expiresAt")
                // The range 0..now skips cookies that have already expired, while -1 lies outside
                // the range, so session cookies come back after a restart.
                if (expiresAt in 0..now) continue
                val cookie = HttpCookie(item.getString("name"), item.getString("value")).apply {
                    domain = item.optString("domain").ifEmpty { null }
                    path = item.optString("path").ifEmpty { null }
                    secure = item.getBoolean("secure")
                    isHttpOnly = item.getBoolean("httpOnly")
                    version = item.getInt("version")
                    // Remaining seconds: an expiry 90,000 ms ahead gives maxAge 90.
                    maxAge = if (expiresAt < 0) -1 else (expiresAt - now) / 1000
                }
                expiries[cookie] = expiresAt
                memory.add(URI(item.getString("uri")), cookie)
            }
        }.onFailure { AppLog.e("PersistentCookieStore", it) }
    }

    companion object {
        private const val KEY_COOKIES = "cookies"

        private val instance by lazy { PersistentCookieStore(KvStore(MMKV.mmkvWithID("persistentCookieStore"))) }

        @JvmStatic
        fun getInstance(): CookieStore = instance
    }
}
