package unnamed

import java.util.concurrent.ConcurrentHashMap

class ClassKeyedCache<V : Any>(
    @JvmField val compute: (Class<*>) -> V
) : ClassValueLookup<V>() {
    @JvmField
    val cache = ConcurrentHashMap<Class<*>, V>()

    /**
     * Two threads may both compute the value; putIfAbsent keeps the first one stored, so every
     * caller gets the same instance.
     */
    override fun resolve(key: Class<*>): V {
        return cache[key] ?: compute(key).let { newValue ->
            cache.putIfAbsent(key, newValue) ?: newValue
        }
    }
}
