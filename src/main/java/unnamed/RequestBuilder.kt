/*
 * Implements RequestBuilderInterface over a logger from FrogLoggerProvider, forwarding each call
 * and returning this for chaining.
 */
package unnamed

class RequestBuilder : RequestBuilderInterface {
    private val params = FrogLoggerProvider.createLogger()
    override fun addParam(key: String?, value: Any?): RequestBuilderInterface {
        params.putParam(key,value)
        return this
    }

    override fun addKey(url: String): RequestBuilderInterface {
        params.withValues(url)
        return this
    }
}
