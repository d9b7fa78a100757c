/*
 * Builds event records through a request builder. extra chains key-value pairs, and logEvent or
 * logClick adds them as params, empties the map, then adds the path key. The map keeps insertion
 * order, so params go out in the order given, and a repeated key keeps its last value.
 */
package unnamed

/**
 * Event logging of a web container page: extras collect until the next event or click, which is
 * written through the host app's logger under /event/page/name or /click/page/name.
 */
class WebAppHelper(private val logger: RequestBuilderInterface) {
    private val extras = LinkedHashMap<String, Any?>()

    fun extra(key: String, value: Any?): WebAppHelper = apply { extras[key] = value }

    fun logEvent(page: String, event: String) = log("/event/$page/$event")

    fun logClick(page: String, name: String) = log("/click/$page/$name")

    private fun log(key: String) {
        extras.forEach { (k, v) -> logger.addParam(k, v) }
        extras.clear()
        logger.addKey(key)
    }
}
