// Stand-in for the entry point of the network library (YtkNetwork, not served): only the HTTP DNS
// settings that resolvers read. No HTTP DNS service is configured here, so there are none.
package unnamed

class YtkNetwork private constructor() {
    fun getHttpDnsConfig(): HttpDnsConfig? = null

    /** HTTP DNS settings: the listener told about lookups. */
    class HttpDnsConfig(private val eventListener: HttpDnsEventListener?) {
        fun getEventListener(): HttpDnsEventListener? = eventListener
    }

    companion object {
        private val instance = YtkNetwork()

        @JvmStatic
        fun getInstance(): YtkNetwork = instance
    }
}
