// Stand-in for the network library's HTTP DNS client (not served): no HTTP DNS service is reachable
// here, so there is no client and resolvers use their fallback DNS.
package unnamed

import java.net.InetAddress

class HttpDns private constructor() {
    fun resolve(hostname: String): Result? = null

    /** Addresses of one lookup, valid until [expiresAt] (wall-clock millis). */
    class Result(val addresses: List<InetAddress>, private val expiresAt: Long) {
        fun isExpired(): Boolean = System.currentTimeMillis() >= expiresAt
    }

    companion object {
        @JvmStatic
        fun getInstance(): HttpDns? = null
    }
}
