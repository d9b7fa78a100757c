/*
 * Stand-in for the network-diagnosis library (its task, callback and result; the library is not served): the
 * task would ping and trace the given hosts and hand a DiagnosisResult to the callback. Ping and trace route
 * need the device's network tools, which this host doesn't give: execute runs no probe and reports an error.
 */
package unnamed

import android.content.Context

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
        callback.onDiagnosisError("network diagnosis is not available: no ping or trace route of $hosts runs here")
    }
}
