/*
 * Scans the PersistentCookieStore instance for the first unexpired cookie named YFU_U and returns
 * its value, or an empty string when none matches.
 */
package unnamed

import android.content.Context

/**
 * Reads the YFU_U cookie the servers set (the device/user cookie the request headers echo back)
 * from the app's cookie store; "" until a server has set it.
 */
object YfuCookieHelper {
    private const val COOKIE_YFU_U = "YFU_U"

    @JvmStatic
    fun getYfuU(context: Context): String =
        PersistentCookieStore.getInstance().cookies
            .firstOrNull { it.name == COOKIE_YFU_U && !it.hasExpired() }
            ?.value.orEmpty()
}
