/*
 * Holds the measurements of one HTTP call: status code, fetch times, DNS, connect, TLS, request
 * and response times, byte counts, remote address, okhttp3 response headers and error text. Only
 * requestUrl and method are fixed at construction, and every other field is a var that can be
 * filled in later. equals and hashCode cover all 34 constructor values, and isSuccessful is
 * derived from stateCode alone.
 */
package unnamed

import okhttp3.Headers

/**
 * A plain class whose equals, hashCode and toString are written out by hand, so it has no copy or
 * componentN functions. Every parameter except requestUrl and method has a default, so callers can
 * pass just those two.
 */
class CallInfo constructor(isConnectionAcquired: Boolean = false,
                           requestUrl: String,
                           method: String,
                           stateCode: Int = 0,
                           fetchCreate: Long = 0,
                           fetchStart: Long = 0,
                           fetchEnd: Long = 0,
                           operator: String? = null,
                           networkType: NetworkType = NetworkType.UNKNOWN,
                           protocol: String? = null,
                           dnsStart: Long? = null,
                           dnsEnd: Long? = null,
                           connectStart: Long? = null,
                           tlsStart: Long? = null,
                           tlsProtocol: String? = null,
                           tlsSuite: String? = null,
                           tlsEnd: Long? = null,
                           connectEnd: Long? = null,
                           remoteIP: String? = null,
                           remotePort: Long? = null,
                           requestStart: Long? = null,
                           requestEnd: Long? = null,
                           responseStart: Long? = null,
                           responseEnd: Long? = null,
                           requestHeaderBytes: Long? = null,
                           requestBodyTransferBytes: Long? = null,
                           requestBodyBytes: Long? = null,
                           responseHeaders: Headers? = null,
                           responseHeaderBytes: Long? = null,
                           responseBodyTransferBytes: Long? = null,
                           responseBodyBytes: Long? = null,
                           fetchType: String? = null,
                           exception: String? = null,
                           cTraceId: String? = null) {
    // Defaults to false and is the first term of hashCode, where it counts as 1 when true and 0
    // when false.
    var isConnectionAcquired: Boolean = isConnectionAcquired

    // requestUrl and method are the only read-only fields. Any other field may change after
    // construction, and such a change also changes the results of equals and hashCode.
    val requestUrl: String = requestUrl

    val method: String = method

    var stateCode: Int = stateCode

    // The three fetch times are non-null and default to 0, while the phase times below are
    // nullable, so a 0 here cannot tell an unset time from a recorded zero.
    var fetchCreate: Long = fetchCreate

    var fetchStart: Long = fetchStart

    var fetchEnd: Long = fetchEnd

    var operator: String? = operator

    var networkType: NetworkType = networkType

    var protocol: String? = protocol

    // Nullable phase values keep null distinct from 0, because equals treats null and 0L as
    // different values.
    var dnsStart: Long? = dnsStart

    var dnsEnd: Long? = dnsEnd

    var connectStart: Long? = connectStart

    var tlsStart: Long? = tlsStart

    var tlsProtocol: String? = tlsProtocol

    var tlsSuite: String? = tlsSuite

    var tlsEnd: Long? = tlsEnd

    var connectEnd: Long? = connectEnd

    var remoteIP: String? = remoteIP

    var remotePort: Long? = remotePort

    var requestStart: Long? = requestStart

    var requestEnd: Long? = requestEnd

    var responseStart: Long? = responseStart

    var responseEnd: Long? = responseEnd

    var requestHeaderBytes: Long? = requestHeaderBytes

    var requestBodyTransferBytes: Long? = requestBodyTransferBytes

    var requestBodyBytes: Long? = requestBodyBytes

    var responseHeaders: Headers? = responseHeaders

    var responseHeaderBytes: Long? = responseHeaderBytes

    // 实际网络传输的字节数
    var responseBodyTransferBytes: Long? = responseBodyTransferBytes

    // Body实际字节数
    var responseBodyBytes: Long? = responseBodyBytes

    var fetchType: String? = fetchType

    var exception: String? = exception

    var cTraceId: String? = cTraceId

    // True only for codes 200 through 299. For example, 204 gives true, while 304 or the default 0
    // gives false.
    val isSuccessful: Boolean
        get() = stateCode in 200..299

    // Two instances are equal only when all 34 stored values match. isSuccessful is not compared,
    // because it follows from stateCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallInfo) return false

        if (isConnectionAcquired != other.isConnectionAcquired) return false
        if (requestUrl != other.requestUrl) return false
        if (method != other.method) return false
        if (stateCode != other.stateCode) return false
        if (fetchCreate != other.fetchCreate) return false
        if (fetchStart != other.fetchStart) return false
        if (fetchEnd != other.fetchEnd) return false
        if (operator != other.operator) return false
        if (networkType != other.networkType) return false
        if (protocol != other.protocol) return false
        if (dnsStart != other.dnsStart) return false
        if (dnsEnd != other.dnsEnd) return false
        if (connectStart != other.connectStart) return false
        if (tlsStart != other.tlsStart) return false
        if (tlsProtocol != other.tlsProtocol) return false
        if (tlsSuite != other.tlsSuite) return false
        if (tlsEnd != other.tlsEnd) return false
        if (connectEnd != other.connectEnd) return false
        if (remoteIP != other.remoteIP) return false
        if (remotePort != other.remotePort) return false
        if (requestStart != other.requestStart) return false
        if (requestEnd != other.requestEnd) return false
        if (responseStart != other.responseStart) return false
        if (responseEnd != other.responseEnd) return false
        if (requestHeaderBytes != other.requestHeaderBytes) return false
        if (requestBodyTransferBytes != other.requestBodyTransferBytes) return false
        if (requestBodyBytes != other.requestBodyBytes) return false
        // Compared with Headers.equals, so two separately built Headers objects with the same
        // content count as equal.
        if (responseHeaders != other.responseHeaders) return false
        if (responseHeaderBytes != other.responseHeaderBytes) return false
        if (responseBodyTransferBytes != other.responseBodyTransferBytes) return false
        if (responseBodyBytes != other.responseBodyBytes) return false
        if (fetchType != other.fetchType) return false
        if (exception != other.exception) return false
        if (cTraceId != other.cTraceId) return false

        return true
    }

    // Combines the same 34 values as equals, in the same order, with the multiply-by-31 scheme, so
    // equal instances get equal hashes. Nearly every field is a var, so changing one after the
    // instance is stored in a HashSet, or used as a HashMap key, changes its hash and the entry
    // can no longer be found.
    override fun hashCode(): Int {
        var result = if (isConnectionAcquired) 1 else 0
        result = 31 * result + requestUrl.hashCode()
        result = 31 * result + method.hashCode()
        // stateCode is added directly, since an Int's hash is the Int itself.
        result = 31 * result + stateCode
        result = 31 * result + fetchCreate.hashCode()
        result = 31 * result + fetchStart.hashCode()
        result = 31 * result + fetchEnd.hashCode()
        result = 31 * result + (operator?.hashCode() ?: 0)
        result = 31 * result + networkType.hashCode()
        result = 31 * result + (protocol?.hashCode() ?: 0)
        // A null field adds 0, and a Long of 0 also hashes to 0. So a call with dnsStart null and
        // one with dnsStart 0 share a hash but still compare unequal.
        result = 31 * result + (dnsStart?.hashCode() ?: 0)
        result = 31 * result + (dnsEnd?.hashCode() ?: 0)
        result = 31 * result + (connectStart?.hashCode() ?: 0)
        result = 31 * result + (tlsStart?.hashCode() ?: 0)
        result = 31 * result + (tlsProtocol?.hashCode() ?: 0)
        result = 31 * result + (tlsSuite?.hashCode() ?: 0)
        result = 31 * result + (tlsEnd?.hashCode() ?: 0)
        result = 31 * result + (connectEnd?.hashCode() ?: 0)
        result = 31 * result + (remoteIP?.hashCode() ?: 0)
        result = 31 * result + (remotePort?.hashCode() ?: 0)
        result = 31 * result + (requestStart?.hashCode() ?: 0)
        result = 31 * result + (requestEnd?.hashCode() ?: 0)
        result = 31 * result + (responseStart?.hashCode() ?: 0)
        result = 31 * result + (responseEnd?.hashCode() ?: 0)
        result = 31 * result + (requestHeaderBytes?.hashCode() ?: 0)
        result = 31 * result + (requestBodyTransferBytes?.hashCode() ?: 0)
        result = 31 * result + (requestBodyBytes?.hashCode() ?: 0)
        result = 31 * result + (responseHeaders?.hashCode() ?: 0)
        result = 31 * result + (responseHeaderBytes?.hashCode() ?: 0)
        result = 31 * result + (responseBodyTransferBytes?.hashCode() ?: 0)
        result = 31 * result + (responseBodyBytes?.hashCode() ?: 0)
        result = 31 * result + (fetchType?.hashCode() ?: 0)
        result = 31 * result + (exception?.hashCode() ?: 0)
        result = 31 * result + (cTraceId?.hashCode() ?: 0)
        return result
    }

    // Prints every stored field in declaration order, including responseHeaders and the exception
    // text. isSuccessful is not printed.
    override fun toString(): String {
        return "CallInfo(isConnectionAcquired=$isConnectionAcquired, requestUrl=$requestUrl, method=$method, stateCode=$stateCode, fetchCreate=$fetchCreate, fetchStart=$fetchStart, fetchEnd=$fetchEnd, operator=$operator, networkType=$networkType, protocol=$protocol, dnsStart=$dnsStart, dnsEnd=$dnsEnd, connectStart=$connectStart, tlsStart=$tlsStart, tlsProtocol=$tlsProtocol, tlsSuite=$tlsSuite, tlsEnd=$tlsEnd, connectEnd=$connectEnd, remoteIP=$remoteIP, remotePort=$remotePort, requestStart=$requestStart, requestEnd=$requestEnd, responseStart=$responseStart, responseEnd=$responseEnd, requestHeaderBytes=$requestHeaderBytes, requestBodyTransferBytes=$requestBodyTransferBytes, requestBodyBytes=$requestBodyBytes, responseHeaders=$responseHeaders, responseHeaderBytes=$responseHeaderBytes, responseBodyTransferBytes=$responseBodyTransferBytes, responseBodyBytes=$responseBodyBytes, fetchType=$fetchType, exception=$exception, cTraceId=$cTraceId)"
    }
}
