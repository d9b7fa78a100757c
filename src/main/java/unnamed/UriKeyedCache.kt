/*
 * Subclasses supply the authority, and each stored value gets a random-UUID path under it. Lookups
 * first go through an alias list whose first matching pair redirects a key to its target URI.
 */
package unnamed

import android.net.Uri
import java.util.LinkedList
import java.util.UUID

/**
 * Keeps values in memory under generated `memcache://` URIs.
 */
abstract class UriKeyedCache<T> {


    val scheme: String
        get() = "memcache"

    abstract val authority: String

    @JvmField
    val entries: MutableMap<Uri, T> = HashMap()

    @JvmField
    val aliases: MutableList<Pair2<Uri, Uri>> = LinkedList()

    /**
     * Falls back to the URI itself when no alias matches or the matching alias has a null target.
     */
    val Uri.actual: Uri
        get() {
            val alias = aliases.firstOrNull { it.first == this }
            return if (alias != null) {
                alias.second ?: this
            } else {
                this
            }
        }

    operator fun contains(key: Uri) = key.actual in entries

    /**
     * Null data stores nothing and returns null; otherwise it returns the new key.
     */
    @Synchronized
    fun store(data: T?) = data?.run {
        val key = Uri.parse("$scheme://$authority/${UUID.randomUUID()}")
        entries[key] = data
        key
    }


    /**
     * Drops the resolved entry together with every alias that targets it.
     */
    @Synchronized
    fun remove(key: Uri?) {
        if (key == null) return
        key.actual.run {
            entries.remove(this)
            aliases.removeAll { it.second == this }
        }
    }

    operator fun get(key: Uri?): T? {
        if (key == null) return null
        return entries[key.actual]
    }

}
