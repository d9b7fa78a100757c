/*
 * Collects log fields in put order.
 */
package unnamed

/**
 * The fields of one log entry, in the order they were put. Like a map, put answers the value the
 * key had before (as text), so a builder block may end with a put.
 */
class KeyValueBuilder {
    private val values = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): String? = values.put(key, value)?.toString()

    fun build(): Map<String, Any?> = values

    /**
     * Joins key:value pairs with semicolons. For example, a=1 and b=null give "a:1;b:null".
     */
    override fun toString(): String = values.entries.joinToString(";") { "${it.key}:${it.value}" }
}
