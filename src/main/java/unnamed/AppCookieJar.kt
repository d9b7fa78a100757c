/*
 * Backs OkHttp's CookieJar with a per-host map that is loaded from shared preferences on the first
 * use of each host and written back after every change. Both entry points are synchronized because
 * they change that map.
 */
package unnamed

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies servers set, by host, in shared preferences so they outlive the process;
 * session cookies are kept in memory only, and expired cookies are dropped.
 */
class AppCookieJar(context: Context) : CookieJar {
    private val prefs = context.applicationContext.getSharedPreferences("app_cookie_jar", Context.MODE_PRIVATE)
    private val cache = HashMap<String, MutableMap<String, Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val stored = cookiesOf(url)
        // The key name;domain;path makes a newer cookie with the same three replace the stored
        // one.
        for (cookie in cookies) stored[cookie.name + ";" + cookie.domain + ";" + cookie.path] = cookie
        persist(url.host, stored.values)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val stored = cookiesOf(url)
        // The preferences are rewritten only when an expired cookie was actually removed.
        if (stored.values.removeAll { it.expiresAt < now }) persist(url.host, stored.values)
        return stored.values.filter { it.matches(url) }
    }

    private fun cookiesOf(url: HttpUrl): MutableMap<String, Cookie> = cache.getOrPut(url.host) {
        prefs.getStringSet(url.host, emptySet()).orEmpty()
            .mapNotNull { Cookie.parse(url, it) }
            .associateByTo(LinkedHashMap()) { it.name + ";" + it.domain + ";" + it.path }
    }

    private fun persist(host: String, cookies: Collection<Cookie>) {
        // Only persistent cookies go to disk, as their text form, which cookiesOf reads back with
        // Cookie.parse.
        prefs.edit().putStringSet(host, cookies.filter { it.persistent }.map { it.toString() }.toSet()).apply()
    }
}
