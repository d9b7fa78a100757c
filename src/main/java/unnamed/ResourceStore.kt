/*
 * Uses a concurrent map, so any thread may put, get or remove; get's cast is unchecked, so a wrong
 * type fails only at the caller.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Values the modules of one room session share, by key. */
class ResourceStore {
    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = values[key] as T?

    fun remove(key: String) {
        values.remove(key)
    }
}
