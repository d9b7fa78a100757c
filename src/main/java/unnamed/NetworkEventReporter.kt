/*
 * Turns network activity into performance events: each request's CallInfo is flattened into string
 * metrics, and each diagnosis result into a map with JSON parts. Both paths meet in postEvent,
 * which adds common fields and hands the map to the page event tracker under a fixed path.
 */
package unnamed

import com.bramenia.android.apm.model.NetDiagnosisResult
import com.bramenia.android.common.helper.GsonHelper

internal object NetworkEventReporter {
    /** 构建一次网络请求相关的事件参数 */
    private fun CallInfo.buildRequestMetrics(): Map<String, String> {
        // Nullable timings and byte counts are left out rather than written as "null"; for
        // example, a call with no TLS handshake gets no tlsStart or tlsEnd keys.
        return mutableMapOf<String, String>().apply {
            putIfNotNull("requestUrl", requestUrl)
            putIfNotNull("method", method)
            // The status code is never null, so this key is always present.
            putIfNotNull("statusCode", stateCode.toString())
            putIfNotNull("fetchCreated", fetchStart.toString())
            putIfNotNull("fetchStart", fetchStart.toString())
            putIfNotNull("fetchEnd", fetchEnd.toString())

            putIfNotNull("protocol", protocol)
            putIfNotNull("remoteIP", remoteIP)
            putIfNotNull("remotePort", remotePort?.toString())
            putIfNotNull("dnsStart", dnsStart?.toString())
            putIfNotNull("dnsEnd", dnsEnd?.toString())
            putIfNotNull("connectStart", connectStart?.toString())
            putIfNotNull("tlsStart", tlsStart?.toString())
            putIfNotNull("tlsEnd", tlsEnd?.toString())
            putIfNotNull("connectEnd", connectEnd?.toString())
            putIfNotNull("requestStart", requestStart?.toString())
            putIfNotNull("requestEnd", requestEnd?.toString())
            putIfNotNull("responseStart", responseStart?.toString())
            putIfNotNull("responseEnd", responseEnd?.toString())

            putIfNotNull("requestHeaderBytes", requestHeaderBytes?.toString())
            putIfNotNull("requestBodyTransferBytes", requestBodyTransferBytes?.toString())
            putIfNotNull("requestBodyBytes", requestBodyBytes?.toString())
            putIfNotNull("responseHeaderBytes", responseHeaderBytes?.toString())
            putIfNotNull("responseBodyTransferBytes", responseBodyTransferBytes?.toString())
            putIfNotNull("responseBodyBytes", responseBodyBytes?.toString())

            putIfNotNull("tlsProtocol", tlsProtocol)
            putIfNotNull("tlsSuite", tlsSuite)

            putIfNotNull("operator", operator)
            // networkType is sent as its desc text, not as the enum itself.
            putIfNotNull("networkType", networkType.desc)
            putIfNotNull("fetchType", fetchType)

            putIfNotNull("exception", exception)
            putIfNotNull("cTraceId", cTraceId)

            // && binds tighter than ||, so headers are sent when the setting is ALL, or when it is
            // ONLY_FAILED and the call failed; a successful call under ONLY_FAILED sends no
            // headers.
            if (ApmConfigHolder.getResponseHeadersConfig() == RetryMode.ALL ||
                ApmConfigHolder.getResponseHeadersConfig() == RetryMode.ONLY_FAILED && !isSuccessful
            ) {
                putIfNotNull("responseHeaders", responseHeaders?.toString())
            }
        }
    }

    private fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
        if (value != null) put(key, value)
    }

    private fun postEvent(path: String, metadata: MutableMap<String, String>) {
        // sdkType is written before the cached config is copied in.
        metadata["sdkType"] = "1"
        ApmConfigHolder.copyCacheInto(metadata)
        TrackerHub.PageEventTracker.trackEnd(path, metadata)
    }

    fun reportNetworkRequest(callInfo: CallInfo) {
        // The map is copied into a new mutable one because postEvent adds keys to it.
        val metrics = callInfo.buildRequestMetrics().toMutableMap()
        postEvent("/event/performance/network/request", metrics)
    }

    fun reportNetworkDiagnosis(diagnosisResult: NetDiagnosisResult) {
        val metadata = mutableMapOf<String, String>()
        metadata["host"] = diagnosisResult.host
        // ping, tracert and requests are nested objects, so they travel as JSON strings inside the
        // flat string map.
        metadata["ping"] = GsonHelper.toJson(diagnosisResult.ping)
        metadata["tracert"] = GsonHelper.toJson(diagnosisResult.tracert)
        metadata["localGateway"] = diagnosisResult.localGateway
        metadata["networkType"] = diagnosisResult.networkType
        metadata["requests"] = GsonHelper.toJson(diagnosisResult.requests)
        postEvent("/event/performance/network/diagnose", metadata)
    }
}
