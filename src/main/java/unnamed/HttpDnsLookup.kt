/*
 * Resolves a hostname through HttpDnsManager first and uses the system resolver when that gives
 * null or an empty list.
 */
package unnamed

import java.net.InetAddress
import okhttp3.Dns

object HttpDnsLookup : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        var inetAddresses: List<InetAddress>? = null
        if (HttpDnsManager.getInstance().resolve(hostname, true).also { inetAddresses = it }
            .isNullOrEmpty()) {
            inetAddresses = Dns.SYSTEM.lookup(hostname)
        }
        return inetAddresses!!
    }
}
