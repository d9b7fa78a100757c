// Stand-in for the network library's HTTP DNS manager (not served): no HTTP DNS service is
// reachable here, so a lookup answers nothing and callers fall back to the system resolver.
package unnamed

import java.net.InetAddress

class HttpDnsManager private constructor() {
    fun resolve(hostname: String, useCache: Boolean): List<InetAddress>? = null

    companion object {
        private val instance = HttpDnsManager()

        @JvmStatic
        fun getInstance(): HttpDnsManager = instance
    }
}
