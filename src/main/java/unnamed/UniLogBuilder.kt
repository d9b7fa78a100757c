/*
 * Collects key/value params in insertion order and copies them into its UniLogger's fields each
 * time a url is logged.
 */
package unnamed

/**
 * One entry of a [UniLogger] category: the params added with [addParam] are written as the
 * entry's fields when [logUrl] writes it under the url.
 */
class UniLogBuilder(private val uniLogger: UniLogger) : LogSink {
    private val params = LinkedHashMap<String, String?>()

    fun addParam(key: String, value: String?): LogSink {
        // A repeated key replaces the value but keeps its first position.
        params[key] = value
        return this
    }

    override fun logUrl(url: String) {
        uniLogger.queue(url) {
            params.forEach { (key, value) -> put(key, value) }
            null
        }
    }
}
