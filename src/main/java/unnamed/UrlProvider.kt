/*
 * A mutable static address, initialised once from FrogConfig's base url through ServerUrlResolver,
 * with false passed to resolve.
 */
package unnamed

/**
 * Where a non-production Frog client sends its batches while sending is switched on (a debug
 * collector); by default the client's own test address.
 */
object UrlProvider {
    @JvmStatic
    var url: String = ServerUrlResolver(FrogConfig().baseUrl()).resolve(false)
}
