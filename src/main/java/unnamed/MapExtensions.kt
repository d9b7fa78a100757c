/*
 * Looks up a key that must exist, deferring to a DefaultingMap's own default.
 */
package unnamed

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <K, V> Map<K, V>.getValueOrThrow(key: K): V {
    if (this is DefaultingMap<*, *>) {
        return (this as DefaultingMap<K, V>).valueOrDefault(key)
    }
    val value = get(key)
    // A stored null value counts as present, so it is returned rather than thrown.
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    return value as V
}
