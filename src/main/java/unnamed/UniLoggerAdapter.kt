/*
 * Adapts UniLogger to LogSink; each call builds a fresh UniLogBuilder, so withParam values never
 * carry over to logUrl.
 */
package unnamed

class UniLoggerAdapter(private val uniLogger: UniLogger) : LogSink {
    override fun logUrl(url: String) {
        UniLogBuilder(uniLogger).logUrl(url)
    }

    fun withParam(key: String, value: String?): LogSink {
        return UniLogBuilder(uniLogger).addParam(key, value)
    }
}
