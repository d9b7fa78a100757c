// Stand-in for the entry point of the network library (YtkNetwork, not served): only the HTTP DNS
// settings that resolvers read, and the client Options type a host app supplies. No HTTP DNS service is configured here, so there are none.
package unnamed

import java.net.CookieStore

class YtkNetwork private constructor() {
    fun getHttpDnsConfig(): HttpDnsConfig? = null

    /** HTTP DNS settings: the listener told about lookups. */
    class HttpDnsConfig(private val eventListener: HttpDnsEventListener?) {
        fun getEventListener(): HttpDnsEventListener? = eventListener
    }

    /** Options of the HTTP client the library builds: the cookie store it keeps cookies in. */
    abstract class Options {
        abstract fun getCookieStore(): CookieStore
    }

    companion object {
        private val instance = YtkNetwork()

        @JvmStatic
        fun getInstance(): YtkNetwork = instance
    }
}
