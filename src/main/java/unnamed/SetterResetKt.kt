/*
 * Clears a CallInfo's recorded fields to null in two groups: first request and response timings
 * and byte counts, then DNS, connect and TLS timings along with remote address, protocol and
 * cipher details. The last two functions only delegate to these.
 */
package unnamed

fun CallInfo.resetPrimarySetters() {
    requestStart = null
    requestEnd = null
    responseStart = null
    responseEnd = null
    requestHeaderBytes = null
    requestBodyTransferBytes = null
    requestBodyBytes = null
    responseHeaderBytes = null
    responseBodyTransferBytes = null
    responseBodyBytes = null
}

fun CallInfo.resetSecondarySetters() {
    dnsStart = null
    dnsEnd = null
    connectStart = null
    tlsStart = null
    tlsEnd = null
    connectEnd = null
    remoteIP = null
    remotePort = null
    protocol = null
    tlsProtocol = null
    tlsSuite = null
}

fun CallInfo.resetPrimary() = resetPrimarySetters()
fun CallInfo.resetSecondary() = resetSecondarySetters()
