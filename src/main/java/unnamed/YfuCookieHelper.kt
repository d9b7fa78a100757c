package unnamed

import android.content.Context

/** The YFU_U cookie the servers set, which requests echo in their headers; empty until it is set. */
object YfuCookieHelper {
    fun getYfuU(context: Context): String =
        PersistentCookieStore.getInstance().cookies.firstOrNull { it.name == "YFU_U" }?.value ?: ""
}
