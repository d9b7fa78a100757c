/*
 * Collects failed network calls per host and, once a host is whitelisted or reaches the configured
 * failure threshold, starts one network diagnosis for it. failedRequests holds each host's
 * failures and reportedHosts marks hosts with a diagnosis already started, so further failures
 * only add records. When the diagnosis result arrives, the host's records become request entries
 * in a report, and then both collections drop the host so it can trigger again.
 */
package unnamed

import android.net.Uri
import com.vallenix.engine.common.live.helper.NetworkHelper
import com.bramenia.android.apm.model.NetDiagnosisRequest
import com.bramenia.android.apm.model.NetDiagnosisResult
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object NetDiagnosisReporter {

    /**
     * Keyed by host; records build up until a diagnosis result for that host clears them.
     */
    private val failedRequests = ConcurrentHashMap<String, MutableList<FailedRequest>>()
    /**
     * Hosts whose diagnosis has started; blocks a second trigger until the result removes the
     * host.
     */
    private val reportedHosts: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    data class FailedRequest(
        val host: String,
        val url: String,
        val cTraceId: String,
        val exception: String
    )

    @Synchronized
    fun reportCall(callInfo: CallInfo) {
        // Calls whose URL has no parseable host are dropped here.
        val host = Uri.parse(callInfo.requestUrl).host ?: return
        val request = FailedRequest(
            host = host,
            url = callInfo.requestUrl,
            cTraceId = callInfo.cTraceId ?: "",
            exception = callInfo.exception ?: ""
        )
        // URLs containing this marker are never recorded or diagnosed.
        if (callInfo.requestUrl.contains("tutor-carp")) {
            return
        }
        addFailedRequest(request)

        if (reportedHosts.contains(host)) {
            return
        }

        // Example: with a threshold of 3, a non-whitelisted host triggers on its third recorded
        // failure, while a whitelisted host triggers on its first.
        val shouldReport = ApmConfigHolder.isWhitelisted(host) ||
            getFailureCount(host) >= ApmConfigHolder.getTriggerThreshold()

        if (shouldReport) {
            // Marked before the task runs, so failures that arrive meanwhile only accumulate.
            reportedHosts.add(host)
            createDiagnosisTask(request).execute()
        }
    }

    private fun createDiagnosisTask(request: FailedRequest): NetDiagnosisTask {
        // Each task diagnoses just the one failing host.
        val domains = arrayListOf(request.host)
        return NetDiagnosisTask(
            ctx = ApmConfigHolder.application,
            maxPingCount = ApmConfigHolder.getMaxPingCount(),
            from = ApmConfigHolder.getConfigId().toString(),
            network = NetworkUtils3.getNetworkType(ApmConfigHolder.application),
            carrier = NetworkUtils3.getOperator(),
            token = "",
            version = com.bramenia.android.metis.appconfig.AppConfig.versionCode.toString(),
            hosts = domains,
            pingLocalNet = null,
            pingIps = null,
            localInfo = null,
            traceRoute = null,
            callback = DiagnosisCallback()
        )
    }

    private fun addFailedRequest(request: FailedRequest) {
        val host = request.host
        // A new synchronized list is put in place when the host has none or an empty one.
        if (failedRequests[host].isNullOrEmpty()) {
            failedRequests[host] = Collections.synchronizedList(mutableListOf())
        }
        failedRequests[host]?.add(request)
    }

    private fun removeHostRecords(host: String) {
        failedRequests.remove(host)
        reportedHosts.remove(host)
    }

    private fun getFailureCount(host: String): Int {
        return failedRequests[host]?.size ?: 0
    }

    class DiagnosisCallback : NetDiagnosisCallback {
        override fun onDiagnosisResult(diagnoResult: DiagnosisResult) {
            // Results without an id are ignored and leave the host marked as reported.
            val domain = diagnoResult.id ?: return
            reportResult(diagnoResult)
            // Clearing after the report lets the host start a new diagnosis on later failures.
            removeHostRecords(domain)
        }

        /**
         * Errors are ignored, so the host stays in reportedHosts and its failures keep piling up.
         */
        override fun onDiagnosisError(message: String?) {}

        private fun reportResult(diagnosis: DiagnosisResult) {
            val domain = diagnosis.id ?: return
            val requests = arrayListOf<NetDiagnosisRequest>()
            failedRequests[domain]?.let { records ->
                // 先复制一份再遍历
                val snapshot = arrayListOf<FailedRequest>()
                snapshot.addAll(records)
                snapshot.forEach {
                    requests.add(
                        NetDiagnosisRequest(
                            url = it.url,
                            cTraceId = it.cTraceId,
                            exception = it.exception
                        )
                    )
                }
            }

            // Missing fields in the diagnosis default to empty lists or empty strings.
            val result = NetDiagnosisResult(
                host = domain,
                ping = diagnosis.pingIps ?: emptyList(),
                tracert = diagnosis.dnsIps ?: emptyList(),
                localGateway = diagnosis.localIp ?: "",
                localDns = diagnosis.remoteIp ?: "",
                networkType = NetworkType.fromDescription(NetworkHelper.getNetworkDesc()).getCategory(),
                requests = requests
            )
            // The same result goes to both the event reporter and the performance monitor hub.
            NetworkEventReporter.reportNetworkDiagnosis(result)
            PerformanceMonitorHub.onNetDiagnosis(result)
        }

    }
}
