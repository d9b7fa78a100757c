/*
 * Memoizes values by key; a stored null counts as absent, so its factory runs again.
 */
package unnamed

class ValueCache {
	private val values = LinkedHashMap<String, Any?>()

	@Suppress("UNCHECKED_CAST")
	fun <T> getOrPut(key: String, defaultValue: () -> T): T {
		var value = values[key]
		if (value == null) {
			value = defaultValue.invoke()
			values[key] = value
		}
		return value as T
	}
}
