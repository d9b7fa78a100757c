/*
 * Nothing is ever evicted. Keys and values are non-null types, matching ConcurrentHashMap's
 * refusal of nulls.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** A thread-safe in-memory map of results by key, kept for the life of the process. */
class Cache<K : Any, V : Any> {
    private val map = ConcurrentHashMap<K, V>()

    fun get(key: K): V? = map[key]

    fun put(key: K, value: V) {
        map[key] = value
    }
}
