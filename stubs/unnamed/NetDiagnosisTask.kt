/*
 * Stand-in for the network-diagnosis library (its task, callback and result; the library is not served): the
 * task diagnoses each given host on a worker thread: it resolves the host's addresses, probes them for
 * reachability (InetAddress.isReachable, up to maxPingCount of them) and finds the device's own address. There
 * is no trace route.
 */
package unnamed

import android.content.Context
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/** What a diagnosis found for one host (id): the pinged and resolved addresses, the local and remote ip. */
class DiagnosisResult(
    val id: String?,
    val pingIps: List<String>?,
    val dnsIps: List<String>?,
    val localIp: String?,
    val remoteIp: String?
)

interface NetDiagnosisCallback {
    fun onDiagnosisResult(diagnoResult: DiagnosisResult)

    fun onDiagnosisError(message: String?)
}

class NetDiagnosisTask(
    val ctx: Context,
    val maxPingCount: Int,
    val from: String,
    val network: String,
    val carrier: String,
    val token: String,
    val version: String,
    val hosts: List<String>,
    val pingLocalNet: Boolean?,
    val pingIps: List<String>?,
    val localInfo: Boolean?,
    val traceRoute: Boolean?,
    val callback: NetDiagnosisCallback
) {
    fun execute() {
        Thread {
            for (host in hosts) {
                try {
                    val dnsIps = InetAddress.getAllByName(host).mapNotNull { it.hostAddress }
                    val reachable = dnsIps.take(maxPingCount).filter { InetAddress.getByName(it).isReachable(PROBE_TIMEOUT_MS) }
                    val localIp = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                        .flatMap { it.inetAddresses.toList() }
                        .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
                    callback.onDiagnosisResult(DiagnosisResult(host, reachable, dnsIps, localIp, dnsIps.firstOrNull()))
                } catch (e: Exception) {
                    callback.onDiagnosisError(e.message)
                }
            }
        }.start()
    }

    private companion object {
        const val PROBE_TIMEOUT_MS = 1000
    }
}
