/*
 * Wraps a string map; asMap returns that same map, so its order is the order of the map passed in.
 */
package unnamed

/** The query parameters appendParams adds to a url, in insertion order. */
class QueryParams(private val params: Map<String, String>) {
    fun asMap(): Map<String, String> = params
}
